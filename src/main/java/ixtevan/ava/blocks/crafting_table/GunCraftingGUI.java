/*
 * Builds the list of craftable items once, in the constructor, from the Forge item registry, and
 * after that keeps only an index into it. The arrow buttons move that index. The foreground draw
 * reads the selected item and its Recipe, and the craft button sends a CraftMessage that carries
 * only that item. The inner button classes are non-static, so they read and change the screen's
 * own current_index and craftables.
 */
package ixtevan.ava.blocks.crafting_table;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.AbstractButton;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.AVA;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.IHasRecipe;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.CraftMessage;

/**
 * Lists the mod's craftable items (the masters of the guns and the other items with a recipe):
 * the arrows step through them, the panel shows the selected one with its ingredients, and the
 * craft button asks the server to craft it when the inventory holds the ingredients.
 */
@OnlyIn(Dist.CLIENT)
public class GunCraftingGUI extends ContainerScreen<GunCraftingTableContainer> {
    /**
     * The one texture holds both the panel and the button sprites; the button sprites start at v
     * 219, just below the 230×219 panel region.
     */
    private static final ResourceLocation GUN_CRAFTING_GUI = new ResourceLocation("ava:textures/gui/gun_crafting_table.png");
    /**
     * Filled only in the constructor, in registry iteration order, and never changed afterwards.
     */
    private final List<Item> craftables = new ArrayList<>();
    /**
     * Starts at 0, so an empty craftables list makes getSelected return null rather than fail.
     */
    private int current_index = 0;

    public GunCraftingGUI(GunCraftingTableContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        // The background draw centres a region of exactly these two sizes, so they must match the
        // panel drawn in the texture.
        this.field_146999_f = 230;
        this.field_147000_g = 219;
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Keeps an item only if it is an IHasRecipe and its registry name's func_110624_b()
            // equals AVA.MODID; a gun must also be a master, so a non-master AVAItemGun is skipped
            // even when it has a recipe.
            if (item instanceof IHasRecipe && item.getRegistryName().func_110624_b().equals(AVA.MODID) && (!(item instanceof AVAItemGun) || ((AVAItemGun) item).isMaster()))
                craftables.add(item);
        }
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // The two arrows sit 102 apart at the same height, and the true flag makes the first one
        // step backwards.
        this.func_230480_a_(new SelectButton(this.field_147003_i + 60, this.field_147009_r + 45, true));
        this.func_230480_a_(new SelectButton(this.field_147003_i + 162, this.field_147009_r + 45, false));
        this.func_230480_a_(new CraftButton(this.field_147003_i + 99, this.field_147009_r + 84));
    }

    @Override
    protected void func_230451_b_(MatrixStack stack, int mouseX, int mouseY) {
        // Null only when craftables is empty; then nothing is drawn over the panel.
        Item selected = getSelected();
        if (selected == null) return;
        // The push/pop pair keeps the 1.75 scale to the name, so the item icons below are drawn
        // unscaled.
        RenderSystem.pushMatrix();
        RenderSystem.scalef(1.75F, 1.75F, 1.75F);
        func_238471_a_(stack, this.field_230712_o_, new TranslationTextComponent(selected.func_77658_a()).getString(), 67, 9, 150);
        RenderSystem.popMatrix();
        // Raised while this screen's items are drawn and set back to 0 at the end, so the change
        // does not carry into later item draws.
        this.field_230707_j_.field_77023_b = 100.0F;
        this.field_230707_j_.func_175042_a(new ItemStack(selected), 105, 40);
        Recipe recipe = ((IHasRecipe) selected).getRecipe();
        // Ingredients run left to right 18 apart from x 124, so the third one sits at 160.
        int ingredientX = 124;
        for (Item ingredient : recipe.getIngredients()) {
            ItemStack ingredientStack = new ItemStack(ingredient);
            // The stack count is set to the recipe's count, so func_180453_a draws that number on
            // the icon, for example 6 for an ingredient needed six times.
            ingredientStack.func_190920_e(recipe.getCount(ingredient));
            this.field_230707_j_.func_175042_a(ingredientStack, ingredientX, 93);
            this.field_230707_j_.func_180453_a(this.field_230712_o_, ingredientStack, ingredientX, 93, null);
            ingredientX += 18;
        }
        this.field_230707_j_.field_77023_b = 0.0F;
    }

    @Override
    protected void func_230450_a_(MatrixStack stack, float partialTicks, int mouseX, int mouseY) {
        this.field_230706_i_.func_110434_K().func_110577_a(GUN_CRAFTING_GUI);
        // Centres the panel: with field_230708_k_ at 430, x is (430 - 230) / 2 = 100.
        this.func_238474_b_(stack, (this.field_230708_k_ - this.field_146999_f) / 2, (this.field_230709_l_ - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    protected Item getSelected() {
        // The arrows keep the index in range, so this returns null only when the list is empty.
        return current_index < craftables.size() ? craftables.get(current_index) : null;
    }

    protected boolean canCraft() {
        Item selected = getSelected();
        // The cast holds because the constructor only adds IHasRecipe items; the null check covers
        // the empty list.
        return selected != null && ((IHasRecipe) selected).getRecipe().canCraft(this.field_213127_e.field_70458_d);
    }

    @OnlyIn(Dist.CLIENT)
    class SelectButton extends AbstractButton {
        private final boolean left;

        public SelectButton(int xIn, int yIn, boolean left) {
            super(xIn, yIn, 10, 22, new StringTextComponent(""));
            this.left = left;
        }

        @Override
        public void func_230930_b_() {
            // Moves one step with no wrap-around: at index 0 the left arrow does nothing, and so
            // does the right arrow on the last item.
            int index = current_index + (left ? -1 : 1);
            if (index >= 0 && index < craftables.size()) current_index = index;
        }

        @Override
        public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(GUN_CRAFTING_GUI);
            // Both arrows use the same 10×22 size, taking their sprite from u 96 (left) or u 66
            // (right).
            this.func_238474_b_(stack, this.field_230690_l_, this.field_230691_m_, left ? 96 : 66, 219, this.field_230688_j_, this.field_230689_k_);
        }
    }

    @OnlyIn(Dist.CLIENT)
    class CraftButton extends AbstractButton {
        public CraftButton(int xIn, int yIn) {
            super(xIn, yIn, 22, 9, new StringTextComponent(""));
        }

        @Override
        public void func_230930_b_() {
            // canCraft is checked again on click because the inventory may have changed since the
            // last frame drew the button.
            if (canCraft()) AVAPackets.INSTANCE.sendToServer(new CraftMessage(getSelected()));
        }

        @Override
        public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
            // Live only while the recipe can be crafted; a click that is not live does nothing.
            this.field_230693_o_ = canCraft();
            Minecraft.func_71410_x().func_110434_K().func_110577_a(GUN_CRAFTING_GUI);
            // The sprite is taken from u 0 when crafting is possible and from u 44 (twice the 22
            // width) when it is not.
            this.func_238474_b_(stack, this.field_230690_l_, this.field_230691_m_, this.field_230693_o_ ? 0 : this.field_230688_j_ * 2, 219, this.field_230688_j_, this.field_230689_k_);
            // The label is centred on the button's middle and coloured blue-green when crafting is
            // possible, red when not.
            func_238471_a_(stack, GunCraftingGUI.this.field_230712_o_, "Craft", this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_, this.field_230693_o_ ? 0xd5ff : 0xff0000);
        }
    }
}
