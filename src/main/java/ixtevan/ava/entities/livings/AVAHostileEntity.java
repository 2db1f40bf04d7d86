/*
 * Base for hostile guard mobs that carry a colour. The colour is held in the entity data manager
 * and also sent in the spawn packet. It is registered at data setup with getDefaultColour's value,
 * stored as the enum constant's name, and turned back into a constant with valueOf. When the mob
 * spawns, getWeapon's stack is put in the main hand before the parent's spawn handling runs.
 * Several parent hooks are overridden to return false, and the air hook returns the air value
 * unchanged.
 */
package ixtevan.ava.entities.livings;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class AVAHostileEntity extends CreatureEntity implements IMob, IEntityAdditionalSpawnData {
	/**
	 * The colour is stored as the enum name string, not the ordinal, so getColour and
	 * readSpawnData rebuild it with valueOf; a string that names no constant makes valueOf throw.
	 */
	private static final DataParameter<String> COLOUR = EntityDataManager.func_187226_a(AVAHostileEntity.class,
			DataSerializers.field_187194_d);

	public AVAHostileEntity(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Nullable
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
			@Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		this.func_180481_a(difficultyIn);
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	protected void func_180481_a(DifficultyInstance difficulty) {
		this.func_184201_a(EquipmentSlotType.MAINHAND, this.getWeapon());
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registers COLOUR with its starting value; setColour and getColour both depend on this
		// entry existing.
		this.func_184212_Q().func_187214_a(COLOUR, this.getDefaultColour().toString());
	}

	protected ColourTypes getDefaultColour() {
		// Picks any constant except NONE.
		return ColourTypes.randomColourNotEmpty();
	}

	protected ItemStack getWeapon() {
		return new ItemStack(Items.field_190931_a);
	}

	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean func_184652_a(PlayerEntity player) {
		return false;
	}

	@Override
	protected int func_70682_h(int currentAir) {
		return currentAir;
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	@Override
	public void writeSpawnData(PacketBuffer buffer) {
		// Must stay matched with readSpawnData: the name written here is read back with a
		// Short.MAX_VALUE length limit, so the client starts with the server's colour.
		buffer.func_180714_a(this.getColour().toString());
	}

	@Override
	public void readSpawnData(PacketBuffer additionalData) {
		this.setColour(ColourTypes.valueOf(additionalData.func_150789_c(Short.MAX_VALUE)));
	}

	/**
	 * Empty hook; GunGuardEntity overrides it to set the held item's rotation vector.
	 */
	public void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale) {
	}

	// DataManagers
	public void setColour(ColourTypes colour) {
		this.func_184212_Q().func_187227_b(COLOUR, colour.toString());
	}

	public ColourTypes getColour() {
		return ColourTypes.valueOf(this.func_184212_Q().func_187225_a(COLOUR));
	}

	@Override
	public IPacket<?> func_213297_N() {
		// The Forge spawning packet is what carries writeSpawnData's extra bytes to the client.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static enum ColourTypes {
		NONE("none"), BLUE("blue"), YELLOW("yellow"), RED("red");

		public ResourceLocation texture;
		private static final Random RANDOM = new Random();

		private ColourTypes(String colour) {
			// Each constant builds its texture path from its string, so RED maps to
			// textures/entities/guard_red.png.
			texture = new ResourceLocation("ava", "textures/entities/guard_" + colour + ".png");
		}

		public static ColourTypes randomColourNotEmpty() {
			// Draws from 0 to length-2 and adds 1, skipping index 0; with four constants this
			// yields BLUE, YELLOW or RED, which holds only while NONE stays first.
			return values()[RANDOM.nextInt(values().length - 1) + 1];
		}

		public static ColourTypes randomColourFrom(ColourTypes... types) {
			// Each argument has an equal chance; an empty argument list makes nextInt throw.
			return types[RANDOM.nextInt(types.length)];
		}
	}
}
