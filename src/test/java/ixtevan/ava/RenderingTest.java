/*
 * Checks what a frame records through RenderSystem: crosshair bars that widen with spread, the
 * flash, night-vision, hurt and kill-tip overlays, the fire pose, the P226 slide and arm pose
 * mid-reload, and entity textures. Draws are picked by kind through drawn(), or by kind and
 * texture suffix through textured(). The pose tests build models from the item model's overrides
 * and compare matrices or vertex positions against values computed here.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.renderers.models.ModifiedGunModel;
import ixtevan.ava.misc.renderers.models.Perspective;
import ixtevan.ava.misc.renderers.models.p226.P226Model;

/** Jobs 16 and 17: what a frame draws for the HUD, the gun in hand, the arms and the entities. */
class RenderingTest extends HostTest {
    private static List<RenderSystem.Draw> textured(String kind, String texture) {
        // Draws with no bound texture are skipped, and matching is by the end of the texture path.
        return drawn(kind).stream().filter(d -> d.texture() != null && d.texture().func_110623_a().endsWith(texture)).toList();
    }

    @Test
    void theCrosshairOpensWithTheSpreadAndHidesWhileAiming() {
        loadedGun("m4a1", 1, 60);
        List<RenderSystem.Draw> bars = textured("quads", "crosshair.png");
        // The crosshair is drawn as four bars, each with the colour shown below.
        assertEquals(4, bars.size());
        assertArrayEquals(new float[]{0.2F, 1.0F, 0.0F, 1.0F}, bars.get(0).colour());
        // The y of the first bar's first vertex is taken as the resting gap.
        float gap = bars.get(0).vertices().get(0)[1];
        run("press attack", "tick 3");
        // The first bar is the one below the centre: a wider spread moves it further down.
        assertTrue(textured("quads", "crosshair.png").get(0).vertices().get(0)[1] > gap);
        run("release attack", "tick 20");
        // Twenty ticks after release, the bar is back at its resting place.
        assertEquals(gap, textured("quads", "crosshair.png").get(0).vertices().get(0)[1], 1e-4);
        run("press use", "tick", "release use", "tick");
        // While aiming, no crosshair bars are drawn at all.
        assertTrue(textured("quads", "crosshair.png").isEmpty());
    }

    @Test
    void flashNightVisionHurtAndKillTipsShowInTheHud() {
        clientCap().setFlashDuration(11);
        run("tick");
        // With the flash duration set to 11, after one tick the white overlay's alpha is 0.5.
        assertEquals(0.5F, textured("quads", "white.png").get(0).colour()[3], 1e-6);
        run("press n", "tick", "release n");
        assertEquals(1, textured("quads", "night_vision.png").size());
        // Night vision adds exactly six fill draws in this frame.
        assertEquals(6, drawn("fill").size());
        // The fog colour works out to (0.667, 0.833, 1.0).
        assertArrayEquals(new float[]{0.4F / 0.6F, 0.5F / 0.6F, 1.0F}, mc.fogColour, 1e-5F);
        run("tick 150");
        // After another 150 ticks, the first fill draw's recorded text is "40aaaaaa".
        assertEquals("40aaaaaa", drawn("fill").get(0).text());
        // The melee guard is summoned 2 blocks from the player, and 15 ticks later a single hurt
        // indicator is drawn.
        run("/summon ava:melee_guard 2.5 0 0.5", "tick 15");
        assertEquals(1, textured("quads", "hurt_indicator.png").size());
        run("/gamemode creative", "/tp 0 0 -6", "join Victim 0.5 0 4.5", "/summon ava:rifle_guard 0.5 0 9.5");
        // The joined player's func_70606_j is set to 1.0 so that the guard standing 5 blocks from
        // it can finish it off within the 80 ticks.
        mc.getIntegratedServer().getPlayers().get(1).func_70606_j(1.0F);
        run("tick 80");
        assertTrue(drawn("text").stream().anyMatch(d -> d.text().equals("Victim")));
        // Besides the victim's name, the kill tip draws an item recorded as ava:m4a1.
        assertTrue(drawn("item").stream().anyMatch(d -> d.text().equals("ava:m4a1")));
        run("/give ava:binocular", "tick");
        // Holding a binocular does not hide the kill tip.
        assertTrue(drawn("text").stream().anyMatch(d -> d.text().equals("Victim")));
    }

    @Test
    void theFirePoseMovesOnlyTheFirstPersonView() {
        for (net.minecraft.item.Item gun : List.of(Snipers.M24, SubmachineGuns.REMINGTON870)) {
            ItemStack stack = new ItemStack(gun);
            IBakedModel base = mc.func_209506_al().getItemModel(gun);
            Matrix4f[] still = new Matrix4f[2];
            // The loop runs with fire equal to 0 and then 5: the first pass stores the matrices
            // and the second compares against them.
            for (int fire = 0; fire < 6; fire += 5) {
                stack.func_196082_o().func_74768_a("fire", fire);
                for (ItemCameraTransforms.TransformType type : List.of(ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND)) {
                    MatrixStack matrices = new MatrixStack();
                    base.func_188617_f().func_239290_a_(base, stack, mc.field_71441_e, client()).handlePerspective(type, matrices);
                    Matrix4f matrix = matrices.func_227866_c_().func_227870_a_();
                    // Slot 0 holds the third-person matrix and slot 1 the first-person one.
                    int view = type == ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND ? 0 : 1;
                    if (fire == 0) still[view] = matrix;
                    else assertEquals(view == 0, still[view].equals(matrix), gun + " " + type);
                }
            }
        }
    }

    @Test
    void theP226MidReloadMovesItsSlideAndPosesTheRightArm() {
        // After 12 ticks the P226 is part way through its reload.
        run("/give ava:p226", "/give ava:p226_magazine", "press r", "tick 12");
        ItemStack stack = client().func_184614_ca();
        int reload = stack.func_77978_p().func_74762_e("reload");
        IBakedModel base = mc.func_209506_al().getItemModel(Pistols.P226);
        List<BakedQuad> quads = base.func_188617_f().func_239290_a_(base, stack, mc.field_71441_e, client()).func_200117_a(null, null, new Random());
        BakedQuad slide = mc.func_209506_al().func_174953_a(P226Model.SLIDE).func_200117_a(null, null, new Random()).get(0);
        // Element 2 of each quad's int data, read as a float, is compared: some quad must sit
        // exactly 2/16 (0.125) past the slide's own quad.
        assertTrue(quads.stream().anyMatch(q -> Float.intBitsToFloat(q.func_178209_a()[2]) == Float.intBitsToFloat(slide.func_178209_a()[2]) + 2 / 16F));

        // The arm pose is interpolated at the gun's current reload tick.
        Perspective pose = ModifiedGunModel.getPerspectiveInBetween(P226Model.RIGHT_HAND_RELOAD_ANIMATION_FP, reload);
        MatrixStack expected = new MatrixStack();
        // The fixed base translation and the two base rotations come first, then the pose's
        // translation and rotations; each call multiplies onto the top matrix, so changing this
        // order would move the expected point.
        expected.func_227861_a_(0, -0.46F, -0.32F);
        expected.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-85F));
        expected.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
        expected.func_227861_a_(pose.translation.func_195899_a(), pose.translation.func_195900_b(), pose.translation.func_195902_c());
        expected.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pose.rotation.func_195899_a()));
        expected.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(pose.rotation.func_195900_b()));
        expected.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(pose.rotation.func_195902_c()));
        Vector4f origin = new Vector4f(0, 0, 0, 1);
        // Transforming the origin by the final matrix gives where the arm's first vertex should
        // be.
        origin.func_229372_a_(expected.func_227866_c_().func_227870_a_());
        float[] arm = drawn("right_arm").get(0).vertices().get(0);
        // This is compared with the first vertex of the first right_arm draw, to within 1e-4.
        assertArrayEquals(new float[]{origin.func_195910_a(), origin.func_195913_b(), origin.func_195914_c()}, arm, 1e-4F);
    }

    @Test
    void entitiesDrawThroughTheirRenderers() {
        run("/summon ava:pistol_guard 0.5 0 5.5", "tick");
        // The pistol guard is drawn with a texture whose path ends in guard_yellow.png.
        assertTrue(drawn("entity ava:pistol_guard").get(0).texture().func_110623_a().endsWith("guard_yellow.png"));
        // The player is teleported with pitch 60, and 40 ticks after using the m18 the smoke quads
        // are drawn.
        run("/gamemode creative", "/tp 0.5 0 0.5 0 60", "/give ava:m18", "press use", "tick", "release use", "tick 40");
        assertFalse(textured("quads", "smoke.png").isEmpty());
        assertTrue(drawn("entity ava:m18").get(0).texture().func_110623_a().endsWith("m18_grey.png"));
    }
}
