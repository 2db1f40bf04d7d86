/*
 * Mirrors the firing flag through FlagMessage. A message to the server stores it in the sender's
 * PlayerAction capability, and a message to a client stores it for field_71439_g when that is not
 * null.
 */
package ixtevan.ava.misc.packets;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Whether the player is firing, on the other side.
 */
public class FiringMessage extends FlagMessage {
    public FiringMessage(boolean firing, boolean toServer) {
        super(firing, toServer);
    }

    /**
     * Reads in the order FlagMessage.encode writes: the flag first, then the direction.
     */
    public static FiringMessage decode(PacketBuffer packetBuffer) {
        return new FiringMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    @Override
    protected void onServer(ServerPlayerEntity player) {
        PlayerAction.getCap(player).setFiring(flag);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void onClient() {
        if (Minecraft.func_71410_x().field_71439_g != null)
            PlayerAction.getCap(Minecraft.func_71410_x().field_71439_g).setFiring(flag);
    }
}
