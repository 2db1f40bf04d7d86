// Stand-in for Minecraft's IStringSerializable (host), not its code: something with a lower-case serialized name.
package net.minecraft.util;

public interface IStringSerializable {
    /** The lower-case name used in block state strings. */
    String func_176610_l();
}
