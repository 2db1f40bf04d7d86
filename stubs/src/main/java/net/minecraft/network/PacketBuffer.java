// Stand-in for Minecraft (host), not its code: the bytes of a message, read and written through a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    public void writeInt(int value) { buf.writeInt(value); }

    public int readInt() { return buf.readInt(); }

    public void writeFloat(float value) { buf.writeFloat(value); }

    public float readFloat() { return buf.readFloat(); }

    public void writeDouble(double value) { buf.writeDouble(value); }

    public double readDouble() { return buf.readDouble(); }

    public void writeBoolean(boolean value) { buf.writeBoolean(value); }

    public boolean readBoolean() { return buf.readBoolean(); }

    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = buf.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    public PacketBuffer func_180714_a(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        func_150787_b(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String func_150789_c(int maxLength) {
        int length = func_150792_a();
        if (length > maxLength * 4) throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        String value = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
        buf.readerIndex(buf.readerIndex() + length);
        if (value.length() > maxLength) throw new RuntimeException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        return value;
    }

    public String func_218666_n() { return func_150789_c(32767); }

    public PacketBuffer func_186875_a(int[] values) {
        func_150787_b(values.length);
        for (int v : values) func_150787_b(v);
        return this;
    }

    public int[] func_186863_b() {
        int[] values = new int[func_150792_a()];
        for (int i = 0; i < values.length; i++) values[i] = func_150792_a();
        return values;
    }

    public PacketBuffer func_192572_a(ResourceLocation name) { return func_180714_a(name.toString()); }

    public ResourceLocation func_192575_l() { return new ResourceLocation(func_218666_n()); }

    /**
     * A boolean flag comes before the tag in this stub. Minecraft writes a single zero byte for a
     * null tag and otherwise the tag alone, so the bytes differ.
     */
    public PacketBuffer func_150786_a(CompoundNBT tag) {
        writeBoolean(tag != null);
        if (tag != null) {
            try {
                tag.func_74734_a(new ByteBufOutputStream(buf));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    public CompoundNBT func_150793_b() {
        if (!readBoolean()) return null;
        try {
            return CompoundNBT.read(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The item goes out as its registry name, and its tag is always sent. Minecraft writes a
     * numeric item id as a VarInt and sends the tag only for damageable items or items that ask
     * for it.
     */
    public PacketBuffer func_150788_a(ItemStack stack) {
        writeBoolean(!stack.func_190926_b());
        if (!stack.func_190926_b()) {
            func_192572_a(stack.func_77973_b().getRegistryName());
            buf.writeByte(stack.func_190916_E());
            func_150786_a(stack.func_77978_p());
        }
        return this;
    }

    public ItemStack func_150791_c() {
        if (!readBoolean()) return ItemStack.field_190927_a;
        Item item = ForgeRegistries.ITEMS.getValue(func_192575_l());
        ItemStack stack = new ItemStack(item, buf.readByte());
        stack.func_77982_d(func_150793_b());
        return stack;
    }
}
