/*
 * Implements a gun item whose ammo, fire cooldown, fire animation, run animation, interaction and
 * reload progress are integer counters in the stack's tag, with the stack's damage value kept at
 * the number of spent rounds. The constructor turns raw Properties numbers into tick, damage and
 * spread units. The per-tick inventory callback advances the counters and calls reload once the
 * reload counter reaches reloadTime. fire checks firable, spawns a BulletEntity, pushes spread,
 * recoil and shake into the player's IPlayerAction capability, spends a round and calls preReload
 * when the gun is empty. Guns built with a master register in that master's subGuns list.
 */
package ixtevan.ava.items.guns;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.entities.livings.GunGuardEntity;
import ixtevan.ava.entities.scanhits.BulletEntity;
import ixtevan.ava.items.miscs.AmmoKit;
import ixtevan.ava.items.miscs.IHasRecipe;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.AVAWeaponUtil;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.renderers.ICustomBakedModelGetter;

/**
 * The gun item that every weapon variant extends; stats are final after construction, so two guns
 * differ only through their Properties.
 */
public class AVAItemGun extends Item implements IHasRecipe {

    protected final int range;
    protected final float damage;
    protected final int ticksPerShot;
    /**
     * Public, unlike the other stats; when Properties leaves it at 0 the constructor copies the
     * derived stability into it.
     */
    public final float recoilRefund;
    protected final int maxAmmo;
    protected final Item magazineType;
    protected final float stability;
    protected final float accuracy;
    protected final int reloadTime;
    protected SoundEvent shootSound;
    protected SoundEvent reloadSound;
    protected SoundEvent scopeSound;
    protected ScopeTypes scopeType;
    protected final boolean auto;
    protected boolean hasCrosshair;
    protected final boolean requireAim;
    protected final boolean reloadInteractable;
    protected float mobility;
    protected float initialAccuracy;
    protected final boolean silenced;
    protected final int fireAnimation;
    protected final Recipe recipe;
    protected final int heldAnimation;
    protected final int runAnimation;
    /**
     * For a master gun this list holds the master itself first, then each gun later built with
     * skinned(master). A skinned gun's own list stays empty.
     */
    public ArrayList<AVAItemGun> subGuns = new ArrayList<>();
    protected final Properties properties;
    /**
     * Points to this gun itself when no master was given, which is what isMaster tests.
     */
    protected final AVAItemGun master;

    public AVAItemGun(Properties gunProperties, Recipe recipe) {
        // The stack size is 1 and the maximum damage is maxAmmo, so the damage value can count
        // spent rounds from 0 up to maxAmmo.
        super(new Item.Properties().func_200917_a(1).func_200916_a(AVAItemGroups.MAIN).func_200918_c(gunProperties.maxAmmo));
        this.properties = gunProperties;
        this.magazineType = gunProperties.magazineType;
        this.maxAmmo = gunProperties.maxAmmo;
        // With the Properties defaults (range 70, damage 5, speed 7.5, stability 50, accuracy 50,
        // reloadTime 1): range = 105, damage = 1, ticksPerShot = round(2.67) = 3, stability = 25 /
        // 25.64 ≈ 0.975, accuracy = 56.52 / 175 ≈ 0.323, and reloadTime = 20 ticks.
        this.range = Math.round(gunProperties.range * 1.5F);
        this.damage = gunProperties.damage / 5.0F;
        this.ticksPerShot = Math.round(20.0F / gunProperties.speed);
        // A higher raw stability gives a smaller derived value, and the derived value scales
        // recoil, shake and the spread cap. A raw stability of 0 divides by zero.
        this.stability = 25.0F / (gunProperties.stability / 1.95F);
        this.accuracy = (100.0F - gunProperties.accuracy / 1.15F) / 175.0F;
        this.reloadTime = Math.round(gunProperties.reloadTime * 20.0F);
        this.shootSound = gunProperties.shootSound;
        this.reloadSound = gunProperties.reloadSound;
        this.scopeSound = gunProperties.scopeSound;
        this.scopeType = gunProperties.scopeType;
        this.auto = gunProperties.auto;
        this.hasCrosshair = gunProperties.hasCrosshair;
        this.requireAim = gunProperties.requireAim;
        this.reloadInteractable = gunProperties.reloadInteractable;
        this.mobility = gunProperties.mobility;
        this.heldAnimation = gunProperties.heldAnimation;
        this.runAnimation = gunProperties.runAnimation;
        // The -1 default means "same as accuracy"; any other value is converted with the same
        // formula as accuracy.
        this.initialAccuracy = gunProperties.initialAccuracy == -1.0F ? this.accuracy : (100.0F - gunProperties.initialAccuracy / 1.15F) / 175.0F;
        this.silenced = gunProperties.silenced;
        // The -1 default makes the fire animation last exactly one shot interval, ticksPerShot.
        this.fireAnimation = gunProperties.fireAnimation == -1 ? this.ticksPerShot : gunProperties.fireAnimation;
        this.recipe = recipe;

        // Registration happens here in the constructor, so a master must be constructed before any
        // gun that names it.
        if (gunProperties.master != null) {
            this.master = gunProperties.master;
            gunProperties.master.subGuns.add(this);
        }
        else {
            this.master = this;
            this.subGuns.add(this);
        }

        this.recoilRefund = gunProperties.recoilRefund == 0.0F ? this.stability : gunProperties.recoilRefund;


        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        // The modifier under field_185050_h adds Integer.MAX_VALUE to the attribute
        // field_233825_h_.
        map.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier", (double) Integer.MAX_VALUE, AttributeModifier.Operation.ADDITION));
        // The speed modifier adds (mobility - 100) / 600. The default mobility of 1 gives -0.165,
        // and mobility 100 gives 0.
        map.put(Attributes.field_233821_d_, new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Speed modifier", (-100.0F + mobility) / 600.0D,  AttributeModifier.Operation.ADDITION));
        attributeModifiers = map.build();
    }

    /**
     * Runs for a gun stack held by a living player. It ticks the counters in a fixed order: run,
     * ammo/damage sync, fire cooldown, fire animation, interact, then reload.
     */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (entityIn.func_70089_S() && entityIn instanceof PlayerEntity) {
            CompoundNBT compound = this.initTags(stack);
            PlayerEntity player = (PlayerEntity) entityIn;
            IPlayerAction capability = PlayerAction.getCap(player);
            // Putting the gun away cancels any reload in progress and the run animation.
            if (!isSelected) {
                compound.func_74768_a("reload", 0);
                compound.func_74768_a("run", 0);
            }
            else {
                // Running starts only when the run and reload counters are both 0 and the
                // capability is not firing. The three player flags are tested as shown.
                if (player.func_70051_ag() && player.func_233570_aj_() && !player.func_225608_bj_() && compound.func_74762_e("run") == 0 && compound.func_74762_e("reload") == 0 && !capability.isFiring()) {
                    compound.func_74768_a("run", 1);
                }
                else if ((!player.func_70051_ag() || !player.func_233570_aj_() || player.func_225608_bj_() || compound.func_74762_e("reload") != 0 || capability.isFiring()) && compound.func_74762_e("run") != 0) {
                    compound.func_74768_a("run", 0);
                }
                if (compound.func_74762_e("run") > 0) {
                    // The run counter loops 1, 2, …, 12, 1, …, so it acts as a 12-tick animation
                    // cycle while it is non-zero.
                    if (compound.func_74762_e("run") >= 12) {
                        compound.func_74768_a("run", 1);
                    }
                    else {
                        compound.func_74768_a("run", compound.func_74762_e("run") + 1);
                    }
                }
            }
            // If the ammo tag and the damage value disagree, the tag wins and the damage is
            // rewritten as maxAmmo - ammo.
            if (compound.func_74762_e("ammo") != stack.func_77958_k() - getDamage(stack)) {
                stack.func_196085_b(this.maxAmmo - compound.func_74762_e("ammo"));
            }
            // The "ticks" counter is set to ticksPerShot by fire, and firable refuses to fire
            // until this countdown reaches 0.
            if (compound.func_74762_e("ticks") > 0) {
                compound.func_74768_a("ticks", compound.func_74762_e("ticks") - 1);
            }
            // The "fire" counter counts up from 1 and returns to 0 at fireAnimation. With the
            // default fireAnimation of 3 it stays non-zero for ticks 1 and 2.
            if (compound.func_74762_e("fire") > 0) {
                compound.func_74768_a("fire", compound.func_74762_e("fire") + 1);
                if (compound.func_74762_e("fire") >= fireAnimation) {
                    compound.func_74768_a("fire", 0);
                }
            }
            // While an interaction is active it clears the reload counter every tick, and the
            // interaction itself ends after one more tick.
            if (compound.func_74762_e("interact") > 0) {
                compound.func_74768_a("reload", 0);
                compound.func_74768_a("interact", compound.func_74762_e("interact") + 1);
                if (compound.func_74762_e("interact") >= 2) {
                    compound.func_74768_a("interact", 0);
                }
            }
            // Reload progress counts up from 1; the reload completes on the tick the counter
            // reaches reloadTime, which is 20 with the defaults.
            if (compound.func_74762_e("reload") > 0) {
                compound.func_74768_a("reload", compound.func_74762_e("reload") + 1);
                if (compound.func_74762_e("reload") >= this.reloadTime) {
                    this.reload(compound, (LivingEntity) entityIn, stack);
                }
            }
        }
    }

    //Reloads a gun and takes a magazine from the inventory.
    public void reload(CompoundNBT compound, LivingEntity shooter, ItemStack stack) {
        boolean isPlayer = shooter instanceof PlayerEntity;
        // Non-players and players with the flag firable calls isCreative skip the magazine check;
        // for them amount stays equal to need, so one pass fills the gun.
        while ((!isPlayer || this.getSlotForMagazine((PlayerEntity) shooter) != -1 || ((PlayerEntity) shooter).field_71075_bZ.field_75098_d) && compound.func_74762_e("ammo") < maxAmmo && (!reloadInteractable || compound.func_74762_e("interact") == 0)) {
            int need = stack.func_77952_i();
            int have = maxAmmo - need;
            int amount = need;
            if (isPlayer && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d) {
                int slot = this.getSlotForMagazine((PlayerEntity) shooter);
                if (slot == -1) {
                    break;
                }
                ItemStack mag = ((PlayerEntity) shooter).field_71071_by.func_70301_a(slot);
                boolean isAmmoKit = mag.func_77973_b() instanceof AmmoKit;
                // getSlotForMagazine also matches any AmmoKit, which is handled here instead of as
                // a magazine.
                if (isAmmoKit) {
                    // A kit without refillRequired supplies every missing round and is never used
                    // up.
                    if (!((AmmoKit) mag.func_77973_b()).refillRequired) {
                        amount = need;
                    }
                    else {
                        // A refillable kit gives its remaining charge, max damage minus damage. If
                        // that exceeds need, only need is drawn and added to its damage; otherwise
                        // the whole kit item is consumed.
                        amount = mag.func_77958_k() - mag.func_77952_i();
                        if (amount > need){
                            amount = need;
                            mag.func_196085_b(mag.func_77952_i() + amount);
                        }
                        else mag.func_190918_g(1);
                    }
                }
                else {
                    // A magazine's rounds are maxAmmo minus its damage, so a full magazine (damage
                    // 0) for a 30-round gun yields 30.
                    amount = maxAmmo - mag.func_77952_i();
                    // One magazine is split off a stack of several. When it holds more than
                    // needed, a new magazine with damage set to need goes back to the inventory,
                    // or is dropped at the shooter's position if the inventory has no room.
                    if (mag.func_190916_E() != 1) {
                        mag.func_190918_g(1);
                        ItemStack newMag = new ItemStack(magazineType);
                        if (amount > need) {
                            newMag.func_196085_b(need);
                            amount = need;
                            World world = shooter.field_70170_p;
                            if (!((PlayerEntity) shooter).field_71071_by.func_70441_a(newMag)) {
                                world.func_217376_c(new ItemEntity(world, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), newMag));
                            }
                        }
                    }
                    else {
                        // A single magazine is either drained in place by need or removed when it
                        // holds no more than is needed. Example: the gun has 5 of 30 loaded (need
                        // 25) and the magazine holds 10; the magazine is removed, ammo becomes 15,
                        // and the loop looks for another source.
                        if (amount > need) {
                            mag.func_196085_b(mag.func_77952_i() + need);
                            amount = need;
                        }
                        else {
                            mag.func_190918_g(1);
                        }
                    }
                }
            }
            compound.func_74768_a("ammo", amount + have);
            stack.func_196085_b(this.maxAmmo - (amount + have));
        }
        compound.func_74768_a("reload", 0);
    }

    /**
     * Convenience overload for shots with no target entity.
     */
    public void fire(World world, LivingEntity shooter, ItemStack stack) { this.fire(world, shooter, null, stack); }

    public void fire(World world, LivingEntity shooter, @Nullable LivingEntity target, ItemStack stack) {
        if (this.firable(shooter, stack)) {
            CompoundNBT compound = this.initTags(stack);
            // A reloadInteractable gun may fire mid-reload (see firable), and firing cancels that
            // reload.
            if (reloadInteractable) compound.func_74768_a("reload", 0);
            // Non-player shooters keep this fixed spread of 1.5, except that summonBullet lets a
            // GunGuardEntity adjust it.
            float spread = 1.5F;
            boolean isPlayer = shooter instanceof PlayerEntity;
            if (isPlayer) {
                PlayerEntity player = (PlayerEntity) shooter;
                IPlayerAction capability = PlayerAction.getCap(player);
                float multiplier = getMultiplier(player);
                // modify=true writes the new spread into the capability before the bullet is made,
                // so consecutive shots accumulate spread.
                spread = this.spread(capability, player, multiplier, true);
                if (!player.field_71075_bZ.field_75098_d) {
                    // Each shot by a player without the isCreative flag has a 1 in 35 chance, or 1
                    // in 100 when silenced, of passing the player to func_70624_b on every
                    // MonsterEntity within a box grown by 25 around the player.
                    if (field_77697_d.nextInt(silenced ? 100 : 35) == 0) {
                        for (MonsterEntity monster : world.func_225317_b(MonsterEntity.class, player.func_174813_aQ().func_186662_g(25.0D))) {
                            monster.func_70624_b(player);
                        }
                    }
                }
            }
            // The sound and the bullet are produced only when world.func_201670_d() is false.
            // Spread, recoil, shake and the counters below are updated on every call.
            if (!world.func_201670_d()) {
                AVAWeaponUtil.playAttenuableSoundToClientMoving(this.getShootSound(), shooter);
                this.summonBullet(world, shooter, target, spread);
            }
            if (isPlayer) {
                PlayerEntity player = (PlayerEntity) shooter;
                IPlayerAction capability = PlayerAction.getCap(player);
                float multiplier = this.getMultiplier(player);
                // Recoil runs before shake because shake scales with the recoil value just written
                // to the capability.
                this.recoil(capability, player, multiplier);
                this.shake(capability, player, multiplier);
            }
            compound.func_74768_a("ticks", ticksPerShot);
            compound.func_74768_a("fire", 1);
            // Only shooters without the isCreative flag spend rounds. The tag and the damage value
            // move together by one to keep the sync check in the tick callback quiet.
            if (!isPlayer || !((PlayerEntity) shooter).field_71075_bZ.field_75098_d) {
                compound.func_74768_a("ammo", compound.func_74762_e("ammo") - 1);
                stack.func_196085_b(stack.func_77952_i() + 1);
            }
            // An emptied gun starts reloading at once if a magazine, a kit or the isCreative flag
            // allows it.
            if (compound.func_74762_e("ammo") == 0 && this.reloadable(shooter, stack)) {
                this.preReload(shooter, stack);
            }
        }
    }

    /**
     * The multiplier scales spread, recoil and shake. It is x1.95 when func_233570_aj_ is false
     * and x0.55 when func_225608_bj_ is true; both at once give 1.0725.
     */
    public float getMultiplier(PlayerEntity player) {
        float multiplier = 1.0F;
        if (!player.func_233570_aj_()) multiplier *= 1.95;
        if (player.func_225608_bj_()) multiplier *= 0.55;
        return multiplier;
    }

    protected void summonBullet(World world, LivingEntity shooter, float spread) {
        summonBullet(world, shooter, null, spread);
    }

    protected void summonBullet(World world, LivingEntity shooter, @Nullable LivingEntity target, float spread) {
        // A GunGuardEntity may replace the spread it was given; every other shooter uses it
        // unchanged.
        if (shooter instanceof GunGuardEntity) spread = ((GunGuardEntity)shooter).getSpread(spread);
        BulletEntity bullet = new BulletEntity(world, shooter, this, range, damage, spread);

        // With a target the bullet is aimed through fromMob instead of only from the shooter's
        // facing.
        if (target != null) bullet.fromMob(target);

        //Summon the bullet to the world.
        world.func_217376_c(bullet);
    }

    /**
     * Does nothing unless reloadable passes. It starts the reload counter at 1 for the tick
     * callback, cancels the fire animation and ends aiming.
     */
    public void preReload(LivingEntity shooter, ItemStack stack) {
        CompoundNBT compound = this.initTags(stack);
        if (this.reloadable(shooter, stack)) {
            shooter.func_130014_f_().func_217384_a(null, shooter, this.getReloadSound(), SoundCategory.PLAYERS, 1.0F, 1.0F);
            compound.func_74768_a("reload", 1);
            compound.func_74768_a("fire", 0);
            if (shooter instanceof PlayerEntity) {
                IPlayerAction capability = PlayerAction.getCap((PlayerEntity) shooter);
                if (capability.isAiming()) {
                    capability.setAiming(false);
                }
            }
        }
    }

    //Spread when shot and updates in capability.
    public float spread(IPlayerAction capability, PlayerEntity player, float multiplier, boolean modify) {
        // Each shot adds 0.35 x accuracy x multiplier to the stored spread. With default stats and
        // a multiplier of 1, the first shot gives 0 + 0.113 + 0.5 x 0.323 ≈ 0.275.
        float spread = capability.getSpread() + accuracy * multiplier * 0.35F;
        // The initial-accuracy bonus applies only when no spread is stored yet. That branch also
        // skips the stability cap below.
        if (capability.getSpread() <= 0.0F && !this.requireAim) spread += initialAccuracy * multiplier * 0.5F;
        else if (this.requireAim) {
            if (capability.isAiming() && player.func_233570_aj_()) {
                spread = accuracy * multiplier;
            }
            else {
                spread = 5.0F * multiplier;
            }
        }
        else {
            // The cap is stability x 2.25, about 2.19 with the default stability.
            spread = Math.min(spread, this.stability * 2.25F);
        }
        if (modify) {
            capability.setSpread(spread);
        }
        return spread;
    }

    //Player pitch change due to recoil when shot and updates in capability.
    public void recoil(IPlayerAction capability, PlayerEntity player, float multiplier) {
        // The kick grows with the stored recoil. With stability 0.975 and no stored recoil, pitch
        // = -0.4875 - 0.04875 ≈ -0.536, which becomes the new stored recoil.
        float pitch = -1.0F * capability.getRecoil() * stability * 0.155F - stability / 2.0F;
        if (capability.getRecoil() == 0.0F) pitch -= stability / 20.0F;
        pitch *= multiplier;
        float recoil = capability.getRecoil() + Math.abs(pitch);
        // Stored recoil never exceeds the smaller of stability x 17 and 20 (16.575 with defaults).
        // At the cap, pitch is cut to the remaining headroom, so the view stops climbing.
        if (recoil > stability * 17.0F || recoil > 20.0F) {
            recoil = Math.min(stability * 17.0F, 20.0F);
            pitch = (recoil - capability.getRecoil()) * -1.0F;
        }
        capability.setRecoil(recoil);
        // A negative pitch is added, so each shot decreases field_70125_A by the recoil step.
        player.field_70125_A += pitch;
    }

    //Player yaw change due to shaking when shot and updates in capability.
    public void shake(IPlayerAction capability, PlayerEntity player, float multiplier) {
        // A random fraction of stability x recoil x 0.5 with a random sign, so there is no
        // sideways shake while the stored recoil is 0.
        float yaw = ((field_77697_d.nextFloat() * stability) * capability.getRecoil()) * 0.5F;
        yaw *= multiplier;
        yaw *= field_77697_d.nextBoolean() ? 1.0F : -1.0F;
        float shake = capability.getShake() + yaw;
        // Accumulated shake is clamped to ±stability x 6. The clamp takes its sign from the shake
        // stored before this shot, and yaw becomes the step that lands exactly on that bound.
        if (Math.abs(shake) > stability * 6.0F) {
            if (capability.getShake() > 0.0F) shake = stability * 6.0F;
            else shake = -stability * 6.0F;
            yaw = shake - capability.getShake();
        }
        capability.setShake(shake);
        player.field_70177_z += yaw;
    }

    public boolean firable(LivingEntity shooter, ItemStack stack) {
        CompoundNBT compound = this.initTags(stack);
        boolean isCreative = false;
        if (shooter instanceof PlayerEntity) {
            isCreative = ((PlayerEntity) shooter).field_71075_bZ.field_75098_d;
        }
        // A shot needs rounds or the isCreative flag, no reload in progress unless
        // reloadInteractable, and a finished "ticks" cooldown.
        return (compound.func_74762_e("ammo") > 0 || isCreative) && (compound.func_74762_e("reload") == 0 || this.reloadInteractable) && compound.func_74762_e("ticks") == 0;
    }

    public boolean reloadable(LivingEntity shooter, ItemStack stack) {
        CompoundNBT compound = this.initTags(stack);
        boolean hasMag = true;
        if (shooter instanceof PlayerEntity) {
            // Non-player shooters always count as having a magazine.
            hasMag = this.getSlotForMagazine((PlayerEntity) shooter) != -1 || ((PlayerEntity) shooter).field_71075_bZ.field_75098_d;
        }
        // A reload is refused while one is running, when the gun is full, or during an interaction
        // on reloadInteractable guns.
        return hasMag && compound.func_74762_e("reload") == 0 && compound.func_74762_e("ammo") < maxAmmo && (!reloadInteractable || compound.func_74762_e("interact") == 0);
    }

    //Get slot that has a magazine or ammo kit.
    protected int getSlotForMagazine(PlayerEntity player) {
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            if (player.field_71071_by.func_70301_a(i).func_77973_b() == this.magazineType || player.field_71071_by.func_70301_a(i).func_77973_b() instanceof AmmoKit) {
                return i;
            }
        }
        return -1;
    }

    //Initiate tags for further use
    public CompoundNBT initTags(ItemStack stack) {
        // Counters are seeded only when the stack has no tag at all; an existing tag is returned
        // as it is, and the same object is later modified in place.
        CompoundNBT compound;
        if (stack.func_77942_o()) {
            compound = stack.func_77978_p();
        }
        else {
            compound = new CompoundNBT();
            compound.func_74768_a("ammo", 0);
            compound.func_74768_a("fire", 0);
            compound.func_74768_a("interact", 0);
            compound.func_74768_a("run", 0);
            compound.func_74768_a("ticks", 0);
            compound.func_74768_a("reload", 0);
            stack.func_77982_d(compound);
        }
        return compound;
    }

    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.NONE;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return true;
    }

    /**
     * Returning true here and in onEntitySwing cancels the normal attack and swing handling, so a
     * gun deals no melee hits.
     */
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        return true;
    }

    /**
     * The re-equip animation plays only when the item itself changes, not when the tag counters
     * change each tick.
     */
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    private final Multimap<Attribute, AttributeModifier> attributeModifiers;
    protected static final UUID MOVEMENT_SPEED_MODIFIER = UUID.fromString("2A52D429-3349-462E-9191-78783205BFBE");

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        // The weapon and speed modifiers apply only in the main hand.
        return slot == EquipmentSlotType.MAINHAND ? attributeModifiers : super.getAttributeModifiers(slot, stack);
    }

    /**
     * modified=true returns the derived value used in combat; false returns the raw Properties
     * number, as the other get...(boolean) methods do.
     */
    public float getAccuracy(boolean modified) {
        return modified ? accuracy : properties.getAccuracy();
    }

    public float getStability(boolean modified) {
        return modified ? stability : properties.getStability();
    }

    public SoundEvent getShootSound() { return shootSound; }
    public SoundEvent getReloadSound() { return reloadSound; }
    public SoundEvent getScopeSound() { return scopeSound; }
    public ScopeTypes getScopeType() { return scopeType; }
    public boolean isAuto() { return auto; }
    public boolean hasCrosshair() { return hasCrosshair; }
    public boolean isReloadInteractable() { return reloadInteractable; }
    public int getMaxAmmo() { return maxAmmo; }
    public float getInitialAccuracy() { return initialAccuracy; }
    public float getDamage(boolean modified) {return modified ? damage : properties.getDamage();}
    public int getRange(boolean modified) { return modified ? range : properties.getRange();}
    /**
     * When modified is true this returns ticksPerShot, not a rate, so a larger value means slower
     * fire.
     */
    public float getAttackSpeed(boolean modified) { return modified ? ticksPerShot :  properties.getSpeed();}
    public int getFireAnimation() { return fireAnimation; }
    public int getReloadTime() { return reloadTime; }
    public int getHeldAnimation() {
        return heldAnimation;
    }
    public int getRunAnimation() {
        return runAnimation;
    }
    public Item getMagazineType() { return magazineType; }
    public ArrayList<AVAItemGun> getSubGuns() { return subGuns; }
    public AVAItemGun getMaster() { return master; }
    public boolean isMaster() { return this == master; }
    @Override
    public Recipe getRecipe() { return recipe; }

    @OnlyIn(Dist.CLIENT)
    private ICustomBakedModelGetter bakedModelgetter;

    @OnlyIn(Dist.CLIENT)
    public IBakedModel getCustomModel(IBakedModel originalBakedModel) {
        return this.bakedModelgetter == null ? null : this.bakedModelgetter.getBakedModel(originalBakedModel);
    }

    @OnlyIn(Dist.CLIENT)
    public void setCustomModel(ICustomBakedModelGetter getter) {
        this.bakedModelgetter = getter;
    }

    @Override
    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        return false;
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {

        ItemStack stack = new ItemStack(this);
        // Creative-tab stacks start with damage at max, meaning every round is spent; a fresh
        // tag's ammo of 0 agrees with this, so the gun appears empty.
        stack.func_196085_b(stack.func_77958_k());

        if (this.func_194125_a(group)) {
            items.add(stack);
        }
    }

    /**
     * Chainable builder of raw, unconverted stats; each setter returns the same instance. The
     * fields shown are the defaults used when a setter is not called.
     */
    public static class Properties {
        private Item magazineType = Items.field_151126_ay;
        private int maxAmmo = 30;
        private int range = 70;
        private float damage = 5.0F;
        private float speed = 7.5F;
        private float stability = 50.0F;
        private float accuracy = 50.0F;
        private float reloadTime = 1.0F;
        private SoundEvent shootSound = SoundEvents.field_187660_W;
        private SoundEvent reloadSound = SoundEvents.field_187692_g;
        private SoundEvent scopeSound = AVASounds.DEFAULT_AIM;
        private ScopeTypes scopeType = ScopeTypes.NONE;
        private boolean auto = true;
        private boolean hasCrosshair = true;
        private boolean requireAim = false;
        private boolean reloadInteractable = false;
        private float mobility = 1.0F;
        private int fireAnimation = -1;
        private int heldAnimation = 1;
        private int runAnimation = 1;
        private float initialAccuracy = -1.0F;
        private boolean silenced = false;
        private AVAItemGun master = null;
        /**
         * A value of 0 tells the gun to use its derived stability as the recoil refund.
         */
        private float recoilRefund = 0.0F;

        public Properties magazineType(Item magazineType) {
            this.magazineType = magazineType;
            return this;
        }

        public Properties maxAmmo(int amount) {
            this.maxAmmo = amount;
            return this;
        }

        public Properties range(int range) {
            this.range = range;
            return this;
        }

        public Properties damage(float damage) {
            this.damage = damage;
            return this;
        }

        public Properties speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Properties stability(float stability) {
            this.stability = stability;
            return this;
        }

        public Properties accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Properties reloadTime(float time) {
            this.reloadTime = time;
            return this;
        }

        public Properties shootSound(SoundEvent sound) {
            this.shootSound = sound;
            return this;
        }

        public Properties reloadSound(SoundEvent sound) {
            this.reloadSound = sound;
            return this;
        }

        public Properties scopeType(ScopeTypes type) {
            this.scopeType = type;
            return this;
        }

        public Properties manual() {
            this.auto = false;
            return this;
        }

        public Properties noCrosshair() {
            this.hasCrosshair = false;
            return this;
        }

        public Properties requireAim() {
            this.requireAim = true;
            return this;
        }

        public Properties reloadInteractable() {
            this.reloadInteractable = true;
            return this;
        }

        public Properties mobility(float mobility) {
            this.mobility = mobility;
            return this;
        }

        public Properties initialAccuracy(float accuracy) {
            this.initialAccuracy = accuracy;
            return this;
        }

        public Properties silenced() {
            this.silenced = true;
            return this;
        }

        public Properties fireAnimationTime(int ticks) {
            this.fireAnimation = ticks;
            return this;
        }

        public Properties heldAnimation(int value) {
            this.heldAnimation = value;
            return this;
        }

        public Properties runAnimation(int value) {
            this.runAnimation = value;
            return this;
        }

        /**
         * Makes the gun a sub of master; the gun's constructor adds it to master's subGuns.
         */
        public Properties skinned(AVAItemGun master) {
            this.master = master;
            return this;
        }

        public Properties recoilRefund(float value) {
            this.recoilRefund = value;
            return this;
        }

        public int getMaxAmmo() {
            return maxAmmo;
        }

        public int getRange() { return range; }

        public float getDamage() { return damage; }

        public float getStability() { return stability; }

        public float getAccuracy() { return accuracy; }

        public float getSpeed() { return speed; }
    }

    /**
     * Scope variants; magnification rises from 0 for NONE to 0.5 for MOSIN_NAGANT. Only M202, SR25
     * and MOSIN_NAGANT carry an overlay texture, and SR25 reuses the MOSIN_NAGANT overlay.
     */
    public enum ScopeTypes {
        NONE(null, 0.0F),
        GM94(null, 0.1F),
        X95R(null, 0.15F),
        M4A1(null, 0.25F),
        XM8(null, 0.3F),
        MK20(null, 0.35F),
        M202(M202_TEXTURE, 0.4F),
        SR25(MOSIN_NAGANT_TEXTURE, 0.45F),
        MOSIN_NAGANT(MOSIN_NAGANT_TEXTURE, 0.5F);

        @Nullable
        private final ResourceLocation texture;
        private final float magnification;

        ScopeTypes(@Nullable ResourceLocation texture, float magnification) {
            this.texture = texture;
            this.magnification = magnification;
        }

        @Nullable
        public ResourceLocation getTexture() {
            return texture;
        }
        public float getMagnification() {
            return magnification;
        }
    }

    /**
     * Overlay textures referenced by ScopeTypes entries.
     */
    public static final ResourceLocation MOSIN_NAGANT_TEXTURE = new ResourceLocation("ava:textures/overlay/mosin_nagant.png");

    public static final ResourceLocation M202_TEXTURE = new ResourceLocation("ava:textures/overlay/m202.png");
}
