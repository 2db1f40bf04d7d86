/*
 * On each server tick, raises the attack damage or health boost of eligible players standing on
 * the block by one, up to 20. A successful boost puts that player on a 25-tick cooldown, sends a
 * coloured chat message, spawns particles around them and plays a sound. Cooldowns sit in a map
 * keyed by player UUID that is counted down and pruned at the start of every tick, and saved with
 * the block.
 */
package ixtevan.ava.blocks.boost_block;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.events.CommonModEventBus;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;

public class BoostTileEntity extends TileEntity implements ITickableTileEntity {

	private boolean isAttackDamageBoost;
	/**
	 * Remaining cooldown ticks per player; a player stays in the map only while the count is 1 or
	 * more after that tick's decrement.
	 */
	private final HashMap<UUID, AtomicInteger> playerTriggerCD = new HashMap<>();

	public BoostTileEntity() {
		// Defaults to an attack booster; reading NBT replaces the flag with the saved one.
		this(true);
	}

	public BoostTileEntity(boolean isAttackDamageBoost) {
		super(CommonModEventBus.BOOST_TE);
		this.isAttackDamageBoost = isAttackDamageBoost;
	}

	@Override
	public void func_73660_a() {
		if (field_145850_b == null || field_145850_b.func_201670_d()) return;

		playerTriggerCD.forEach((id, cd) -> cd.getAndDecrement());
		// Example: an entry put at 25 reaches 0 on the 25th following tick and is removed before
		// the search, so that player can be boosted again on that same tick.
		playerTriggerCD.entrySet().removeIf(entry -> entry.getValue().get() < 1);

		// players standing on the block who are not on cooldown, each paying one experience level per boost
		for (ServerPlayerEntity player : field_145850_b.func_175647_a(ServerPlayerEntity.class, new AxisAlignedBB(field_174879_c).func_72321_a(0.0D, 0.5D, 0.0D), player -> !playerTriggerCD.containsKey(player.func_110124_au()))) {
			// Players with no levels get no cooldown, so they are rechecked every tick.
			if (player.field_71068_ca >= 1) {
				IPlayerAction cap = PlayerAction.getCap(player);
				boolean succeed = true;
				IParticleData particle;
				String type;
				TextFormatting colour;
				int level;

				if (isAttackDamageBoost) {
					int boost = cap.getAttackDamageBoost();
					// A boost of 20 or more fails, while 19 succeeds and becomes 20, so the cap is
					// 20.
					if (boost > 19) succeed = false;
					else {
						cap.setAttackDamageBoost(cap.getAttackDamageBoost() + 1);
					}
					particle = ParticleTypes.field_197614_g;
					type = "attack damage";
					colour = TextFormatting.RED;
					// Read after the increment, so the message shows the new level.
					level = cap.getAttackDamageBoost();
				} else {
					int boost = cap.getHealthBoost();
					if (boost > 19) succeed = false;
					else {
						cap.setHealthBoost(cap.getHealthBoost() + 1);
					}
					particle = ParticleTypes.field_197632_y;
					type = "health";
					colour = TextFormatting.GREEN;
					level = cap.getHealthBoost();
				}

				// On failure nothing is charged and no cooldown is set, so a capped player is
				// rechecked each tick with no effect.
				if (succeed) {
					playerTriggerCD.put(player.func_110124_au(), new AtomicInteger(25));
					player.func_82242_a(-1);
					player.func_145747_a(new StringTextComponent(
									"your " + type + " boost is increased by 1, currently on level " + level)
									.func_230530_a_(Style.field_240709_b_.func_240718_a_(Color.func_240744_a_(colour))),
							player.func_110124_au());

					if (field_145850_b instanceof ServerWorld) {
						Random rand = new Random();
						// Fifteen particles at random offsets of 0 to 1 block horizontally and 0
						// to 2 vertically from the player's position, each with zero spread and
						// speed.
						for (int i = 0; i < 15; ++i)
							((ServerWorld) field_145850_b).func_195598_a(
									particle,
									player.func_226277_ct_() + rand.nextFloat(),
									player.func_226278_cu_() + rand.nextFloat() * 2,
									player.func_226281_cx_() + rand.nextFloat(),
									1, 0, 0, 0, 0);
					}
					field_145850_b.func_184148_a(null, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), AVASounds.BLOCK_BOOSTS_PLAYER, SoundCategory.BLOCKS, 1, 1);
				}
			}
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		compound.func_74757_a("isattackboost", isAttackDamageBoost);
		int i = 0;

		// uuidN and cdN pair up only because a HashMap iterates keySet and values in the same
		// order while it is not modified between the two loops.
		for (UUID uuid : playerTriggerCD.keySet())
			compound.func_74778_a("uuid" + i++, uuid.toString());
		i = 0;
		for (AtomicInteger value : playerTriggerCD.values()) {
			compound.func_74768_a("cd" + i++, value.get());
		}
		// After the values loop, i equals the number of entries.
		compound.func_74768_a("count", i);

		return super.func_189515_b(compound);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		isAttackDamageBoost = nbt.func_74767_n("isattackboost");
		int count = nbt.func_74762_e("count");

		// Loaded entries are added to the existing map without clearing it first.
		for (int i = 0; i < count; ++i) {
			playerTriggerCD.put(UUID.fromString(nbt.func_74779_i("uuid" + i)), new AtomicInteger(nbt.func_74762_e("cd" + i)));
		}
		super.func_230337_a_(state, nbt);
	}
}
