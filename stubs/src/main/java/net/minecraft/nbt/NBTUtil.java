// Stand-in for Minecraft's NBTUtil (host), not its code: UUID <-> 4-int array tag conversion.
package net.minecraft.nbt;

import java.util.UUID;

public final class NBTUtil {
    private NBTUtil() {}

    /** A UUID as an IntArrayNBT of four ints, most significant first. */
    public static INBT func_186862_a(UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        return new IntArrayNBT(new int[] {(int) (hi >>> 32), (int) hi, (int) (lo >>> 32), (int) lo});
    }

    /** Reads a UUID back; the tag must be a 4-int IntArrayNBT. */
    public static UUID func_186860_b(INBT tag) {
        if (!(tag instanceof IntArrayNBT arr) || arr.func_150302_c().length != 4)
            throw new IllegalArgumentException("Expected a 4-int IntArrayNBT for a UUID, got: " + tag);
        int[] a = arr.func_150302_c();
        return new UUID(((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL), ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL));
    }
}
