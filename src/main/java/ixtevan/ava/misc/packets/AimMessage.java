/*
 * Carries the aiming flag between client and server on top of FlagMessage, which writes the flag
 * and direction and picks onServer or onClient. The server stores the flag in the sender's
 * PlayerAction capability. When the item of the stack from func_184614_ca is an AVAItemGun, the
 * server also writes to the gun's tags and plays its scope sound, while the client only stores the
 * flag.
 */
package ixtevan.ava.misc.packets;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Whether the player is aiming. On the server, starting to aim marks the held gun's "interact" tag
 * (as AimingToServerMessage did), and the gun's scope sound plays (as AimSoundMessage did).
 */
public class AimMessage extends FlagMessage {
    public AimMessage(boolean aiming, boolean toServer) {
        super(aiming, toServer);
    }

    /**
     * Reads the two booleans in the order FlagMessage.encode writes them, flag first and then
     * direction.
     */
    public static AimMessage decode(PacketBuffer packetBuffer) {
        return new AimMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    @Override
    protected void onServer(ServerPlayerEntity player) {
        IPlayerAction capability = PlayerAction.getCap(player);
        capability.setAiming(flag);
        ItemStack stack = player.func_184614_ca();
        if (stack.func_77973_b() instanceof AVAItemGun) {
            // Reads isAiming back after the set, so "interact" is written as 1 only when the
            // capability reports aiming, and this method never writes the tag any other value.
            if (capability.isAiming())
                ((AVAItemGun) stack.func_77973_b()).initTags(stack).func_74768_a("interact", 1);
            // The sound call sits outside the aiming check, so it plays both when aiming starts
            // and when it stops, as long as the item is a gun.
            player.func_130014_f_().func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                    ((AVAItemGun) stack.func_77973_b()).getScopeSound(), SoundCategory.PLAYERS, 0.75f, 1.0f);
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void onClient() {
        if (Minecraft.func_71410_x().field_71439_g != null)
            PlayerAction.getCap(Minecraft.func_71410_x().field_71439_g).setAiming(flag);
    }
}
