// Stand-in for Minecraft (host), not its code: draws a two-legged mob.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;

public abstract class BipedRenderer<T extends MobEntity, M extends BipedModel<T>> extends MobRenderer<T, M> {
    protected BipedRenderer(EntityRendererManager manager, M model, float shadowSize) { super(manager, model, shadowSize); }
}
