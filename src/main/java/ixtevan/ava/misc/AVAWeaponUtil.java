/*
 * Weapon helpers for projectile explosions, friendly-fire-aware attacks, line-of-sight tests and
 * sound packets sent to all clients. createExplosion collects entities around the impact and uses
 * canBeSeen to find the nearest point on each with no block in between. It turns that distance
 * into damage with the caller's finalDamage and deals it through attackEntityDependAllyDamage,
 * which applies the world's IWorldData friendly-fire settings before attackEntity adds the
 * attacker's damage bonus. It then runs the caller's effect over a grid, plays the sound and, when
 * the game rule allows, builds an ExplosionForBlocks. That subclass does its whole block search
 * and block destruction inside its constructor.
 */
package ixtevan.ava.misc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.EntityExplosionContext;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.logging.log4j.util.TriConsumer;

import ixtevan.ava.entities.AVAEntity;
import ixtevan.ava.entities.livings.AVAHostileEntity;
import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.PlaySoundToClientMessage;

public class AVAWeaponUtil
{
    /**
     * Creates an explosion from a projectile
     * @param world the world
     * @param projectile the projectile itself
     * @param shooter the thrower of a {@link AVAEntity} instance
     * @param aimed the bounding box the explosion area is grown from
     * @param radius explosion's radius
     * @param weapon the weapon fired the projectile
     * @param damage explosion damage, pass 0 or negative number if disabled
     * @param finalDamage damage on an entity by its distance to the explosion
     * @param extraAction called on every alive {@link LivingEntity} instances
     * @param effect allows to create custom effect on explosion
     * @param explosionSound the explosion's sound effect
     */
    @SuppressWarnings("unchecked")
    public static void createExplosion(World world, AVAEntity projectile, @Nullable LivingEntity shooter, AxisAlignedBB aimed, float radius, Item weapon,
                                       float damage, Function<Double, Float> finalDamage, BiConsumer<LivingEntity, Double> extraAction,
                                       TriConsumer<ServerWorld, Double, Double> effect, SoundEvent explosionSound)
    {
        // Read once, so damage distances, the effect grid and the sound all use the same position.
        final Vector3d pos = projectile.func_213303_ch();
        //ONLY LOGICAL SERVER
        if(!world.func_201670_d())
        {
            // Searches aimed grown by radius on every side. The filter admits only players when
            // projectile.fromMob is set, and any LivingEntity otherwise.
            for(Entity entity : world.func_175674_a(projectile, aimed.func_186662_g(radius),
                    (e) -> (projectile.fromMob && e instanceof PlayerEntity) || (!projectile.fromMob && e instanceof LivingEntity)))
            {
                // An entity is skipped unless func_70089_S() is true.
                if(entity.func_70089_S() && entity instanceof LivingEntity)
                {
                    // Stays at Double.MAX_VALUE when no point on the entity is visible, which
                    // marks the entity to be skipped.
                    double minDistToEntity = Double.MAX_VALUE;
                    //see if the entity can be damaged, if it can be damaged, attack it
                    for(int i = 0; i < 3; i++)
                    {
                        // canBeSeen returns the first visible point from the feet upward, so
                        // minDistToEntity ends up as the distance from the projectile to that
                        // point.
                        Vector3d dest = canBeSeen(projectile, entity);
                        if (dest != null)
                        {
                            double distance = dest.func_72438_d(pos);
                            if(distance < minDistToEntity)
                            {
                                minDistToEntity = distance;
                            }
                        }
                    }
                    // Entities with no visible point receive neither damage nor extraAction.
                    if(minDistToEntity != Double.MAX_VALUE)
                    {
                        // With damage at or below 0, no attack is made and extraAction always
                        // runs; otherwise it runs only when the attack returns true. The amount
                        // dealt comes from finalDamage alone: a finalDamage of d -> 20 - 4d deals
                        // 12 at distance 2.
                        if (damage <= 0 || attackEntityDependAllyDamage(entity, AVADamageSource.causeProjectileExplodeDamage(shooter, projectile, weapon),
                                finalDamage.apply(minDistToEntity)))
                        {
                            //if the entity can be seen, call extra action
                            extraAction.accept((LivingEntity) entity, minDistToEntity);
                        }
                    }
                }
            }
            //server side, spawn effects
            if(world instanceof ServerWorld)
            {
                //create effects
                for(double currentX = pos.func_82615_a() - radius; currentX < pos.func_82615_a() + radius; ++currentX)
                {
                    // Steps one block at a time over [x - radius, x + radius) and [z - radius, z +
                    // radius). A radius of 2 calls effect 16 times, at offsets -2, -1, 0 and 1 on
                    // each axis.
                    for(double currentZ = pos.func_82616_c() - radius; currentZ < pos.func_82616_c() + radius; ++currentZ)
                    {
                        effect.accept((ServerWorld) world, currentX, currentZ);
                    }
                }
                //play explosion sound
                playAttenuableSoundToClient(explosionSound, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
            }
        }
        // The block step runs on the logical server only, gated by the game rule field_223599_b.
        if(!world.func_201670_d() && world.func_82736_K().func_223586_b(GameRules.field_223599_b))
        {
            // Centred on the projectile's own coordinates rather than on aimed, with the same
            // radius.
            createExplosionForBlocks(world, projectile, projectile.func_226277_ct_(), projectile.func_226278_cu_(), projectile.func_226281_cx_(), radius);
        }
    }

    /**
     * Sends to every client, but only when the entity's world is a ServerWorld. The message gets
     * -1 for each coordinate and the entity's func_145782_y() value through setMoving.
     */
    public static void playAttenuableSoundToClientMoving(SoundEvent sound, Entity entity)
    {
        if(entity.field_70170_p instanceof ServerWorld)
        {
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new PlaySoundToClientMessage(sound, -1.0, -1.0, -1.0).setMoving(entity.func_145782_y()));
        }
    }

    /**
     * Has no world check, unlike the moving variant; createExplosion calls it only inside its
     * ServerWorld branch.
     */
    public static void playAttenuableSoundToClient(SoundEvent sound, double x, double y, double z)
    {
        AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new PlaySoundToClientMessage(sound, x, y, z));
    }

    /**
     * Constructing ExplosionForBlocks runs the whole explosion, so the instance is not kept.
     */
    public static void createExplosionForBlocks(World world, Entity exploder, double posX, double posY, double posZ, float size)
    {
        new AVAWeaponUtil.ExplosionForBlocks(world, exploder, posX, posY, posZ, size);
    }

    /**Attacks an entity based on the friendly fire rules*/
    @SuppressWarnings("deprecation")
    public static boolean attackEntityDependAllyDamage(Entity entity, EntityDamageSource damageSource, float amount)
    {
        // Friendly-fire settings are read from the target's world.
        IWorldData cap = WorldData.getCap(entity.field_70170_p);
        Entity owner = damageSource.func_76346_g();
        // Hitting oneself never counts as ally damage, and a source with no owner is never treated
        // as an ally.
        boolean isAlly = owner != null && entity.func_184191_r(owner) && owner != entity;
        if(!cap.isFriendlyFireAllowed() && isAlly)
        {
            // Returning false here also makes createExplosion skip extraAction for the blocked
            // entity.
            return false;
        }
        // Ally hits are cut to a quarter when reduction is enabled: 20 becomes 5 once attackEntity
        // applies the modifier.
        float modifier = isAlly && cap.isFriendlyFireReduced() ? 0.25f : 1f;
        return attackEntity(entity, damageSource, amount, modifier);
    }

    /**
     * The owner's bonus is added before the modifier is applied, so the modifier scales the bonus
     * too: amount 10, bonus 2 and modifier 0.25 give (10 + 2) × 0.25 = 3.
     */
    public static boolean attackEntity(Entity target, EntityDamageSource damageSource, float amount, float modifier)
    {
        Entity entity = damageSource.func_76346_g();
        if(entity instanceof PlayerEntity)
        {
            // Player owners add getAttackDamageBoost() from their PlayerAction capability.
            amount += (float) PlayerAction.getCap(((PlayerEntity) entity)).getAttackDamageBoost();
        }
        else if(entity instanceof AVAHostileEntity)
        {
            ModifiableAttributeInstance attackDamage = ((AVAHostileEntity) entity).func_110148_a(Attributes.field_233823_f_);
            // AVAHostileEntity owners add func_111126_e() of their Attributes.field_233823_f_
            // instance, or nothing if that instance is null.
            amount = attackDamage != null ? (float) (amount + attackDamage.func_111126_e()) : amount;
        }

        // An EndermanEntity hit by an IWeapon source gets a new source from causeDamageDirect,
        // built from the same owner and weapon.
        if(target instanceof EndermanEntity && damageSource instanceof AVADamageSource.IWeapon)
        {
            damageSource = AVADamageSource.causeDamageDirect(damageSource.func_76346_g(), ((AVADamageSource.IWeapon) damageSource).getWeapon());
        }
        amount *= modifier;
        // The result is whatever func_70097_a returns for the scaled amount and the source, which
        // may have been replaced.
        return target.func_70097_a(damageSource, amount);
    }

    /**
     * Gets the first point on the target that can be seen from the attacker's position
     * @param attacker the attacker
     * @param target the aimed entity
     * @return a vector, null if no point can be seen
     */
    @Nullable
    public static Vector3d canBeSeen(Entity attacker, Entity target){
        // Uses the attacker's own world and position, with the target's position as the base for
        // the height samples.
        return canBeSeen(attacker, target, attacker.field_70170_p, attacker.func_213303_ch(), target.func_213303_ch());
    }

    /**
     * Gets the first point on the target, from its feet up to its top, that can be seen from the given position
     * @param attacker the attacker, nullable
     * @param target the aimed entity
     * @return a vector, null if no point can be seen
     */
    @Nullable
    public static Vector3d canBeSeen(@Nullable Entity attacker, Entity target, World world, Vector3d attackerFrom, Vector3d targetDestination)
    {
        for(int i = 0; i < 3; i++)
        {
            // Samples the base, half of func_213302_cg() and the full value, in that order. For
            // 1.8 the offsets are 0, 0.9 and 1.8, and the first point with a clear ray is
            // returned.
            Vector3d dest = targetDestination.func_72441_c(0, target.func_213302_cg() / 2F * i, 0);
            if (canBeSeen(world, attackerFrom, dest, attacker))
            {
                return dest;
            }
        }
        return null;
    }

    public static boolean canBeSeen(World world, Vector3d from, Vector3d to, @Nullable Entity attacker)
    {
        // The ray is stopped by block colliders and ignores fluids; any result type other than
        // BLOCK counts as visible.
        return world.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, attacker)).func_216346_c() != RayTraceResult.Type.BLOCK;
    }

    /**
     * Explosion subclass that keeps its own position, size, exploder and affected list, because
     * its overridden methods read these fields. It finds blocks by casting rays from the centre,
     * limited to within size of the exploder, then breaks them and spawns their merged drops.
     */
    public static class ExplosionForBlocks extends Explosion
    {
        /**
         * Shared by every explosion whose exploder is null.
         */
        private static final ExplosionContext DEFAULT_CONTEXT = new ExplosionContext();
        private final World world;
        private final double x;
        private final double y;
        private final double z;
        @Nullable
        private final Entity exploder;
        private final float size;
        private final ExplosionContext context;
        /**
         * Filled by func_77278_a, consumed by doExplosionB, cleared by func_180342_d and returned
         * live by func_180343_e.
         */
        private final List<BlockPos> affectedBlockPositions = Lists.newArrayList();
        private final Vector3d position;

        public ExplosionForBlocks(World worldIn, @Nullable Entity entityIn, double x, double y, double z, float size)
        {
            // The superclass receives null for its two middle arguments and Mode.DESTROY.
            super(worldIn, entityIn, null, null, x, y, z, size, false, Mode.DESTROY);
            this.world = worldIn;
            this.exploder = entityIn;
            this.size = size;
            this.x = x;
            this.y = y;
            this.z = z;
            this.context = this.getEntityExplosionContext(entityIn);
            position = new Vector3d(x, y ,z);
            // Proceeds only when ForgeEventFactory.onExplosionStart returns false, that is, when
            // the event was not cancelled. The block search must run first, because doExplosionB
            // reads the positions it collects.
            if(!ForgeEventFactory.onExplosionStart(worldIn, this))
            {
                func_77278_a();
                doExplosionB();
            }
        }

        private ExplosionContext getEntityExplosionContext(@Nullable Entity entity)
        {
            // A null exploder uses the shared DEFAULT_CONTEXT; otherwise each explosion gets a new
            // EntityExplosionContext for its exploder.
            return entity == null ? DEFAULT_CONTEXT : new EntityExplosionContext(entity);
        }

        public void func_77278_a()
        {
            Set<BlockPos> set = Sets.newHashSet();
            //cast rays from the surface of a 16x16x16 grid
            for (int j = 0; j < 16; ++j)
            {
                for (int k = 0; k < 16; ++k)
                {
                    for (int l = 0; l < 16; ++l)
                    {
                        // Only cells on the cube's outer shell start a ray: 16³ − 14³ = 4096 −
                        // 2744 = 1352 rays.
                        if (j == 0 || j == 15 || k == 0 || k == 15 || l == 0 || l == 15)
                        {
                            //direction components of the ray
                            double dirX = j / 15.0F * 2.0F - 1.0F;
                            // Each index from 0 to 15 maps onto -1 to 1 (0 gives -1 and 15 gives
                            // 1), so after normalising, the rays fan out from the centre toward
                            // the cube's surface.
                            double dirY = k / 15.0F * 2.0F - 1.0F;
                            double dirZ = l / 15.0F * 2.0F - 1.0F;
                            //length of the direction
                            double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                            //normalize the direction
                            dirX = dirX / length;
                            dirY = dirY / length;
                            dirZ = dirZ / length;
                            // Starting strength is a random 0.7 to 1.3 times size, so a size of 4
                            // gives 2.8 to 5.2.
                            float strength = this.size * (0.7F + this.world.field_73012_v.nextFloat() * 0.6F);
                            double x = this.x;
                            double y = this.y;
                            double z = this.z;
                            //keep expanding
                            for (; strength > 0.0F; strength -= 0.22500001F)
                            {
                                // Each step checks the current point, moves 0.3 blocks and costs
                                // 0.225. Where the context returns a value r, it costs (r + 0.3) ×
                                // 0.3 more. A ray of strength 4 through air checks 18 points,
                                // reaching 5.1 blocks out.
                                BlockPos blockpos = new BlockPos(x, y, z);
                                BlockState blockstate = this.world.func_180495_p(blockpos);
                                FluidState fluidstate = this.world.func_204610_c(blockpos);
                                Optional<Float> optional = this.context.func_230312_a_(this, this.world, blockpos, blockstate, fluidstate);
                                if (optional.isPresent())
                                {
                                    strength -= (optional.get() + 0.3F) * 0.3F;
                                }

                                // A block is added only if strength stays positive after its cost,
                                // the context accepts it, an exploder exists, and the block's
                                // corner coordinate lies within size of the exploder's position.
                                // With a null exploder, nothing is added.
                                if (strength > 0.0F && this.context.func_230311_a_(this, this.world, blockpos, blockstate, strength) && this.exploder != null
                                        && this.exploder.func_213303_ch().func_72438_d(new Vector3d(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p())) <= this.size)
                                {
                                    set.add(blockpos);
                                }
                                x += dirX * (double) 0.3F;
                                y += dirY * (double) 0.3F;
                                z += dirZ * (double) 0.3F;
                            }
                        }
                    }
                }
            }

            // The set keeps each block once, however many rays reached it.
            this.affectedBlockPositions.addAll(set);
        }

        public void doExplosionB()
        {
            ObjectArrayList<Pair<ItemStack, BlockPos>> drops = new ObjectArrayList<>();
            // Blocks are processed in a random order drawn from the world's random.
            Collections.shuffle(this.affectedBlockPositions, this.world.field_73012_v);
            for(BlockPos blockpos : this.affectedBlockPositions)
            {
                BlockState blockstate = this.world.func_180495_p(blockpos);
                // Positions that are air when this loop reaches them are skipped.
                if (!blockstate.isAir(this.world, blockpos))
                {
                    BlockPos immutablePos = blockpos.func_185334_h();
                    this.world.func_217381_Z().func_76320_a("explosion_blocks");
                    // Loot is collected only in a ServerWorld and when canDropFromExplosion allows
                    // it, but the block is exploded either way.
                    if (blockstate.canDropFromExplosion(this.world, blockpos, this) && this.world instanceof ServerWorld)
                    {
                        TileEntity tileentity = blockstate.hasTileEntity() ? this.world.func_175625_s(blockpos) : null;
                        LootContext.Builder lootBuilder = (new LootContext.Builder((ServerWorld)this.world)).func_216023_a(this.world.field_73012_v).func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(blockpos)).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, this.exploder);
                        // The explosion size goes into the loot context under
                        // LootParameters.field_216290_j.
                        lootBuilder.func_216015_a(LootParameters.field_216290_j, this.size);
                        blockstate.func_215693_a(lootBuilder).forEach((stack) ->
                        {
                            // Drops are merged as they are collected and spawned only after every
                            // block has been handled.
                            handleExplosionDrops(drops, stack, immutablePos);
                        });
                    }

                    blockstate.onBlockExploded(this.world, blockpos, this);
                    this.world.func_217381_Z().func_76319_b();
                }
            }

            for(Pair<ItemStack, BlockPos> pair : drops)
            {
                // Each merged stack is spawned at the position of the first block that produced
                // it.
                Block.func_180635_a(this.world, pair.getSecond(), pair.getFirst());
            }

        }

        /**
         * Merges stack into earlier matching entries using ItemEntity.func_226533_a_ with 16 as
         * its last argument, and returns as soon as func_190926_b() is true for stack. Whatever is
         * left becomes a new entry at pos.
         */
        private static void handleExplosionDrops(ObjectArrayList<Pair<ItemStack, BlockPos>> dropPositionArray, ItemStack stack, BlockPos pos)
        {
            int i = dropPositionArray.size();
            for(int j = 0; j < i; ++j)
            {
                Pair<ItemStack, BlockPos> pair = dropPositionArray.get(j);
                ItemStack itemstack = pair.getFirst();
                if (ItemEntity.func_226532_a_(itemstack, stack))
                {
                    dropPositionArray.set(j, Pair.of(ItemEntity.func_226533_a_(itemstack, stack, 16), pair.getSecond()));
                    if (stack.func_190926_b())
                    {
                        return;
                    }
                }
            }

            dropPositionArray.add(Pair.of(stack, pos));
        }

        public void func_180342_d()
        {
            // Empties the list in place.
            this.affectedBlockPositions.clear();
        }

        public List<BlockPos> func_180343_e()
        {
            // Returns the live list rather than a copy.
            return affectedBlockPositions;
        }

        public Vector3d getPosition()
        {
            return position;
        }

        @Nullable
        public Entity getExploder()
        {
            return exploder;
        }
    }
}
