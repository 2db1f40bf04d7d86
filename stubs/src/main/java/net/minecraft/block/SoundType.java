// Stand-in for Minecraft (host), not its code: the sounds a block makes.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(SoundEvents.BLOCK_BREAK);
    public static final SoundType GLASS = new SoundType(SoundEvents.GLASS_BREAK);

    private final SoundEvent breakSound;

    public SoundType(SoundEvent breakSound) { this.breakSound = breakSound; }

    public SoundEvent func_185845_c() { return breakSound; }
}
