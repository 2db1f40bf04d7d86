// Stand-in for Minecraft (host), not its code: the synced value kinds the mod uses.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final IDataSerializer<String> field_187194_d = value -> value;
}
