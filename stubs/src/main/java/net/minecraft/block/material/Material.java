// Stand-in for Minecraft (host), not its code: what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false, false);
    public static final Material field_151576_e = new Material(true, true);
    public static final Material field_151573_f = new Material(true, true);
    public static final Material field_151592_s = new Material(true, true);
    /**
     * Water blocks movement here; Minecraft's water material does not.
     */
    public static final Material field_151586_h = new Material(false, true);

    private final boolean solid;
    private final boolean blocksMovement;

    private Material(boolean solid, boolean blocksMovement) {
        this.solid = solid;
        this.blocksMovement = blocksMovement;
    }

    public boolean func_76230_c() { return blocksMovement; }
}
