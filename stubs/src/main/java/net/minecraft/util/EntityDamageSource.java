// Stand-in for Minecraft (host), not its code: damage caused by an entity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity field_76386_o;

    public EntityDamageSource(String type, @Nullable Entity source) {
        super(type);
        this.field_76386_o = source;
    }

    @Nullable
    @Override
    public Entity func_76346_g() { return field_76386_o; }

    @Override
    public String toString() { return field_76373_n + (field_76386_o == null ? "" : " by " + field_76386_o); }
}
