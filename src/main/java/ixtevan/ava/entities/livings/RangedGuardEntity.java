/*
 * Abstract guard that attacks from range through RangedAttackGoal. That goal calls the
 * IRangedAttackMob attack method, which subclasses such as GunGuardEntity implement. It targets
 * the nearest player who passes func_70089_S and fails func_184812_l_, and it wanders when idle.
 * Its attribute values match MeleeGuardEntity's.
 */
package ixtevan.ava.entities.livings;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class RangedGuardEntity extends AVAHostileEntity implements IRangedAttackMob {
	public RangedGuardEntity(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_184651_r() {
		// getAttackInterval is read only here when goals are registered, so a subclass must
		// override the method to change the rate; 100 is the attack range passed to the goal.
		this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 0.5D, this.getAttackInterval(), 100F));
		this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 0.35F, 5));
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 0, false, false,
				(entity) -> entity instanceof PlayerEntity && entity.func_70089_S()
						&& !((PlayerEntity) entity).func_184812_l_()));
	}

	public static AttributeModifierMap.MutableAttribute registerAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 15.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233824_g_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233823_f_, 5.0D)
				.func_233815_a_(Attributes.field_233819_b_, 100.0D);
	}

	/**
	 * The default of 1 lets the goal try to attack every tick; GunGuardEntity still gates real
	 * shots through the gun's firable check.
	 */
	protected int getAttackInterval() {
		return 1;
	}
}
