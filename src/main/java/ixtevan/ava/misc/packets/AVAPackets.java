/*
 * Builds the mod's single SimpleChannel and registers every message type on it with that type's
 * encode, decode and handle methods. The channel reports protocol version "1" and accepts a client
 * or server peer only when that peer's version string equals it. registerAll takes each
 * discriminator from a counter in call order, so the order of the calls is part of the wire
 * format. Messages that extend FlagMessage are named through their own classes but use the encode
 * and handle they inherit, while each one declares its own decode.
 */
package ixtevan.ava.misc.packets;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import ixtevan.ava.AVA;

/**
 * The mod's channel. A message's second boolean, where it has one, is true when it goes to the
 * server and false when it goes to a client.
 */
public class AVAPackets
{
    /**
     * Changing this string makes this side refuse peers that still carry the old value, which
     * marks a change to the wire format.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(AVA.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * @param olderMessages also registers the older one-value messages, which the current code
     *                      has replaced but which still work on this channel
     */
    public static void registerAll(boolean olderMessages)
    {
        // Both sides must call registerAll with the same olderMessages value and in the same
        // order, or an id decodes as the wrong type. Without the older messages, the twelve
        // current ones take ids 0 to 11. With them, AimingToServerMessage gets 12 and
        // SpreadMessage gets 21.
        int index = 0;
        INSTANCE.registerMessage(index++, AttemptToFireMessage.class, AttemptToFireMessage::encode, AttemptToFireMessage::decode, AttemptToFireMessage::handle);
        INSTANCE.registerMessage(index++, AttemptToReloadMessage.class, AttemptToReloadMessage::encode, AttemptToReloadMessage::decode, AttemptToReloadMessage::handle);
        INSTANCE.registerMessage(index++, FiringMessage.class, FiringMessage::encode, FiringMessage::decode, FiringMessage::handle);
        INSTANCE.registerMessage(index++, AimMessage.class, AimMessage::encode, AimMessage::decode, AimMessage::handle);
        INSTANCE.registerMessage(index++, PlaySoundMessage.class, PlaySoundMessage::encode, PlaySoundMessage::decode, PlaySoundMessage::handle);
        INSTANCE.registerMessage(index++, PlaySoundToClientMessage.class, PlaySoundToClientMessage::encode, PlaySoundToClientMessage::decode, PlaySoundToClientMessage::handle);
        INSTANCE.registerMessage(index++, FlashMessage.class, FlashMessage::encode, FlashMessage::decode, FlashMessage::handle);
        INSTANCE.registerMessage(index++, SyncCapabilityDataMessage.class, SyncCapabilityDataMessage::encode, SyncCapabilityDataMessage::decode, SyncCapabilityDataMessage::handle);
        INSTANCE.registerMessage(index++, RenderCrosshairMessage.class, RenderCrosshairMessage::encode, RenderCrosshairMessage::decode, RenderCrosshairMessage::handle);
        INSTANCE.registerMessage(index++, RenderWorldCrosshairMessage.class, RenderWorldCrosshairMessage::encode, RenderWorldCrosshairMessage::decode, RenderWorldCrosshairMessage::handle);
        INSTANCE.registerMessage(index++, PaintMessage.class, PaintMessage::encode, PaintMessage::decode, PaintMessage::handle);
        INSTANCE.registerMessage(index++, CraftMessage.class, CraftMessage::encode, CraftMessage::decode, CraftMessage::handle);
        // The older messages are registered after all current ones, so turning them on never
        // shifts the current messages' ids.
        if (olderMessages)
        {
            INSTANCE.registerMessage(index++, AimingToServerMessage.class, AimingToServerMessage::encode, AimingToServerMessage::decode, AimingToServerMessage::handle);
            INSTANCE.registerMessage(index++, AimingToClientMessage.class, AimingToClientMessage::encode, AimingToClientMessage::decode, AimingToClientMessage::handle);
            INSTANCE.registerMessage(index++, AimSoundMessage.class, AimSoundMessage::encode, AimSoundMessage::decode, AimSoundMessage::handle);
            INSTANCE.registerMessage(index++, AimPitchMessage.class, AimPitchMessage::encode, AimPitchMessage::decode, AimPitchMessage::handle);
            INSTANCE.registerMessage(index++, AimYawMessage.class, AimYawMessage::encode, AimYawMessage::decode, AimYawMessage::handle);
            INSTANCE.registerMessage(index++, FiringToServerMessage.class, FiringToServerMessage::encode, FiringToServerMessage::decode, FiringToServerMessage::handle);
            INSTANCE.registerMessage(index++, FiringToClientMessage.class, FiringToClientMessage::encode, FiringToClientMessage::decode, FiringToClientMessage::handle);
            INSTANCE.registerMessage(index++, RecoilMessage.class, RecoilMessage::encode, RecoilMessage::decode, RecoilMessage::handle);
            INSTANCE.registerMessage(index++, ShakeMessage.class, ShakeMessage::encode, ShakeMessage::decode, ShakeMessage::handle);
            // No registration follows this one, so the counter is used here without ++.
            INSTANCE.registerMessage(index, SpreadMessage.class, SpreadMessage::encode, SpreadMessage::decode, SpreadMessage::handle);
        }
    }
}
