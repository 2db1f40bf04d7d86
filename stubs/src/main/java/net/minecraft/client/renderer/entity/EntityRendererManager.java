// Stand-in for Minecraft (host), not its code: holds the renderer of each entity type and the camera orientation.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final PlayerRenderer playerRenderer = new PlayerRenderer(this);

    public EntityRendererManager() {
        RenderingRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.createRenderFor(this)));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        // Every player shares this one renderer, unlike Minecraft's, which picks a player renderer
        // by skin model.
        if (entity instanceof PlayerEntity) return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        return (EntityRenderer<? super T>) renderers.get(entity.func_200600_R());
    }

    /** The camera's turn: the local player's yaw then pitch. */
    public Quaternion func_229098_b_() {
        // Built from the local player on each call, unlike Minecraft's, which returns an
        // orientation cached from the active camera.
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        Quaternion camera = Vector3f.field_229181_d_.func_229187_a_(-player.field_70177_z);
        camera.func_195890_a(Vector3f.field_229179_b_.func_229187_a_(player.field_70125_A));
        return camera;
    }
}
