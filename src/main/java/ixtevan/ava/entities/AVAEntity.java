package ixtevan.ava.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Base of the mod's entities. rangeTravelled counts the ticks the entity has lived, which is how
 * far a projectile has gone and how long a kit or smoke cloud has lasted.
 */
public abstract class AVAEntity extends Entity
{
    /** Set for entities fired by a mob; those only hit players. */
    public boolean fromMob;
    protected int rangeTravelled;

    public AVAEntity(EntityType<?> type, World worldIn)
    {
        super(type, worldIn);
    }

    public void fromMob(LivingEntity target)
    {
        this.fromMob = true;
    }

    protected boolean canAttack(Entity entity)
    {
        return !fromMob || entity instanceof PlayerEntity;
    }

    /** Plays a sound at a point, heard by the players near it. */
    protected void playSound(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch)
    {
        this.field_70170_p.func_184148_a(null, x, y, z, sound, category, volume, pitch);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        rangeTravelled++;
    }

    @Override
    protected void func_70088_a()
    {
    }

    @Override
    protected void func_70037_a(CompoundNBT compound)
    {
        this.rangeTravelled = compound.func_74762_e("travelled");
        this.fromMob = compound.func_74767_n("frommob");
    }

    @Override
    protected void func_213281_b(CompoundNBT compound)
    {
        compound.func_74768_a("travelled", this.rangeTravelled);
        compound.func_74757_a("frommob", this.fromMob);
    }

    /** Forge's spawning packet carries IEntityAdditionalSpawnData to the client copy. */
    @Override
    public IPacket<?> func_213297_N()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
