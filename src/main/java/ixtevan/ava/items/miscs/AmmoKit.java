package ixtevan.ava.items.miscs;

import net.minecraft.item.Item;

/**
 * Refills a gun in place of a magazine. A kit with refillRequired spends its own durability on
 * each refill; any other kit refills for free.
 */
public class AmmoKit extends Item
{
    public final boolean refillRequired;

    public AmmoKit(Item.Properties properties, boolean refillRequired)
    {
        super(properties);
        this.refillRequired = refillRequired;
    }
}
