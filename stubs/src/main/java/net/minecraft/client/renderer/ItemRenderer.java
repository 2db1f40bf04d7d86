// Stand-in for Minecraft (host), not its code: draws items on screens and the held item in first person (recorded).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector4f;

public class ItemRenderer {
    public float field_77023_b;
    private final ModelManager models;

    public ItemRenderer(ModelManager models) { this.models = models; }

    /**
     * Records only the position, z level and item name, where Minecraft's renders the item's
     * model.
     */
    public void func_175042_a(ItemStack stack, int x, int y) {
        RenderSystem.record("item", List.of(new float[]{x, y, field_77023_b}), stack.func_190926_b() ? "empty" : String.valueOf(stack.func_77973_b()));
    }

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, @Nullable String text) {
        // Records only the count text; Minecraft's also draws the durability bar and cooldown
        // overlay here.
        if (stack.func_190916_E() != 1 || text != null) RenderSystem.record("item_count", List.of(new float[]{x, y}), text != null ? text : String.valueOf(stack.func_190916_E()));
    }

    /** The held item in first person: the stack's model, its perspective transform, then its quads. */
    public void renderFirstPerson(ClientPlayerEntity player, ItemStack stack, MatrixStack matrices) {
        if (stack.func_190926_b()) return;
        IBakedModel model = models.getItemModel(stack.func_77973_b());
        IBakedModel resolved = model.func_188617_f().func_239290_a_(model, stack, (net.minecraft.client.world.ClientWorld) player.field_70170_p, player);
        if (resolved == null) resolved = model;
        matrices.func_227860_a_();
        IBakedModel perspective = resolved.handlePerspective(ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, matrices);
        Matrix4f matrix = matrices.func_227866_c_().func_227870_a_();
        List<float[]> points = new ArrayList<>();
        for (BakedQuad quad : perspective.func_200117_a(null, null, new Random(42L))) {
            int[] data = quad.func_178209_a();
            for (int i = 0; i + 2 < data.length; i += 8) {
                Vector4f p = new Vector4f(Float.intBitsToFloat(data[i]), Float.intBitsToFloat(data[i + 1]), Float.intBitsToFloat(data[i + 2]), 1.0F);
                p.func_229372_a_(matrix);
                points.add(new float[]{p.func_195910_a(), p.func_195913_b(), p.func_195914_c()});
            }
        }
        while (!matrices.func_227867_d_()) matrices.func_227865_b_();
        RenderSystem.record("held_item", points, String.valueOf(stack.func_77973_b()));
    }
}
