/*
 * Mirrors the crosshair flag of a world's WorldData through FlagMessage, not a player's
 * capability. On the server it changes the capability of the world that func_130014_f_ returns for
 * the sender, so one value holds for everyone who reads that world's data. On a client it changes
 * the client world's copy.
 */
package ixtevan.ava.misc.packets;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.misc.cap.WorldData;

/**
 * The world's crosshair flag, which the server's world data decides.
 */
public class RenderWorldCrosshairMessage extends FlagMessage {
    public RenderWorldCrosshairMessage(boolean render, boolean toServer) {
        super(render, toServer);
    }

    public static RenderWorldCrosshairMessage decode(PacketBuffer packetBuffer) {
        return new RenderWorldCrosshairMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    @Override
    protected void onServer(ServerPlayerEntity player) {
        WorldData.getCap(player.func_130014_f_()).setShouldRenderCrosshair(flag);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void onClient() {
        // getCap throws IllegalStateException when this client world has no WorldData capability.
        if (Minecraft.func_71410_x().field_71441_e != null)
            WorldData.getCap(Minecraft.func_71410_x().field_71441_e).setShouldRenderCrosshair(flag);
    }
}
