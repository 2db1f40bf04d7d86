// Stand-in for Minecraft (host), not its code: a plain baked model; here the stand-in for missing art: one square quad.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

/**
 * Unlike Minecraft's model, which is built from the quads it is given, this stub always holds one
 * fixed square with the named sprite, given only for a null side.
 */
public class SimpleBakedModel implements IBakedModel {
    private final TextureAtlasSprite sprite;
    private final List<BakedQuad> quads;

    /** The square from (0,0,0.5) to (1,1,0.5), facing south. */
    public SimpleBakedModel(ResourceLocation name) {
        sprite = new TextureAtlasSprite(name);
        float[][] corners = {{0, 0, 0.5F}, {1, 0, 0.5F}, {1, 1, 0.5F}, {0, 1, 0.5F}};
        int[] data = new int[32];
        for (int i = 0; i < 4; i++) {
            data[i * 8] = Float.floatToRawIntBits(corners[i][0]);
            data[i * 8 + 1] = Float.floatToRawIntBits(corners[i][1]);
            data[i * 8 + 2] = Float.floatToRawIntBits(corners[i][2]);
            data[i * 8 + 3] = -1;
        }
        quads = List.of(new BakedQuad(data, -1, Direction.SOUTH, sprite, true));
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) { return side == null ? quads : List.of(); }

    @Override
    public boolean func_177555_b() { return true; }

    @Override
    public boolean func_177556_c() { return false; }

    @Override
    public boolean func_230044_c_() { return false; }

    @Override
    public boolean func_188618_c() { return false; }

    @Override
    public TextureAtlasSprite func_177554_e() { return sprite; }

    @Override
    public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
}
