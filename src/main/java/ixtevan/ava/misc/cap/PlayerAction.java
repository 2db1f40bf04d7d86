/*
 * Holds one player's gun-handling, HUD and boost state in plain fields, reached through getCap
 * from the capability attached by AVACapabilities. Almost every setter stores its value as given,
 * with no clamping. setUAVDuration also passes the player the flag for whether the duration is
 * above zero. Storage saves only the crosshair flag, the two boosts and the battery; aiming,
 * firing, recoil, spread, shake, the UAV and flash durations, night vision on/off and both HUD
 * lists start fresh after a load.
 */
package ixtevan.ava.misc.cap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

import ixtevan.ava.misc.HurtInfo;
import ixtevan.ava.misc.KillTips;

public class PlayerAction implements IPlayerAction
{
    /**
     * Stays null until Forge injects it after AVACapabilities.registerAll registers IPlayerAction.
     * Providers built before that would fail.
     */
    @CapabilityInject(IPlayerAction.class)
    public static Capability<IPlayerAction> CAPABILITY = null;
    /** The HUD lights one battery cell per 100. */
    public static final int MAX_NIGHT_VISION_BATTERY = 600;

    private boolean aiming;
    private boolean firing;
    private float recoil;
    private float spread;
    private float shake;
    /**
     * The crosshair starts on, and Storage keeps it across saves.
     */
    private boolean renderCrosshair = true;
    private int uavDuration;
    private int flashDuration;
    private int attackDamageBoost;
    private int healthBoost;
    private boolean nightVisionActivated;
    /**
     * A new player starts with a full battery: 600, which the HUD shows as six cells of 100.
     */
    private int nightVisionBattery = MAX_NIGHT_VISION_BATTERY;
    private final HurtInfo hurtInfo = new HurtInfo();
    private final KillTips killTips = new KillTips();

    public static IPlayerAction getCap(PlayerEntity player)
    {
        // Throws IllegalStateException when the player has no capability attached. Callers get an
        // instance or an exception, never null.
        return player.getCapability(CAPABILITY).orElseThrow(IllegalStateException::new);
    }

    public boolean isAiming() { return aiming; }
    public void setAiming(boolean aiming) { this.aiming = aiming; }
    public boolean isFiring() { return firing; }
    public void setFiring(boolean firing) { this.firing = firing; }
    public float getRecoil() { return recoil; }
    public void setRecoil(float recoil) { this.recoil = recoil; }
    public float getSpread() { return spread; }
    public void setSpread(float spread) { this.spread = spread; }
    public float getShake() { return shake; }
    public void setShake(float shake) { this.shake = shake; }
    public boolean shouldRenderCrosshair() { return renderCrosshair; }
    public void setShouldRenderCrosshair(boolean render) { this.renderCrosshair = render; }
    public int getUAVDuration() { return uavDuration; }

    public void setUAVDuration(PlayerEntity player, int duration)
    {
        this.uavDuration = duration;
        // The flag is recomputed from the new duration on every call. For example, setting 5
        // passes true and setting 0 passes false, so counting down to zero through this setter
        // turns the glow off.
        player.func_184195_f(duration > 0);
    }

    public int getFlashDuration() { return flashDuration; }
    /**
     * Flash duration, the boosts and the battery accept any int, including negatives.
     */
    public void setFlashDuration(int duration) { this.flashDuration = duration; }
    public int getAttackDamageBoost() { return attackDamageBoost; }
    public void setAttackDamageBoost(int boost) { this.attackDamageBoost = boost; }
    public int getHealthBoost() { return healthBoost; }
    public void setHealthBoost(int boost) { this.healthBoost = boost; }
    public boolean isNightVisionActivated() { return nightVisionActivated; }
    public void setNightVisionActivated(boolean activated) { this.nightVisionActivated = activated; }
    public int getNightVisionBattery() { return nightVisionBattery; }
    public void setNightVisionBattery(int battery) { this.nightVisionBattery = battery; }
    public HurtInfo getHurtInfo() { return hurtInfo; }
    public KillTips getKillTips() { return killTips; }
    /**
     * The tip goes into the same KillTips object that getKillTips returns, so the HUD sees it on
     * the next read.
     */
    public void addKillTip(KillTips.KillTip tip) { killTips.add(tip); }

    /** Saves what outlives a session: the crosshair flag, the boosts and the battery. */
    public static class Storage implements Capability.IStorage<IPlayerAction>
    {
        @Override
        public INBT writeNBT(Capability<IPlayerAction> capability, IPlayerAction instance, Direction side)
        {
            CompoundNBT compound = new CompoundNBT();
            // Only these four keys are written. Adding a field that should survive a save means
            // adding a key here and reading it back in readNBT.
            compound.func_74757_a("crosshair", instance.shouldRenderCrosshair());
            compound.func_74768_a("attackboost", instance.getAttackDamageBoost());
            compound.func_74768_a("healthboost", instance.getHealthBoost());
            compound.func_74768_a("battery", instance.getNightVisionBattery());
            return compound;
        }

        @Override
        public void readNBT(Capability<IPlayerAction> capability, IPlayerAction instance, Direction side, INBT nbt)
        {
            // The cast assumes writeNBT produced the tag. A tag of another NBT type would throw
            // ClassCastException.
            CompoundNBT compound = (CompoundNBT) nbt;
            // Each value is restored through its setter, so a saved battery level replaces the
            // full default set at construction.
            instance.setShouldRenderCrosshair(compound.func_74767_n("crosshair"));
            instance.setAttackDamageBoost(compound.func_74762_e("attackboost"));
            instance.setHealthBoost(compound.func_74762_e("healthboost"));
            instance.setNightVisionBattery(compound.func_74762_e("battery"));
        }
    }
}
