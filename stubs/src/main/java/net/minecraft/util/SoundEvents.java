// Stand-in for Minecraft (host), not its code: the host sounds the mod names.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent field_187660_W = register("entity.generic.shoot");
    public static final SoundEvent field_187692_g = register("item.generic.reload");
    public static final SoundEvent field_187728_s = register("item.armor.equip_generic");
    public static final SoundEvent BLOCK_BREAK = register("block.generic.break");
    public static final SoundEvent GLASS_BREAK = register("block.glass.break");

    private static SoundEvent register(String name) {
        SoundEvent sound = new SoundEvent(new ResourceLocation(name));
        sound.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
