// Stand-in for Minecraft (host), not its code: what caused some damage.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class DamageSource {
    /**
     * These sources carry only a name here, while in the game drown, fall and magic damage also
     * bypass armour.
     */
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76376_m = new DamageSource("magic");
    public final String field_76373_n;

    public DamageSource(String type) { this.field_76373_n = type; }

    @Nullable
    public Entity func_76346_g() { return null; }

    @Nullable
    public Entity func_76364_f() { return func_76346_g(); }

    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

    @Override
    public String toString() { return field_76373_n; }
}
