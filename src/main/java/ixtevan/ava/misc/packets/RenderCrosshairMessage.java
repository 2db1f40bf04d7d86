/*
 * Mirrors one player's crosshair flag through FlagMessage into that player's PlayerAction
 * capability on whichever side receives it. RenderWorldCrosshairMessage, unlike this, writes the
 * world's setting.
 */
package ixtevan.ava.misc.packets;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * The player's own crosshair flag.
 */
public class RenderCrosshairMessage extends FlagMessage {
    public RenderCrosshairMessage(boolean render, boolean toServer) {
        super(render, toServer);
    }

    public static RenderCrosshairMessage decode(PacketBuffer packetBuffer) {
        return new RenderCrosshairMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    @Override
    protected void onServer(ServerPlayerEntity player) {
        PlayerAction.getCap(player).setShouldRenderCrosshair(flag);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void onClient() {
        // When field_71439_g is null, the flag is dropped instead of stored.
        if (Minecraft.func_71410_x().field_71439_g != null)
            PlayerAction.getCap(Minecraft.func_71410_x().field_71439_g).setShouldRenderCrosshair(flag);
    }
}
