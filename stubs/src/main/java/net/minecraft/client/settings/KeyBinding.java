// Stand-in for Minecraft (host), not its code: a key with its pressed state and the presses not yet read.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    public static final List<KeyBinding> ALL = new ArrayList<>();
    private final String description;
    private final int keyCode;
    private final String category;
    private boolean down;
    private int presses;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    public boolean func_151470_d() { return down; }

    public boolean func_151468_f() {
        if (presses == 0) return false;
        --presses;
        return true;
    }

    public String func_151464_g() { return description; }

    public int keyCode() { return keyCode; }

    /**
     * Each up-to-down change counts one press here; Minecraft counts presses apart from the down
     * state.
     */
    public void setDown(boolean down) {
        if (down && !this.down) presses++;
        this.down = down;
    }
}
