package ixtevan.ava.misc.cap;

import net.minecraft.entity.player.PlayerEntity;

import ixtevan.ava.misc.HurtInfo;
import ixtevan.ava.misc.KillTips;

/**
 * Per-player state: gun handling (aiming, firing, recoil, spread, shake), the crosshair flag, the
 * UAV mark, the flash, the boosts, night vision and the HUD's hurt and kill lists.
 */
public interface IPlayerAction
{
    boolean isAiming();
    void setAiming(boolean aiming);
    boolean isFiring();
    void setFiring(boolean firing);
    float getRecoil();
    void setRecoil(float recoil);
    float getSpread();
    void setSpread(float spread);
    float getShake();
    void setShake(float shake);
    boolean shouldRenderCrosshair();
    void setShouldRenderCrosshair(boolean render);
    int getUAVDuration();
    /** The player is the one marked: it glows while the duration is above zero. */
    void setUAVDuration(PlayerEntity player, int duration);
    int getFlashDuration();
    void setFlashDuration(int duration);
    int getAttackDamageBoost();
    void setAttackDamageBoost(int boost);
    int getHealthBoost();
    void setHealthBoost(int boost);
    boolean isNightVisionActivated();
    void setNightVisionActivated(boolean activated);
    int getNightVisionBattery();
    void setNightVisionBattery(int battery);
    HurtInfo getHurtInfo();
    KillTips getKillTips();
    void addKillTip(KillTips.KillTip tip);
}
