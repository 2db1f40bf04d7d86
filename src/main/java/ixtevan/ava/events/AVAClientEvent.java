package ixtevan.ava.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.misc.AVAEvent;

/**
 * Base of the client-only handlers, giving them AVAEvent's helpers. Handlers go in the subclasses:
 * a public static handler here would be registered again for every subclass.
 */
@OnlyIn(Dist.CLIENT)
public class AVAClientEvent extends AVAEvent
{
}
