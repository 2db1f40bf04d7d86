// Stand-in for Forge (host), not its code: no model data.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData { INSTANCE }
