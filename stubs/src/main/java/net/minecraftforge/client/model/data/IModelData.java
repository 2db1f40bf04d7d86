// Stand-in for Forge (host), not its code: extra data a model may read.
package net.minecraftforge.client.model.data;

public interface IModelData {}
