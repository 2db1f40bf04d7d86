package ixtevan.ava.misc.cap;

/**
 * Per-world rules: friendly fire, glass breaking, pitch refund after recoil, the crosshair and
 * the chance that a monster drops a kit.
 */
public interface IWorldData
{
    boolean isFriendlyFireAllowed();
    void setFriendlyFireAllowed(boolean allowed);
    boolean isFriendlyFireReduced();
    void setFriendlyFireReduced(boolean reduced);
    boolean isGlassDestroyable();
    void setGlassDestroyable(boolean destroyable);
    boolean shouldPitchRefund();
    void setPitchRefund(boolean refund);
    boolean shouldRenderCrosshair();
    void setShouldRenderCrosshair(boolean render);
    float getMobDropsKitsChance();
    void setMobDropsKitsChance(float chance);
}
