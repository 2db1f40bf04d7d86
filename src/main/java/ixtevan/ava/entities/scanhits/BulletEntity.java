/*
 * A hit-scan bullet fired by guns. It adds random spread to the base trace direction. On impact it
 * plays fly-by sounds along its path, breaks glass when the world allows it, and damages living
 * targets with distance, headshot, player and team scaling. It also spawns particles where the
 * path crosses a fluid. Damage, weapon and spread are saved to and read from NBT next to the owner
 * and range that the base class keeps.
 */
package ixtevan.ava.entities.scanhits;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.AVADamageSource;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.AVAWeaponUtil;
import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.WorldData;

public class BulletEntity extends HitScanEntity {
    private float damage;
    private AVAItemGun weapon = null;
    protected float spread;

    public BulletEntity(EntityType<? extends Entity> type, World worldIn) {
        // The given type is ignored, and the bullet type is always used.
        super(AVAEntities.BULLET, worldIn);
    }

    public BulletEntity(World worldIn, LivingEntity shooter, AVAItemGun weapon, int range, float damage, float spread) {
        // The trace length is 1.5 times the weapon range, so a range of 40 gives a velocity of
        // length 60; this stored value also divides the distance in the damage falloff.
        super(AVAEntities.BULLET, worldIn, shooter, (int) (range * 1.5F));
        this.spread = spread;
        // spread must be assigned before spread() runs, because that method reads the field.
        spread();
        this.damage = damage;
        this.weapon = weapon;
    }

    @Override
    public void fromMob(LivingEntity target) {
        super.fromMob(target);
        // fromMob replaces the velocity with a straight line to the target, so spread has to be
        // applied again afterwards.
        spread();
    }

    protected void spread() {
        // Each axis gets an offset drawn evenly from [-spread, spread) and multiplied by 4, then
        // added to a velocity as long as the trace. With spread 0.1 each axis moves by at most
        // 0.4. Because the offset does not grow with trace length, longer traces scatter by a
        // smaller angle.
        double x = (-spread + this.field_70146_Z.nextFloat() * (spread + spread)) * 4;
        double y = (-spread + this.field_70146_Z.nextFloat() * (spread + spread)) * 4;
        double z = (-spread + this.field_70146_Z.nextFloat() * (spread + spread)) * 4;
        this.func_213317_d(this.func_213322_ci().func_72441_c(x, y, z));
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        Vector3d vec = result.func_216347_e();
        double x = this.func_226277_ct_() - vec.field_72450_a;
        double y = this.func_226278_cu_() - vec.field_72448_b;
        double z = this.func_226281_cx_() - vec.field_72449_c;
        // count is the largest axis distance between the bullet's position and the hit point,
        // rounded and divided by 1.5. A gap of 30 gives 20, but the loop only uses points 1 to 9.
        // A gap of 3 gives 2, which means one sound at the midpoint. A count of 0 or 1 plays
        // nothing.
        int count = (int) (Math.round(Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z))) / 1.5F);
        //nearMissed
        for (int i = 1; i < count && i < 10; ++i) {
            playSound(AVASounds.BULLET_FLIES_BY, SoundCategory.PLAYERS, (vec.field_72450_a + x / count * i),
                    (vec.field_72448_b + y / count * i), (vec.field_72449_c + z / count * i), 1.35f, 1f + field_70146_Z.nextFloat());
        }
        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            BlockPos pos = ((BlockRayTraceResult) result).func_216350_a();
            BlockState state = this.field_70170_p.func_180495_p(pos);
            Material material = state.func_185904_a();
            if (material == Material.field_151592_s) {
                if (WorldData.getCap(this.field_70170_p).isGlassDestroyable()) {
                    this.field_70170_p.func_175655_b(pos, false);
                }
            }
            // The cast holds because the base tick only dispatches impacts on the server.
            ServerWorld server = (ServerWorld) this.field_70170_p;
            // The sound comes from the state read again after any glass break, so a broken pane
            // sounds like whatever block is there now. The particles below use the state captured
            // before the break.
            SoundEvent sound = field_70170_p.func_180495_p(((BlockRayTraceResult)result).func_216350_a()).func_215695_r().func_185845_c();
            playSound(sound, SoundCategory.BLOCKS, vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 1.25f, 1.25f);
            server.func_195598_a(ParticleTypes.field_197601_L, vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0, 0, 0, 0);
            server.func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, state), vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0.0, 0.0, 0.0, 0.0);
        } else if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            Entity target = ((EntityRayTraceResult) result).func_216348_a();
            // Crystals and dragon parts only count for shots not fired through fromMob; a mob's
            // shot that hits one has no effect on it.
            boolean isEnderCrystal = target instanceof EnderCrystalEntity && !this.fromMob;
            boolean isDragonParts = target instanceof EnderDragonPartEntity && !this.fromMob;
            if (target instanceof LivingEntity || isDragonParts) {
                // These early returns also skip the fluid check at the end of the method.
                if (this.getShooter() == null) return;
                if (target == getShooter()) return;
                // Clear the hurt cooldown so every bullet can deal damage
                target.field_70172_ad = 0;
                // Falloff is the distance from the bullet's position to the target divided by the
                // trace length, subtracted from 1 and floored at 0.6. With a length of 60, a
                // target 12 away gets 0.8 and one 40 away gets 0.6.
                float multiplier = Math.max(0.6F, 1.0F - (float) target.func_213303_ch().func_72438_d(this.func_213303_ch()) / this.range);
                // A hit point within 5/16 of a block of the target's eye height counts as a
                // headshot and doubles the multiplier.
                if (Math.abs(target.func_226280_cw_() - vec.func_82617_b()) <= 5.0D / 16.0D)
                    multiplier *= 2.0F;
                if (target instanceof PlayerEntity) {
                    // Lessen the multiplier for player rather than monsters
                    multiplier *= 0.85F;
                    // For players the multiplier is scaled by 0.85 and then raised by 0.05 to 0.1.
                    // A headshot at 0.8 becomes 1.6, then 1.36, then about 1.41 to 1.46.
                    multiplier += 0.05F + this.field_70146_Z.nextFloat() * 0.05F;

                    IWorldData capability = WorldData.getCap(target.func_130014_f_());
                    // A teammate takes no damage unless friendly fire is allowed. When friendly
                    // fire is reduced, a teammate's hit is cut to 20%.
                    if (!capability.isFriendlyFireAllowed() && target.func_184191_r(getShooter()))
                        return;
                    if (capability.isFriendlyFireReduced() && target.func_184191_r(getShooter())) {
                        multiplier *= 0.2F;
                    }
                }
                // A target that is using an item has that use stopped before the damage is
                // applied.
                if (target instanceof LivingEntity && ((LivingEntity) target).func_184585_cz()) {
                    ((LivingEntity) target).func_184602_cy();
                }
                // The shared weapon utility works out the final damage from the base damage and
                // the multiplier built above.
                AVAWeaponUtil.attackEntity(target, AVADamageSource.causeBulletDamageIndirect(this.getShooter(), this, weapon), damage, multiplier);
                ((ServerWorld) this.field_70170_p).func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150451_bX.func_176223_P()), vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0.0, 0.0, 0.0, 0.0);
            }
            //Ender Crystals are not living entities, so they are damaged directly.
            if (isEnderCrystal) {
                target.func_70097_a(AVADamageSource.causeBulletDamageIndirect(this.getShooter(), this, weapon), 1.0F);
            }
        }
        //Deal with fluid check for bullet entry and exit.
        BlockRayTraceResult fluidResult = this.field_70170_p.func_217299_a(new RayTraceContext(this.func_213303_ch(), vec, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
        if (fluidResult.func_216346_c() != RayTraceResult.Type.MISS) {
            BlockPos pos = fluidResult.func_216350_a();
            if (this.field_70170_p.func_204610_c(pos) == Fluids.field_204546_a.func_207188_f()) {
                vec = fluidResult.func_216347_e();
                ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197612_e, vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0, 0, 0, 0.125);
                ((ServerWorld)this.field_70170_p).func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150355_j.func_176223_P()), vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(), 5, 0.0, 0.0, 0.0, 0.125);
            }
        }
    }


    @Override
    public void func_213281_b(@Nonnull CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74776_a("damage", damage);
        if (weapon != null) {
            compound.func_74778_a("weapon", weapon.getRegistryName().toString());
        }
        compound.func_74776_a("spread", spread);
    }

    @Override
    public void func_70037_a(@Nonnull CompoundNBT compound) {
        super.func_70037_a(compound);
        damage = compound.func_74760_g("damage");
        if (compound.func_74764_b("weapon")) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("weapon")));
            // An id that resolves to the empty item leaves weapon null, the same as a bullet saved
            // without a weapon.
            weapon = (item == Items.field_190931_a ? null : (AVAItemGun)item);
        }
        spread = compound.func_74760_g("spread");
    }
}
