// Stand-in for Minecraft (host), not its code: the base of blocks and the properties they are built with.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material material;
    protected final boolean canCollide;
    protected final float hardness;
    protected final float resistance;
    protected final boolean noDrops;
    protected final SoundType soundType;

    public AbstractBlock(Properties properties) {
        this.material = properties.material;
        this.canCollide = properties.canCollide;
        this.hardness = properties.hardness;
        this.resistance = properties.resistance;
        this.noDrops = properties.noDrops;
        this.soundType = properties.soundType;
    }

    public static class Properties {
        private final Material material;
        private boolean canCollide = true;
        private float hardness;
        private float resistance;
        private boolean noDrops;
        private SoundType soundType = SoundType.STONE;

        private Properties(Material material) {
            this.material = material;
            // The sound follows the material here, while Minecraft's Properties keep stone sound
            // until it is set.
            if (material == Material.field_151592_s) soundType = SoundType.GLASS;
        }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties func_200942_a() {
            canCollide = false;
            return this;
        }

        public Properties func_222380_e() {
            noDrops = true;
            return this;
        }

        /**
         * Does nothing here, while Minecraft marks the block as not solid.
         */
        public Properties func_226896_b_() { return this; }

        /**
         * The light function is ignored here, while Minecraft keeps it for each state.
         */
        public Properties func_235838_a_(ToIntFunction<BlockState> light) { return this; }
    }
}
