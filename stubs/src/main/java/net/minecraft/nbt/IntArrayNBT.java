// Stand-in for Minecraft's IntArrayNBT (host), not its code: a tag holding an int array.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayNBT implements INBT {
    private final int[] data;

    public IntArrayNBT(int[] data) {
        // A null array becomes an empty one here; Minecraft's IntArrayNBT stores the null as
        // given.
        this.data = data == null ? new int[0] : data;
    }

    public int[] func_150302_c() {
        return data;
    }

    @Override
    public IntArrayNBT func_74737_b() {
        return new IntArrayNBT(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT other && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}
