/*
 * Keeps one per-world flag for whether the crosshair is drawn, reading it from and writing it to
 * an NBT compound under the "crosshair" key.
 */
package ixtevan.ava.misc;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.storage.WorldSavedData;

public class AVAWorldData extends WorldSavedData {


    /**
     * Starts true, so the crosshair is on until a stored value or the setter changes it.
     */
    public boolean shouldRenderCrosshair = true;

    public AVAWorldData(String name) {
        super(name);
    }


    public AVAWorldData() {
        this("avaworldData");
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {

            // Must use the same key that is written below.
            shouldRenderCrosshair = nbt.func_74767_n("crosshair");

    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        compound.func_74757_a("crosshair", shouldRenderCrosshair);
        return compound;
    }

    public void setShouldRenderCrosshair(boolean shouldRenderCrosshair) {
        this.shouldRenderCrosshair = shouldRenderCrosshair;
        // Runs after the field changes, so the new value is what gets written.
        func_76185_a();
    }

    public boolean ShouldRenderCrosshair() {
        return shouldRenderCrosshair;
    }

}
