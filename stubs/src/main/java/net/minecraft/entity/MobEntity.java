// Stand-in for Minecraft (host), not its code: a mob: AI goals, an attack target, equipment at spawn and despawning.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    protected final GoalSelector field_70715_bh = new GoalSelector();
    @Nullable
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.func_201670_d()) func_184651_r();
    }

    /**
     * Unlike the game, armour and armour toughness are not registered here, so a mob built from
     * this map has neither.
     */
    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_).func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
    }

    protected void func_184651_r() {}

    @Nullable
    public LivingEntity func_70638_az() { return attackTarget; }

    public void func_70624_b(@Nullable LivingEntity target) { this.attackTarget = target; }

    /**
     * Returns the spawn data unchanged. The game also gives the mob a random follow range bonus
     * and a small chance of being left-handed.
     */
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
                                           @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        return spawnData;
    }

    protected void func_180481_a(DifficultyInstance difficulty) {}

    public boolean func_213397_c(double distanceToClosestPlayer) { return true; }

    public boolean func_184652_a(PlayerEntity player) { return !(this instanceof net.minecraft.entity.monster.IMob); }

    /** Faces a point: sets yaw and pitch toward it. */
    public void faceTowards(Entity target) {
        double dx = target.func_226277_ct_() - func_226277_ct_();
        double dy = target.func_226280_cw_() - func_226280_cw_();
        double dz = target.func_226281_cx_() - func_226281_cx_();
        field_70177_z = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    @Override
    public void func_70636_d() {
        if (!field_70170_p.func_201670_d() && func_70089_S()) {
            field_70715_bh.tick();
            field_70714_bg.tick();
            PlayerEntity nearest = null;
            double best = Double.MAX_VALUE;
            for (PlayerEntity player : field_70170_p.func_217369_A()) {
                double d = func_70068_e(player);
                if (d < best) { best = d; nearest = player; }
            }
            // Only distance decides here. The game also keeps persistent mobs, removes monsters in
            // peaceful difficulty, and lets an idle mob past 32 blocks despawn at random.
            if (nearest != null && best > 128.0D * 128.0D && func_213397_c(best)) func_70106_y();
        }
        super.func_70636_d();
    }
}
