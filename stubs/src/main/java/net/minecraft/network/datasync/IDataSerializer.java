// Stand-in for Minecraft (host), not its code: how a synced entity value is copied.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
    T func_192717_a(T value);
}
