// Stand-in for Minecraft (host), not its code: the key of a synced entity value.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int func_187155_a() { return id; }

    public IDataSerializer<T> func_187156_b() { return serializer; }
}
