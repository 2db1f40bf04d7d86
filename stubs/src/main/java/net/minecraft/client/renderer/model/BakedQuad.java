// Stand-in for Minecraft (host), not its code: one baked face: 4 vertices of 8 ints (x, y, z as float bits first).
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class BakedQuad {
    protected final int[] field_178215_a;
    protected final int field_178213_b;
    protected final Direction field_178214_c;
    protected final TextureAtlasSprite field_187509_d;
    private final boolean shade;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean shade) {
        this.field_178215_a = vertexData;
        this.field_178213_b = tintIndex;
        this.field_178214_c = face;
        this.field_187509_d = sprite;
        this.shade = shade;
    }

    public int[] func_178209_a() { return field_178215_a; }

    public int func_178211_c() { return field_178213_b; }

    public Direction func_178210_d() { return field_178214_c; }

    public TextureAtlasSprite func_187508_a() { return field_187509_d; }

    public boolean func_239287_f_() { return shade; }
}
