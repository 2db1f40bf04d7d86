// Stand-in for Minecraft (host), not its code: the two hands.
package net.minecraft.util;

public enum Hand { MAIN_HAND, OFF_HAND }
