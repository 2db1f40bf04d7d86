/*
 * Backs a grenade item whose "hold" tag is true between the start and end of use, while the entity
 * it throws comes from an injected ProjectileFactory. Using it sets "hold" and calls the player's
 * func_184598_c with the hand. Letting go clears "hold", spawns the projectile from
 * createProjectile unless func_201670_d is true, and takes one from the stack. The grenade entries
 * in Projectiles supply the factories.
 */
package ixtevan.ava.items.throwables;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntity;
import ixtevan.ava.items.guns.AVASpecialWeapon;
import ixtevan.ava.misc.AVAItemGroups;

/**
 * A hand grenade: using it pulls the pin and holds it ("hold" is true while held), letting go
 * throws the entity its factory makes along the thrower's aim.
 */
public class ThrowableItem extends Item
{
    /**
     * The factory is shared with AVASpecialWeapon, so launchers and thrown grenades build their
     * entities the same way.
     */
    protected final AVASpecialWeapon.ProjectileFactory projectileFactory;

    public ThrowableItem(AVASpecialWeapon.ProjectileFactory projectileFactory)
    {
        // The properties pass 16 to func_200917_a, where Binocular passes 1.
        super(new Item.Properties().func_200917_a(16).func_200916_a(AVAItemGroups.MAIN));
        this.projectileFactory = projectileFactory;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        // initTags runs first so a fresh stack gets a compound before "hold" is written.
        initTags(stack).func_74757_a("hold", true);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft)
    {
        // "hold" is cleared before anything else, so the tag is reset even when no projectile is
        // spawned.
        initTags(stack).func_74757_a("hold", false);
        if (!world.func_201670_d())
            world.func_217376_c(createProjectile(world, entity));
        // Non-player entities always use up one grenade. A player loses one only when
        // func_184812_l_ is false.
        if (!(entity instanceof PlayerEntity) || !((PlayerEntity) entity).func_184812_l_())
            stack.func_190918_g(1);
    }

    /** The grenade as thrown by the entity; a guard re-aims it at its target. */
    public AVAEntity createProjectile(World world, LivingEntity thrower)
    {
        // The spread argument is fixed at 0.0F, so any spread a factory reads is zero for thrown
        // grenades.
        return projectileFactory.create(world, thrower, 0.0F, this);
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        // The same constant 72000 is returned for every stack.
        return 72000;
    }

    public CompoundNBT initTags(ItemStack stack)
    {
        // Mirrors Binocular.initTags: a stack with an existing tag is returned untouched, without
        // a "hold" key added.
        if (!stack.func_77942_o())
        {
            CompoundNBT compound = new CompoundNBT();
            compound.func_74757_a("hold", false);
            stack.func_77982_d(compound);
        }
        return stack.func_77978_p();
    }
}
