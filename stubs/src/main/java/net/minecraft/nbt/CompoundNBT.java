// Stand-in for Minecraft's CompoundNBT (host), not its code: a map of named tag values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class CompoundNBT implements INBT {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keeps insertion order, so toString and func_74734_a list entries in the order they were put,
     * whereas Minecraft's hash map gives no set order.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    /** A number tag; suffix is the SNBT type letter ('\0' for int). Immutable. */
    private record Num(Number value, char suffix) implements INBT {
        public INBT func_74737_b() { return this; }
        public String toString() { return suffix == 0 ? value.toString() : value.toString() + suffix; }
    }

    /** A string tag. Immutable. */
    private record Str(String value) implements INBT {
        public INBT func_74737_b() { return this; }
        public String toString() { return quote(value); }
    }

    private static String quote(String s) {
        // Always uses double quotes here; Minecraft picks single quotes when the text holds a
        // double quote but no single one.
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private Number num(String key) {
        return tags.get(key) instanceof Num n ? n.value() : 0;
    }

    public void func_74768_a(String key, int value) { tags.put(key, new Num(value, '\0')); }
    public int func_74762_e(String key) { return num(key).intValue(); }

    public void func_74757_a(String key, boolean value) { tags.put(key, new Num((byte) (value ? 1 : 0), 'b')); }
    public boolean func_74767_n(String key) { return num(key).byteValue() != 0; }

    public void func_74776_a(String key, float value) { tags.put(key, new Num(value, 'f')); }
    public float func_74760_g(String key) { return num(key).floatValue(); }

    public void func_74780_a(String key, double value) { tags.put(key, new Num(value, 'd')); }
    public double func_74769_h(String key) { return num(key).doubleValue(); }

    public void func_74778_a(String key, String value) { tags.put(key, new Str(value)); }
    public String func_74779_i(String key) { return tags.get(key) instanceof Str s ? s.value() : ""; }

    public void func_74783_a(String key, int[] value) { tags.put(key, new IntArrayNBT(value)); }
    public int[] func_74759_k(String key) {
        return tags.get(key) instanceof IntArrayNBT a ? a.func_150302_c() : new int[0];
    }

    public void func_186854_a(String key, UUID id) { tags.put(key, NBTUtil.func_186862_a(id)); }
    public UUID func_186857_a(String key) { return NBTUtil.func_186860_b(tags.get(key)); }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    public INBT func_218657_a(String key, INBT tag) {
        // Throws NullPointerException in this stub, where Minecraft throws
        // IllegalArgumentException.
        if (tag == null) throw new NullPointerException("Null tag for key " + key);
        return tags.put(key, tag);
    }

    public CompoundNBT func_74775_l(String key) {
        return tags.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> {
            if (sb.length() > 1) sb.append(',');
            sb.append(PLAIN_KEY.matcher(k).matches() ? k : quote(k)).append(':').append(v);
        });
        return sb.append('}').toString();
    }

    /** Writes this compound as bytes (type, name, value per entry, 0 at the end), as a packet or a save does. */
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException {
        // Entries of any tag type other than the four handled below are written as nothing here,
        // while Minecraft writes every tag type.
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            INBT tag = e.getValue();
            if (tag instanceof Num n) {
                out.writeByte(n.suffix() == 'b' ? 1 : n.suffix() == 'f' ? 5 : n.suffix() == 'd' ? 6 : 3);
                out.writeUTF(e.getKey());
                if (n.suffix() == 'b') out.writeByte(n.value().byteValue());
                else if (n.suffix() == 'f') out.writeFloat(n.value().floatValue());
                else if (n.suffix() == 'd') out.writeDouble(n.value().doubleValue());
                else out.writeInt(n.value().intValue());
            } else if (tag instanceof Str str) {
                out.writeByte(8);
                out.writeUTF(e.getKey());
                out.writeUTF(str.value());
            } else if (tag instanceof IntArrayNBT a) {
                out.writeByte(11);
                out.writeUTF(e.getKey());
                out.writeInt(a.func_150302_c().length);
                for (int v : a.func_150302_c()) out.writeInt(v);
            } else if (tag instanceof CompoundNBT c) {
                out.writeByte(10);
                out.writeUTF(e.getKey());
                c.func_74734_a(out);
            }
        }
        out.writeByte(0);
    }

    /** Reads a compound written by func_74734_a. */
    public static CompoundNBT read(java.io.DataInput in) throws java.io.IOException {
        CompoundNBT c = new CompoundNBT();
        // Reads only the types written above and throws on others such as lists or longs; nesting
        // depth and total size are not limited here, unlike Minecraft's reader.
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            switch (type) {
                case 1 -> c.tags.put(key, new Num(in.readByte(), 'b'));
                case 3 -> c.tags.put(key, new Num(in.readInt(), '\0'));
                case 5 -> c.tags.put(key, new Num(in.readFloat(), 'f'));
                case 6 -> c.tags.put(key, new Num(in.readDouble(), 'd'));
                case 8 -> c.tags.put(key, new Str(in.readUTF()));
                case 10 -> c.tags.put(key, read(in));
                case 11 -> {
                    int[] values = new int[in.readInt()];
                    for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                    c.tags.put(key, new IntArrayNBT(values));
                }
                default -> throw new java.io.IOException("Unknown tag type " + type);
            }
        }
        return c;
    }
}
