// Stand-in for Minecraft (host), not its code: how hard the game is at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final float additional;

    public DifficultyInstance(float additional) { this.additional = additional; }

}
