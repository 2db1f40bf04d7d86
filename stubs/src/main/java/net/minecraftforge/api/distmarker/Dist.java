// Stand-in for Forge (host), not its code: the physical sides.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
