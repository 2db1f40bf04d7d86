package ixtevan.ava.events;

import ixtevan.ava.misc.AVAEvent;

/**
 * Base of the handlers that run on both sides, giving them AVAEvent's helpers.
 */
public class AVACommonEvent extends AVAEvent
{
}
