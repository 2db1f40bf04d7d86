/*
 * Bullet entity that carries its shooter's UUID, damage, range and distance travelled, and saves
 * and loads them through NBT. It adds no synced data parameters, and each tick runs only the base
 * entity update. Clients get a Forge spawning packet. getShooter keeps a player reference cached
 * and looks it up again by UUID on the server whenever the cache is empty or the player has been
 * removed.
 */
package ixtevan.ava.entities.shootables;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class TestBulletEntity extends Entity {

    /**
     * The cached shooter is not saved. Only shooterID survives a save and load, so after loading
     * this field stays null until getShooter fills it.
     */
    private PlayerEntity shooter;
    private UUID shooterID;
    private float damage;
    private int range;
    private int rangeTravelled;

    /**
     * Not used.
     */
    private PlayerEntity ignoredEntity;

    public TestBulletEntity(EntityType<? extends TestBulletEntity> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }

    /**
     * Saving an entity that has no shooter UUID marks the entity removed, but range, distance and
     * damage are still written.
     */
    protected void func_213281_b(CompoundNBT compound) {
        if (shooterID != null) {
            compound.func_218657_a("shooterID", NBTUtil.func_186862_a(shooterID));
        } else {
            this.func_70106_y();
        }

        compound.func_74768_a("range", this.range);
        compound.func_74768_a("rangetravelled", this.rangeTravelled);
        compound.func_74776_a("damage", this.damage);
    }

    protected void func_70037_a(CompoundNBT compound) {
        shooterID = NBTUtil.func_186860_b(compound.func_74775_l("shooterID"));

        // Absent keys read back as 0, so a compound without these values yields zero range,
        // distance and damage.
        this.range = compound.func_74762_e("range");
        this.rangeTravelled = compound.func_74762_e("rangetravelled");
        this.damage = compound.func_74760_g("damage");
    }

    @Override
    public void func_70071_h_() { super.func_70071_h_(); }

    @Override
    protected void func_70088_a() { }



    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawning packet lets clients create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Nullable
    public LivingEntity getShooter() {

        // Looks up again only when a UUID is known and the cache is empty or the cached player has
        // been removed. Otherwise the cached player is returned unchanged.
        if ((shooter == null || shooter.field_70128_L) && shooterID != null) {
            // UUID lookup happens only on a ServerWorld. On the client the current cache, possibly
            // null, is returned.
            if (field_70170_p instanceof ServerWorld) {
                Entity entity = ((ServerWorld) field_70170_p).func_217461_a(shooterID);

                if (entity instanceof PlayerEntity) {
                    shooter = (PlayerEntity) entity;
                } else {
                    // A UUID that resolves to no entity, or to an entity that is not a player,
                    // clears the cache, so the method returns null.
                    shooter = null;
                }
            }
        }

        return shooter;
    }
}
