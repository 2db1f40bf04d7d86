/*
 * Lets the player browse the AVAItemGun items in their inventory and the sub guns linked to the
 * chosen one, then ask the server to turn the chosen gun into the shown sub gun. Each foreground
 * draw calls update, which rebuilds gunsInv from the inventory and skins from the gun at
 * current_index, so both lists follow inventory changes made while the screen is open.
 * SelectButton clicks move the two index fields through setGunSelected and setGunShown, which
 * check them against those lists. PaintButton is enabled by canPaint, and onPaint sends a
 * PaintMessage naming both guns.
 */
package ixtevan.ava.blocks.colouring_table;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.AbstractButton;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.PaintMessage;

@OnlyIn(Dist.CLIENT)
public class GunColouringGUI extends ContainerScreen<GunColouringTableContainer> {
    private static final ResourceLocation GUN_COLOURING_GUI = new ResourceLocation("ava:textures/gui/gun_colouring_table.png");
    /**
     * current_index points into gunsInv and current_shown_index into skins. If the inventory
     * shrinks below current_index, update leaves skins empty and the foreground stops early until
     * a button moves the index back into range.
     */
    private int current_index = 0;
    private int current_shown_index = 0;
    /**
     * gunsInv gets one entry per inventory slot holding a gun, in slot order, so two slots with
     * the same gun give two entries.
     */
    private ArrayList<AVAItemGun> gunsInv = new ArrayList<>();
    private ArrayList<AVAItemGun> skins = new ArrayList<>();

    public GunColouringGUI(GunColouringTableContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        // The 230 by 219 size is also the region func_230450_a_ copies from the texture; the
        // button images are read from below row 219 of the same texture.
        this.field_146999_f = 230;
        this.field_147000_g = 219;
    }

    /**
     * Empties both widget lists so that a repeated func_231160_c_ call does not keep the old
     * buttons next to the new ones.
     */
    protected void clearAll() {
        this.field_230710_m_.clear();
        this.field_230705_e_.clear();
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        clearAll();
        // The two forSkin buttons sit on either side of the large centre skin at height 45. The
        // two gun buttons sit on either side of the selected gun at height 90.
        this.func_230480_a_(new SelectButton(this.field_147003_i + 60, this.field_147009_r + 45, true, true));
        this.func_230480_a_(new SelectButton(this.field_147003_i + 162, this.field_147009_r + 45, false, true));
        this.func_230480_a_(new SelectButton(this.field_147003_i + 46, this.field_147009_r + 90, true, false));
        this.func_230480_a_(new SelectButton(this.field_147003_i + 88, this.field_147009_r + 90, false, false));
        this.func_230480_a_(new PaintButton(this.field_147003_i + 99, this.field_147009_r + 84));
    }


    @Override
    protected void func_230451_b_(MatrixStack stack, int mouseX, int mouseY) {
        // This title reads skins as the previous frame's update left it, because update only runs
        // further down; on the first frame skins is empty and no title is drawn.
        if (this.getShownGun(this.current_shown_index) != Items.field_190931_a) {
            AVAItemGun gun = (AVAItemGun) this.getShownGun(this.current_shown_index);
            RenderSystem.pushMatrix();
            RenderSystem.scalef(1.75F, 1.75F, 1.75F);
            // Under the 1.75 scale, the position 67, 9 lands near 117, 16 in unscaled panel
            // coordinates.
            func_238471_a_(stack, this.field_230712_o_, new TranslationTextComponent(gun.func_77658_a()).getString(), 67, 9, 150);
            RenderSystem.popMatrix();
        }

        this.update();
        // With no gun at current_index, nothing below is drawn, including the hovered widget's
        // extra draw.
        if (gunsInv.size() <= current_index) {
            return;
        }
        // field_77023_b is raised to 100 only for the item draws and set back to 0 at the end.
        this.field_230707_j_.field_77023_b = 100.0F;
        AVAItemGun selectedGun = gunsInv.get(current_index);
        this.field_230707_j_.func_175042_a(new ItemStack(selectedGun), 64, 93);
        RenderSystem.pushMatrix();
        RenderSystem.scalef(0.85F, 0.85F, 0.85F);
        func_238471_a_(stack, this.field_230712_o_, new TranslationTextComponent(selectedGun.func_77658_a()).getString(), 85, 132, 150);
        RenderSystem.popMatrix();

        // The neighbouring skins are drawn small at x 14 and 166. At either end of skins,
        // getShownGun gives the placeholder and that side is skipped.
        if (this.getShownGun(this.current_shown_index - 1) != Items.field_190931_a)
            this.renderItemShown(this.getShownGun(this.current_shown_index - 1), 14, 44, false);
        if (this.getShownGun(this.current_shown_index) != Items.field_190931_a) {
            AVAItemGun gun = (AVAItemGun) this.getShownGun(this.current_shown_index);
            this.renderItemShown(gun, 74, 12, true);

            // When isMaster is false, the ingredients are laid out 18 pixels apart from x 124, so
            // three ingredients sit at 124, 142 and 160. Otherwise the gun itself is drawn in that
            // spot.
            if (!gun.isMaster()) {
                Recipe recipe = gun.getRecipe();
                int ingredientX = 124;
                for (Item ingredient : recipe.getIngredients()) {
                    this.renderRecipeItem(recipe, ingredient, ingredientX, 93);
                    ingredientX += 18;
                }
            } else {
                this.field_230707_j_.func_175042_a(new ItemStack(gun), 124, 93);
            }
        }
        if (this.getShownGun(this.current_shown_index + 1) != Items.field_190931_a)
            this.renderItemShown(this.getShownGun(this.current_shown_index + 1), 166, 44, false);

        this.field_230707_j_.field_77023_b = 0.0F;

        // Only the first widget for which func_230449_g_ is true gets func_230443_a_. The mouse
        // position is shifted by the same offsets the buttons were placed with, to match this
        // method's panel-relative coordinates.
        for (Widget widget : this.field_230710_m_) {
            if (widget.func_230449_g_()) {
                widget.func_230443_a_(stack, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
                break;
            }
        }
    }

    @Override
    protected void func_230450_a_(MatrixStack stack, float partialTicks, int mouseX, int mouseY) {
        if (this.field_230706_i_ == null) {
            return;
        }
        this.field_230706_i_.func_110434_K().func_110577_a(GUN_COLOURING_GUI);
        // The background is centred by halving the space left around the 230 by 219 panel on each
        // axis.
        int x = (this.field_230708_k_ - this.field_146999_f) / 2;
        int y = (this.field_230709_l_ - this.field_147000_g) / 2;
        this.func_238474_b_(stack, x, y, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    /**
     * The stack count is set from recipe.getCount before both draw calls, so each ingredient is
     * shown with its required amount.
     */
    protected void renderRecipeItem(Recipe recipe, Item item, int x, int y) {
        ItemStack stack = new ItemStack(item);
        stack.func_190920_e(recipe.getCount(item));
        this.field_230707_j_.func_175042_a(stack, x, y);
        this.field_230707_j_.func_180453_a(this.field_230712_o_, stack, x, y, null);
    }

    protected void renderItemShown(Item item, int x, int y, boolean primary) {
        ItemStack stack = new ItemStack(item);
        // For example, the primary skin at x 74 becomes (int)(74 / 5.75) = 12, which scales back
        // to 69. A side skin at x 166 becomes 48, which scales back to about 165.6. The integer
        // cut shifts items slightly left and up.
        double scale = primary ? 5.75 : 3.45;
        // Positions are divided by the scale so the item ends up at the given unscaled position
        x = (int) (x / scale);
        y = (int) (y / scale);
        RenderSystem.pushMatrix();
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.scaled(scale, scale, 1);
        this.field_230707_j_.func_175042_a(stack, x, y);
        RenderSystem.popMatrix();
    }

    /**
     * Returns the Items.field_190931_a placeholder for negative or too-large indexes, so callers
     * can test index - 1 and index + 1 without their own bounds checks.
     */
    protected Item getShownGun(int index) {
        return index < 0 ? Items.field_190931_a : (skins.size() > index ? skins.get(index) : Items.field_190931_a);
    }

    /**
     * The list is rebuilt from the slots on every call, not updated in place.
     */
    protected void update() {
        gunsInv.clear();
        for (int slot = 0; slot < this.field_213127_e.func_70302_i_(); slot++) {
            if (this.field_213127_e.func_70301_a(slot).func_77973_b() instanceof AVAItemGun)
                gunsInv.add((AVAItemGun) this.field_213127_e.func_70301_a(slot).func_77973_b());
        }
        skins.clear();

        // skins is only refilled when current_index is valid; otherwise it stays cleared.
        if (this.isIndexAvailable(current_index, false)) {
            skins = new ArrayList<>(getSkinsFromGun(gunsInv.get(current_index)));
        }
    }


    /**
     * An origin is a gun with a non-empty sub-gun list. Any other gun uses its master's list, so
     * picking a variant shows the same skins as picking its origin.
     */
    protected ArrayList<AVAItemGun> getSkinsFromGun(AVAItemGun gun) {
        return isOrigin(gun) ? gun.getSubGuns() : gun.getMaster().getSubGuns();
    }

    protected boolean isOrigin(AVAItemGun gun) {
        return !gun.getSubGuns().isEmpty();
    }

    protected void setGunShown(int index) {
        if (this.isIndexAvailable(index, true)) current_shown_index = index;
    }

    protected void setGunSelected(int index) {
        if (this.isIndexAvailable(index, false)) {
            // The shown index goes back to 0 because the newly selected gun can have a different
            // skins list.
            current_shown_index = 0;
            current_index = index;
        }
    }

    protected boolean isIndexAvailable(int index, boolean forSkin) {
        return index >= 0 && (forSkin ? this.skins.size() > index : this.gunsInv.size() > index);
    }

    /**
     * Painting needs a valid shown skin. An origin target, or a player whose field_184812_l_ is
     * true, passes without a recipe check. Otherwise the target recipe's canCraft decides.
     */
    protected boolean canPaint() {
        if (this.isIndexAvailable(current_shown_index, true)) {
            AVAItemGun selected = skins.get(current_shown_index);
            if (!isOrigin(selected) && !this.field_213127_e.field_70458_d.func_184812_l_()) {
                return selected.getRecipe().canCraft(this.field_213127_e.field_70458_d);
            } else return true;
        }
        return false;
    }

    protected void onPaint() {
        if (canPaint()) {
            // canPaint only checks the shown index, so current_index is checked here before it is
            // read. Nothing changes on the client; the next update picks up whatever the server
            // did to the inventory.
            if (!this.isIndexAvailable(current_shown_index, true) || !this.isIndexAvailable(current_index, false))
                return;
            AVAItemGun from = this.gunsInv.get(current_index);
            AVAItemGun to = skins.get(current_shown_index);
            AVAPackets.INSTANCE.sendToServer(new PaintMessage(from, to));
        }
    }

    @OnlyIn(Dist.CLIENT)
    class SelectButton extends AbstractButton {
        private boolean left, forSkin, isAvailable;

        public SelectButton(int xIn, int yIn, boolean left, boolean forSkin) {
            super(xIn, yIn, 10, 22, new StringTextComponent(""));
            this.left = left;
            this.forSkin = forSkin;
        }

        @Override
        public void func_230930_b_() {
            // isAvailable is the value from the last draw, so a click only moves an index if the
            // draw found the target index in range.
            if (this.isAvailable) {
                if(forSkin){
                    if (left) setGunShown(current_shown_index - 1);
                    else setGunShown(current_shown_index + 1);
                }else{
                    if (left) setGunSelected(current_index - 1);
                    else setGunSelected(current_index + 1);
                }
            }
        }

        @Override
        public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
            this.isAvailable = isIndexAvailable(this.getIndex(), forSkin);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(GUN_COLOURING_GUI);
            // The image's u coordinate starts at 96 for left and 66 for right. It moves one button
            // width (10) when the target index exists, and one more when hovered. A hovered left
            // button with a valid target reads from 116.
            int x = left ? 96 : 66;
            if (this.isAvailable) {
                x += this.field_230688_j_;
                if (this.func_230449_g_()) x += this.field_230688_j_;
            }
            this.func_238474_b_(stack, this.field_230690_l_, this.field_230691_m_, x, 219, this.field_230688_j_, this.field_230689_k_);
        }

        private int getIndex() {
            // Points at the neighbour this button would move to, for example current_index - 1 for
            // the left gun button.
            return (forSkin ? current_shown_index : current_index) + (left ? -1 : 1);
        }
    }

    @OnlyIn(Dist.CLIENT)
    class PaintButton extends AbstractButton {
        private boolean selected;

        public PaintButton(int xIn, int yIn) {
            super(xIn, yIn, 22, 9, new StringTextComponent(""));
        }

        @Override
        public void func_230930_b_() {
            // field_230693_o_ is recomputed from canPaint on every draw, so clicks are ignored
            // whenever the last draw found painting impossible.
            if (this.field_230693_o_) {
                onPaint();
                selected = true;
            }
        }

        @Override
        public void func_231000_a__(double x, double y) {
            // selected is set by a click and cleared by this callback while the button is enabled.
            // It only changes which image is drawn.
            if (this.field_230693_o_) selected = false;
        }

        @Override
        public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
            this.field_230693_o_ = canPaint();

            Minecraft.func_71410_x().func_110434_K().func_110577_a(GUN_COLOURING_GUI);
            // The image offset u starts at 0 and grows by 22 for hover and again for selected. A
            // disabled button adds 44. An enabled, hovered, unselected button reads from 22.
            int x = 0;
            if (this.field_230693_o_ && this.func_230449_g_()) x += this.field_230688_j_;
            if (this.field_230693_o_ && this.selected) x += this.field_230688_j_;
            if (!this.field_230693_o_) x += this.field_230688_j_ * 2;
            this.func_238474_b_(stack, this.field_230690_l_, this.field_230691_m_, x, 219, this.field_230688_j_, this.field_230689_k_);
            // The label colour is chosen from the same canPaint result, so it changes with the
            // button's enabled state.
            func_238471_a_(stack, GunColouringGUI.this.field_230712_o_, "Paint", this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_, this.field_230693_o_ ? 0xd5ff : 0xff0000);
        }
    }
}
