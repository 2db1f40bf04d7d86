/*
 * Defines two armour material constants whose stats the game reads through the IArmorMaterial
 * methods. Each constant passes its stats to the constructor, which wraps the repair ingredient
 * supplier in a LazyValue so the Ingredient is built on first request instead of when the enum
 * loads. Values that depend on the slot are looked up by the slot's index from func_188454_b.
 */
package ixtevan.ava.items.miscs;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.LazyValue;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public enum AVAArmourMaterial implements IArmorMaterial {
    /**
     * The arguments are, in order: name, damage factor, reduction amounts for each slot,
     * enchantability, equip sound, toughness and the repair ingredient supplier. Both constants
     * currently carry identical stats.
     */
    EU_STANDARD("ava:eu_standard", 33, new int[]{1, 2, 3, 1}, 0, SoundEvents.field_187728_s, 2, () -> {
        return Ingredient.func_199804_a(new IItemProvider[]{Items.field_151116_aA});
    }),
    NRF_STANDARD("ava:nrf_standard", 33, new int[]{1, 2, 3, 1}, 0, SoundEvents.field_187728_s, 2, () -> {
        return Ingredient.func_199804_a(new IItemProvider[]{Items.field_151116_aA});
    });

    /**
     * Base values indexed by slot index, each multiplied by the material's maxDamageFactor.
     */
    private static final int[] MAX_DAMAGE_ARRAY = new int[]{13, 15, 16, 11};
    private final String name;
    private final int maxDamageFactor;
    private final int[] damageReductionAmountArray;
    private final int enchantability;
    private final SoundEvent soundEvent;
    private final float toughness;
    private final LazyValue<Ingredient> repairMaterial;

    AVAArmourMaterial(String nameIn, int maxDamageFactorIn, int[] damageReductionAmountsIn, int enchantabilityIn, SoundEvent equipSoundIn, float toughnessIn, Supplier<Ingredient> repairMaterialSupplier) {
        this.name = nameIn;
        this.maxDamageFactor = maxDamageFactorIn;
        this.damageReductionAmountArray = damageReductionAmountsIn;
        this.enchantability = enchantabilityIn;
        this.soundEvent = equipSoundIn;
        this.toughness = toughnessIn;
        this.repairMaterial = new LazyValue<>(repairMaterialSupplier);
    }

    /**
     * Example: slot index 2 yields 16 * 33 = 528 for either constant; an index outside 0 to 3
     * would throw.
     */
    public int func_200896_a(EquipmentSlotType slotIn) {
        return MAX_DAMAGE_ARRAY[slotIn.func_188454_b()] * this.maxDamageFactor;
    }

    /**
     * Reads the slot's entry straight from the constructor array, so that array needs four entries
     * in the same index order as MAX_DAMAGE_ARRAY.
     */
    public int func_200902_b(EquipmentSlotType slotIn) {
        return this.damageReductionAmountArray[slotIn.func_188454_b()];
    }

    public int func_200900_a() {
        return this.enchantability;
    }

    public SoundEvent func_200899_b() {
        return this.soundEvent;
    }

    public Ingredient func_200898_c() {
        // The first call runs the supplier, and later calls return the cached Ingredient.
        return this.repairMaterial.func_179281_c();
    }

    @OnlyIn(Dist.CLIENT)
    public String func_200897_d() {
        return this.name;
    }

    public float func_200901_e() {
        return this.toughness;
    }
}
