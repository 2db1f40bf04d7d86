package ixtevan.ava.items.miscs;

/**
 * An item the gun crafting table can make.
 */
public interface IHasRecipe
{
    Recipe getRecipe();
}
