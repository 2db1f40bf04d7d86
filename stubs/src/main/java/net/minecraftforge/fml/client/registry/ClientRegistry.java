// Stand-in for Forge (host), not its code: lists a mod's key bindings among the game's controls.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> REGISTERED = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) { REGISTERED.add(key); }
}
