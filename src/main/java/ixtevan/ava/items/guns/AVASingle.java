/*
 * Runs the properties through manual() before handing them to AVAItemGun.
 */
package ixtevan.ava.items.guns;

import ixtevan.ava.items.miscs.Recipe;

public class AVASingle extends AVAItemGun
{
    public AVASingle(Properties gunProperties, Recipe recipe)
    {
        super(gunProperties.manual(), recipe);
    }
}
