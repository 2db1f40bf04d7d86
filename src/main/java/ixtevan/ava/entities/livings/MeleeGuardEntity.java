/*
 * Blue guard that fights in melee with the item from getWeapon. Its goals rank a melee attack
 * first, moving toward the target within 50 second, and wandering third. It targets the nearest
 * player who passes func_70089_S and for whom func_184812_l_ is false.
 */
package ixtevan.ava.entities.livings;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class MeleeGuardEntity extends AVAHostileEntity {
	public MeleeGuardEntity(EntityType<? extends AVAHostileEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 0.9F, true));
		this.field_70714_bg.func_75776_a(2, new MoveTowardsTargetGoal(this, 0.9F, 50.0F));
		// Wandering runs at 0.25 speed with interval 30, so it starts less often than the guard's
		// other movement.
		this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.25D, 30));
		// The interval of 0 means the target search is not limited by a random chance; the
		// predicate drops players who fail func_70089_S or pass func_184812_l_.
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 0, false, false,
				(entity) -> entity instanceof PlayerEntity && entity.func_70089_S()
						&& !((PlayerEntity) entity).func_184812_l_()));
	}

	public static AttributeModifierMap.MutableAttribute registerAttributes() {
		// Starts from the monster defaults and sets six attributes; RangedGuardEntity builds the
		// same values separately, so a change here does not reach it.
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 15.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233824_g_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233823_f_, 5.0D)
				.func_233815_a_(Attributes.field_233819_b_, 100.0D);
	}

	protected ItemStack getWeapon() {
		return new ItemStack(Items.field_151055_y);
	}

	protected ColourTypes getDefaultColour() {
		return ColourTypes.BLUE;
	}
}
