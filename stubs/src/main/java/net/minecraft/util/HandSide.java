// Stand-in for Minecraft (host), not its code: left or right handed.
package net.minecraft.util;

public enum HandSide { LEFT, RIGHT }
