/*
 * Describes a crafting cost as a list of distinct items with a per-item amount, plus a result
 * amount and description translation keys, all set through chained calls that return the same
 * instance. canCraft totals matching inventory slots through getItemCount and compares them with
 * each amount. craft then removes those amounts slot by slot and adds the result stack, or spawns
 * it as an ItemEntity at the player when func_70441_a returns false. Both skip the inventory when
 * player.func_184812_l_() is true. The list fixes the iteration order and the map holds the
 * amounts, and addItem keeps the two in step.
 */
package ixtevan.ava.items.miscs;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ixtevan.ava.items.guns.AVAItemGun;

public class Recipe
{
    /**
     * Amount per ingredient, clamped by addItem to the range 0 through the item's stack limit.
     */
    private HashMap<Item, Integer> itemCount;
    /**
     * Ordered, duplicate-free ingredient list that canCraft, craft and copyOf iterate; every item
     * here also has an entry in itemCount.
     */
    private ArrayList<Item> ingredients;
    /**Translation code*/
    private ArrayList<String> description;
    /**
     * Size of the stack craft creates; starts at 1, and setResultCount stores whatever it is
     * given.
     */
    private int resultCount;

    public Recipe()
    {
        itemCount = new HashMap<>();
        ingredients = new ArrayList<>();
        description = new ArrayList<>();
        resultCount = 1;
    }

    public Recipe addItem(Item item)
    {
        addItem(item, 1);
        return this;
    }

    public Recipe addItem(Item item, int count)
    {
        // The limit comes from a fresh single stack of the item. With a limit of 64, addItem(item,
        // 100) stores 64 and addItem(item, -5) stores 0.
        int limit = item.getItemStackLimit(new ItemStack(item));
        count = Math.max(Math.min(count, limit), 0);
        // Keeps the list duplicate-free, so a repeated addItem never makes craft remove the same
        // item twice.
        if(!ingredients.contains(item))
        {
            ingredients.add(item);
        }
        if(!itemCount.containsKey(item))
        {
            itemCount.put(item, count);
        }
        else
        {
            // Repeated additions add up under the same cap: adding 40 and then 40 with a limit of
            // 64 leaves 64, not 80.
            itemCount.replace(item, Math.max(Math.min(itemCount.get(item) + count, limit), 0));
        }
        return this;
    }

    /**
     * Adds each of another's amounts on top of this recipe's through addItem, so shared items sum
     * up to their stack limit.
     */
    public Recipe mergeIngredients(Recipe another)
    {
        for(Item item : another.getIngredients())
        {
            addItem(item, another.getCount(item));
        }
        return this;
    }

    public boolean canCraft(PlayerEntity player)
    {
        // When func_184812_l_() is true, the ingredients are not checked at all.
        if(player.func_184812_l_())
        {
            return true;
        }
        PlayerInventory inventory = player.field_71071_by;
        //check if the inventory contains the ingredients
        for(Item item : ingredients)
        {
            // Totals are summed over every slot, so an amount split across several stacks still
            // satisfies the recipe.
            if(getItemCount(inventory, item) < getCount(item))
            {
                return false;
            }
        }

        return true;
    }

    public void craft(ServerPlayerEntity player, Item resultItem)
    {
        PlayerInventory inventory = player.field_71071_by;
        // Removal is skipped under the same condition that makes canCraft return true, but the
        // result is still given.
        if(!player.func_184812_l_())
        {
            for(Item item : ingredients)
            {
                int totalShrink = getCount(item);
                //keep subtracting from the inventory slots while totalShrink > 0
                while(totalShrink > 0)
                {
                    // Precondition: the inventory holds at least getCount(item), which canCraft
                    // checks, because the while loop ends only once the full amount has been
                    // taken. A stack holding at least the remainder is shrunk and ends the search;
                    // a smaller one has its slot cleared and its count subtracted. For example,
                    // needing 10 from stacks of 4 and 8 clears the first (6 left) and shrinks the
                    // second to 2.
                    for(int i = 0; i < inventory.func_70302_i_(); i++)
                    {
                        final ItemStack stack = inventory.func_70301_a(i);
                        if(stack.func_77973_b() == item)
                        {
                            //when it accomplished its target of totalShrink
                            if(stack.func_190916_E() >= totalShrink)
                            {
                                stack.func_190918_g(totalShrink);
                                //exits the slot loop and the while loop
                                totalShrink = 0;
                                break;
                            }
                            else
                            {
                                totalShrink -= stack.func_190916_E();
                                inventory.func_70304_b(i);
                            }

                        }
                    }
                }
            }
        }

        //create the result
        ItemStack stack = new ItemStack(resultItem);
        stack.func_190920_e(getResultCount());
        if(stack.func_77973_b() instanceof AVAItemGun)
        {
            stack.func_196085_b(stack.func_77958_k());
        }
        // If func_70441_a returns false, the stack is spawned as an ItemEntity in the player's
        // world at the player's coordinates.
        if (!inventory.func_70441_a(stack))
        {
            player.func_130014_f_().func_217376_c(new ItemEntity(player.func_130014_f_(), player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack));
        }
    }

    /**
     * Sums func_190916_E() over every slot whose stack's func_77973_b() is the same instance as
     * item; the result is 0 if no slot matches.
     */
    protected int getItemCount(PlayerInventory inventory, Item item)
    {
        int count = 0;
        for(int i = 0; i < inventory.func_70302_i_(); i++)
        {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_77973_b() == item)
            {
                count += stack.func_190916_E();
            }
        }
        return count;
    }

    /**
     * Returns the live list, so changes made through it bypass itemCount.
     */
    public ArrayList<Item> getIngredients()
    {
        return ingredients;
    }

    public int getCount(Item item)
    {
        // Items that are not in the recipe report 0.
        return itemCount.getOrDefault(item, 0);
    }

    public Recipe setResultCount(int count)
    {
        resultCount = count;
        return this;
    }

    public int getResultCount()
    {
        return resultCount;
    }

    public Recipe addDescription(String text)
    {
        // Keys are stored already prefixed, which is why copyOf adds them directly instead of
        // calling this method, which would prefix them twice.
        description.add("ava.gui.description." + text);
        return this;
    }

    public boolean hasDescription()
    {
        return !description.isEmpty();
    }

    public ArrayList<String> getDescription()
    {
        return description;
    }

    public Recipe copy()
    {
        return copyOf(this);
    }

    /**
     * Builds a separate recipe with its own lists and map. Amounts go back through addItem, which
     * clamps them again, and description keys are copied as they are.
     */
    public static Recipe copyOf(Recipe recipe)
    {
        Recipe newOne = new Recipe();
        for(Item item : recipe.getIngredients())
        {
            newOne.addItem(item, recipe.getCount(item));
        }
        if(recipe.hasDescription())
        {
            for(String string : recipe.getDescription())
            {
                //already prefixed translation codes
                newOne.description.add(string);
            }
        }
        newOne.setResultCount(recipe.getResultCount());
        return newOne;
    }
}
