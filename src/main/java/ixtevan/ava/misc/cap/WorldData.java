/*
 * Holds one world's settings as a Forge capability: friendly fire, reduced friendly fire, glass
 * breaking, pitch refund, the crosshair and a kit-drop chance. Callers get the instance through
 * getCap, which asks the world for CAPABILITY, and then read or change it with the plain getters
 * and setters. Storage turns the six values into one CompoundNBT and back again.
 * SyncCapabilityDataMessage reuses that same storage to copy a server world's values into a client
 * world.
 */
package ixtevan.ava.misc.cap;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class WorldData implements IWorldData
{
    @CapabilityInject(IWorldData.class)
    public static Capability<IWorldData> CAPABILITY = null;

    /**
     * These defaults are what a world holds before readNBT loads saved values: friendly fire off
     * and not reduced, glass breakable, and both pitch refund and crosshair on.
     */
    private boolean friendlyFireAllowed = false;
    private boolean friendlyFireReduced = false;
    private boolean glassDestroyable = true;
    private boolean pitchRefund = true;
    private boolean renderCrosshair = true;
    // A quarter of the monster deaths drop a kit, as CommonForgeEventBus reads it.
    private float mobDropsKitsChance = 0.25F;

    /**
     * An empty LazyOptional throws IllegalStateException instead of yielding null, so every caller
     * can use the result without a null check.
     */
    public static IWorldData getCap(World world)
    {
        return world.getCapability(CAPABILITY).orElseThrow(IllegalStateException::new);
    }

    public boolean isFriendlyFireAllowed() { return friendlyFireAllowed; }
    public void setFriendlyFireAllowed(boolean allowed) { this.friendlyFireAllowed = allowed; }
    public boolean isFriendlyFireReduced() { return friendlyFireReduced; }
    public void setFriendlyFireReduced(boolean reduced) { this.friendlyFireReduced = reduced; }
    public boolean isGlassDestroyable() { return glassDestroyable; }
    public void setGlassDestroyable(boolean destroyable) { this.glassDestroyable = destroyable; }
    public boolean shouldPitchRefund() { return pitchRefund; }
    public void setPitchRefund(boolean refund) { this.pitchRefund = refund; }
    public boolean shouldRenderCrosshair() { return renderCrosshair; }
    public void setShouldRenderCrosshair(boolean render) { this.renderCrosshair = render; }
    public float getMobDropsKitsChance() { return mobDropsKitsChance; }
    public void setMobDropsKitsChance(float chance) { this.mobDropsKitsChance = chance; }

    /** The whole world data is saved with the world, and is what SyncCapabilityDataMessage carries. */
    public static class Storage implements Capability.IStorage<IWorldData>
    {
        /**
         * Each key written here must match its key in readNBT, because renaming one side alone
         * makes that setting read a key that was never written.
         */
        @Override
        public INBT writeNBT(Capability<IWorldData> capability, IWorldData instance, Direction side)
        {
            CompoundNBT compound = new CompoundNBT();
            compound.func_74757_a("friendlyfire", instance.isFriendlyFireAllowed());
            compound.func_74757_a("reducedfriendlyfire", instance.isFriendlyFireReduced());
            compound.func_74757_a("glass", instance.isGlassDestroyable());
            compound.func_74757_a("pitchrefund", instance.shouldPitchRefund());
            compound.func_74757_a("crosshair", instance.shouldRenderCrosshair());
            // The chance is the only value that is not a boolean, so it is written with
            // func_74776_a and read back with func_74760_g.
            compound.func_74776_a("kitchance", instance.getMobDropsKitsChance());
            return compound;
        }

        @Override
        public void readNBT(Capability<IWorldData> capability, IWorldData instance, Direction side, INBT nbt)
        {
            // The cast assumes the tag came from writeNBT, and any other INBT type throws
            // ClassCastException.
            CompoundNBT compound = (CompoundNBT) nbt;
            instance.setFriendlyFireAllowed(compound.func_74767_n("friendlyfire"));
            instance.setFriendlyFireReduced(compound.func_74767_n("reducedfriendlyfire"));
            instance.setGlassDestroyable(compound.func_74767_n("glass"));
            instance.setPitchRefund(compound.func_74767_n("pitchrefund"));
            instance.setShouldRenderCrosshair(compound.func_74767_n("crosshair"));
            instance.setMobDropsKitsChance(compound.func_74760_g("kitchance"));
        }
    }
}
