// Stand-in for Forge (host), not its code: mods name their extra models before baking.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {}
