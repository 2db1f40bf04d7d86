/*
 * Builds damage sources that carry three things: the shooter as the true source, an optional
 * bullet or projectile as the immediate source, and the weapon item. Four static factories choose
 * the damage type string and whether there is an immediate entity. Anything holding the IWeapon
 * view can read back which weapon dealt the damage.
 */
package ixtevan.ava.misc;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.EntityDamageSource;

/**
 * Damage dealt with one of the mod's weapons: the true source is the shooter, the immediate one
 * the bullet or projectile, and the weapon is kept for the kill tips.
 */
public class AVADamageSource
{
    /**
     * The bullet entity is kept as the immediate source. causeBulletDamage uses the same
     * "ava.bullet" type with none.
     */
    public static AVAEntityDamageSource causeBulletDamageIndirect(@Nullable Entity shooter, Entity bullet, Item weapon)
    {
        return new AVAEntityDamageSource("ava.bullet", shooter, bullet, weapon);
    }

    public static AVAEntityDamageSource causeProjectileExplodeDamage(@Nullable Entity shooter, Entity projectile, Item weapon)
    {
        return new AVAEntityDamageSource("ava.explosion", shooter, projectile, weapon);
    }

    /**
     * There is no immediate entity, so func_76364_f falls back to the shooter.
     */
    public static AVAEntityDamageSource causeDamageDirect(@Nullable Entity shooter, Item weapon)
    {
        return new AVAEntityDamageSource("ava.direct", shooter, null, weapon);
    }

    /**
     * Same type string as causeBulletDamageIndirect, but with a null immediate source, so both
     * sources resolve to the shooter.
     */
    public static AVAEntityDamageSource causeBulletDamage(@Nullable Entity shooter, Item weapon)
    {
        return new AVAEntityDamageSource("ava.bullet", shooter, null, weapon);
    }

    /**
     * Lets code that receives a damage source ask for its weapon without casting to
     * AVAEntityDamageSource.
     */
    public interface IWeapon
    {
        Item getWeapon();
    }

    public static class AVAEntityDamageSource extends EntityDamageSource implements IWeapon
    {
        @Nullable
        private final Entity immediateSource;
        private final Item weapon;

        public AVAEntityDamageSource(String type, @Nullable Entity source, @Nullable Entity immediateSource, Item weapon)
        {
            super(type, source);
            this.immediateSource = immediateSource;
            this.weapon = weapon;
        }

        @Nullable
        @Override
        public Entity func_76364_f()
        {
            // When no immediate entity was given, the source passed to super is returned instead.
            // For causeDamageDirect with a null shooter, both are null.
            return immediateSource == null ? func_76346_g() : immediateSource;
        }

        @Override
        public Item getWeapon()
        {
            return weapon;
        }
    }
}
