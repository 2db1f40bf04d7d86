/*
 * A kit entity dropped in the world. Each tick it falls, bounces, and on the server is pushed out
 * of blocks it is stuck in. Players collect it by touching it: a player with field_75098_d set
 * always collects it, and anyone else collects it only when the subclass's onCollide returns true.
 * The kit is removed when collected or after it travels more than 600.
 */
package ixtevan.ava.entities.kits;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntity;
import ixtevan.ava.misc.AVASounds;

public abstract class KitEntity extends AVAEntity {
	public KitEntity(EntityType<? extends KitEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public KitEntity(EntityType<? extends KitEntity> type, World worldIn, double x, double y, double z) {
		super(type, worldIn);
		// Both angles are random multiples of 30 from 0 to 330, so a newly placed kit faces one of
		// twelve directions.
		this.func_70080_a(x, y, z, this.field_70146_Z.nextInt(12) * 30, this.field_70146_Z.nextInt(12) * 30);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// previousMotion keeps the vector from before this call changes it, so the server branch
		// below can measure the change.
		Vector3d previousMotion = this.func_213322_ci();
		this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04d, 0));
		if (field_70170_p.field_72995_K) {
			this.field_70145_X = false;
		} else {
			this.field_70145_X = !this.field_70170_p.func_226669_j_(this);
			if (this.field_70145_X)
				this.func_213282_i(this.func_226277_ct_(),
						(this.func_174813_aQ().field_72338_b + this.func_174813_aQ().field_72337_e) / 2.0D,
						this.func_226281_cx_());
		}
		// A kit resting on the ground with a speed measure at or below 1e-5 skips movement, except
		// on every fourth tick (offset by its entity id), so settled kits are not moved every
		// tick.
		if (!this.field_70122_E || func_213296_b(this.func_213322_ci()) > (double) 1.0E-5F
				|| (this.field_70173_aa + this.func_145782_y()) % 4 == 0) {
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			// On landing, vertical motion is multiplied by -0.5, so a kit hitting the ground at
			// -0.4 bounces back at 0.2 and keeps its horizontal motion.
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(1.0d, -0.5d, 1.0d));
		}
		if (!this.field_70170_p.field_72995_K) {
			// field_70160_al is set only when the change since previousMotion is above 0.01.
			if (this.func_213322_ci().func_178788_d(previousMotion).func_189985_c() > 0.01D)
				this.field_70160_al = true;
		}
		// rangeTravelled is inherited from AVAEntity, and passing 600 removes the kit.
		if (this.rangeTravelled > 600)
			this.func_70106_y();
	}

	@Override
	public void func_70100_b_(PlayerEntity entityIn) {
		// Pickup requires the kit to be among the entities in the player's bounding box, so
		// contact is judged by hit boxes and not by distance.
		if (!this.field_70170_p.func_72839_b(entityIn, entityIn.func_174813_aQ()).contains(this))
			return;
		if (entityIn.field_71075_bZ.field_75098_d || this.onCollide(entityIn)) {
			this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(),
					this.func_226281_cx_(), AVASounds.COLLECTS_PICKABLE, SoundCategory.PLAYERS, 1.0F, 1.0F);
			this.func_70106_y();
		}
	}

	protected abstract boolean onCollide(PlayerEntity entityIn);

}
