// Stand-in for Forge (host), not its code: posted on the mod bus once everything is registered.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}
