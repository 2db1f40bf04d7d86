/*
 * Damaging bullet whose single-tick hitscan flight comes from the parent and whose nearest hit is
 * resolved here. Block hits may break glass when the world data allows it, and they leave impact
 * particles. Living entities and dragon parts take the stored damage scaled by headshot, player
 * and team rules, while ender crystals take a fixed hit. A splash is then drawn if a fluid lies
 * between the bullet and the hit point. Damage and weapon are saved in NBT.
 */
package ixtevan.ava.entities.shootables;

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
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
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
import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.WorldData;

public class BulletEntity extends ShootableEntity{
    /**
     * Base damage set by the gun; the hit multiplier scales it, and it is saved under "damage".
     */
    private float damage;
    private AVAItemGun weapon = null;
    public BulletEntity(EntityType<? extends Entity> type, World worldIn) {
        super(AVAEntities.BULLET, worldIn);
    }

    public BulletEntity(World worldIn, PlayerEntity shooter, AVAItemGun weapon, int range, float damage, float spread) {
        super(AVAEntities.BULLET, worldIn, shooter, range);
        // Each velocity axis gets its own uniform offset in [-spread, spread): with spread 0.5 a
        // draw of 0.75 gives -0.5 + 0.75 * 1.0 = 0.25. The parent's velocity is already 26 times
        // the range long, so the same spread bends short-range shots more.
        double x = -spread + field_70146_Z.nextFloat() * (spread + spread);
        double y = -spread + field_70146_Z.nextFloat() * (spread + spread);
        double z = -spread + field_70146_Z.nextFloat() * (spread + spread);
        this.func_213317_d(this.func_213322_ci().func_72441_c(x,y,z));
        this.damage = damage;
        this.weapon = weapon;
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        Vector3d vec = result.func_216347_e();

        if(result.func_216346_c() == RayTraceResult.Type.BLOCK){
            //if hits a block
            //if is a glass block and world data allows: then destroy
            BlockPos pos = ((BlockRayTraceResult)result).func_216350_a();
            BlockState state = this.field_70170_p.func_180495_p(pos);
            Material material = state.func_185904_a();
            // Glass breaks only when the world's capability allows it, and the false flag means no
            // item drops.
            if(material == Material.field_151592_s && WorldData.getCap(field_70170_p).isGlassDestroyable()){
                this.field_70170_p.func_175655_b(pos, false);
            }

            ServerWorld server = (ServerWorld) this.field_70170_p;
            //spawns particles
            server.func_195598_a(ParticleTypes.field_197601_L, vec.func_82615_a(),vec.func_82617_b(),vec.func_82616_c(),5, 0,0,0, 0);
            server.func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, state), vec.func_82615_a(),vec.func_82617_b(),vec.func_82616_c(),5, 0,0,0, 0);
            //sets damage to zero
            this.damage = 0f;

        }else if(result.func_216346_c() == RayTraceResult.Type.ENTITY){
            //If hits an Entity
            Entity entity = ((EntityRayTraceResult)result).func_216348_a();

            //is an ender crystal
            boolean isEnderCrystal = entity instanceof EnderCrystalEntity;
            //Is part of an ender dragon
            boolean isDragonParts = entity instanceof EnderDragonPartEntity;

            if (entity instanceof LivingEntity || isDragonParts) {

                // No resolvable shooter or a self-hit ends the impact early, which also skips the
                // fluid splash below.
                if(this.getShooter() == null) {
                    return;
                }else if(entity == this.getShooter()){
                    return;
                }

                // Clearing the invulnerability timer lets rapid shots each land instead of being
                // absorbed by the previous hit's cooldown.
                entity.field_70172_ad = 0; //makes the entity will take damage even if they are hurt before

                // Starts at 0.8; a hit within 0.3125 of eye height doubles it to 1.6.
                float multiplier = 0.8F;

                //hit head?
                if(Math.abs(entity.func_226280_cw_() - vec.func_82617_b()) <= 0.3125){
                    multiplier *= 2;
                }

                //team dmg?
                if(entity instanceof PlayerEntity) {
                    // Players take 0.85 of that plus a random 0.05 to 0.10, so a body shot gives
                    // 0.68 + 0.05..0.10 = 0.73..0.78 and a headshot gives 1.36 + 0.05..0.10 =
                    // 1.41..1.46.
                    multiplier *= 0.85F;
                    //PvP-based damage modifier
                    multiplier += 0.05F + this.field_70146_Z.nextFloat() * 0.05F;

                    IWorldData capability = WorldData.getCap(entity.func_130014_f_());

                    // Teammates are hit only when friendly fire is on, and then at a fifth of the
                    // multiplier if it is reduced; otherwise the method returns with no damage or
                    // splash.
                    if(capability.isFriendlyFireAllowed() || !entity.func_184191_r(this.getShooter())) {
                        if(capability.isFriendlyFireReduced() && entity.func_184191_r(this.getShooter())){
                            multiplier *= 0.2F;
                        }
                    }else{
                        return;
                    }
                }

                // The source credits the resolved shooter and weapon; for example, 10 damage on a
                // player headshot with a 0.08 draw deals 10 * 1.44 = 14.4.
                entity.func_70097_a(AVADamageSource.causeBulletDamage(this.getShooter(), this.weapon), this.damage * multiplier);

                //Spawns bullet hole particles
                ServerWorld server = (ServerWorld) this.field_70170_p;
                server.func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150451_bX.func_176223_P()),
                        vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(),5, 0,0,0, 0);

            }

            if(isEnderCrystal){
                // Crystals are not living entities, so they skip the block above and take a flat 1
                // point from a fixed source instead.
                entity.func_70097_a(DamageSource.field_76376_m, 1);
            }

        }

        // Traces from the bullet's position to the hit point with fluids included, so a surface
        // crossed on the way gets a splash; only a fluid state equal to that fluid's still state
        // counts.
        BlockRayTraceResult fluidResult = this.field_70170_p.func_217299_a(new RayTraceContext(func_213303_ch(), vec,
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
        if (fluidResult.func_216346_c() != RayTraceResult.Type.MISS &&
                this.field_70170_p.func_204610_c(fluidResult.func_216350_a()) == Fluids.field_204546_a.func_207188_f()) {
            vec = fluidResult.func_216347_e();
            //Spawns water splash particles
            ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197612_e, vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(),5, 0,0,0, 0.125);
            ((ServerWorld) this.field_70170_p).func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150355_j.func_176223_P()),
                    vec.func_82615_a(), vec.func_82617_b(), vec.func_82616_c(),5, 0,0,0, 0.125);
        }
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74776_a("damage", this.damage);
        if(this.weapon != null){
            // The weapon is stored by registry name so it can be looked up again on load.
            compound.func_74778_a("weapon", this.weapon.getRegistryName().toString());
        }
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.damage = compound.func_74760_g("damage");
        if(compound.func_74764_b("weapon")) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("weapon")));
            // A name that maps to air is treated as no weapon; any other item is cast to a gun.
            this.weapon = (item == Items.field_190931_a) ? null : (AVAItemGun) item;
        }
    }
}
