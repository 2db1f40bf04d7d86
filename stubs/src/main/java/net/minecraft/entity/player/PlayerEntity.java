// Stand-in for Minecraft (host), not its code: a player: inventory, abilities, experience, name and chat.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public int field_71068_ca;
    public Container field_71070_bA;
    private final String name;

    protected PlayerEntity(World world, String name, UUID uuid) {
        super(EntityType.field_200729_aH, world);
        this.name = name;
        func_184221_a(uuid);
    }

    /**
     * Unlike the game, armour, armour toughness and luck are not registered.
     */
    public static AttributeModifierMap.MutableAttribute func_234570_el_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233815_a_(Attributes.field_233821_d_, 0.1D).func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233814_a_(Attributes.field_233825_h_);
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        field_71071_by.func_70429_k();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.func_70448_g();
            case OFFHAND: return field_71071_by.field_184439_c.get(0);
            default: return field_71071_by.field_70460_b.get(slot.func_188454_b());
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.field_184439_c.set(0, stack); break;
            default: field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() { return field_71071_by.field_70460_b; }

    /**
     * Disabled damage blocks every source here. The game still lets through sources that can harm
     * in creative mode, such as the void.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a) return false;
        return super.func_70097_a(source, amount);
    }

    /**
     * Fixed at the standing height, where in the game a crouching, swimming or gliding player's
     * eyes sit lower.
     */
    @Override
    public float func_70047_e() { return 1.62F; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    /**
     * Only the level changes here. The game also posts a cancellable Forge event and resets all
     * experience when the level would go below zero.
     */
    public void func_82242_a(int levels) { field_71068_ca = Math.max(0, field_71068_ca + levels); }

    public Scoreboard func_96123_co() { return field_70170_p.func_96441_U(); }

    @Override
    public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

    @Override
    public String func_195047_I_() { return name; }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }


    @Override
    public String toString() { return name; }
}
