/*
 * Acts on an empty message from a client. The server looks at the item of the sender's stack from
 * func_184614_ca and then fires a gun, tries a reload, or adds a BinocularRTBulletEntity. encode
 * writes nothing and decode builds a fresh instance, so the packet's arrival is the whole signal.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.entities.scanhits.BinocularRTBulletEntity;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.misc.cap.PlayerAction;

/**
 * The client's attack: the server fires the sender's held gun when it can, starting a reload when
 * it is empty, or sends a spotting round from an aiming binocular.
 */
public class AttemptToFireMessage {
    public static void encode(AttemptToFireMessage msg, PacketBuffer packetBuffer) {
    }

    public static AttemptToFireMessage decode(PacketBuffer packetBuffer) {
        return new AttemptToFireMessage();
    }

    public static void handle(AttemptToFireMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player == null) return;
            ItemStack stack = player.func_184614_ca();
            if (stack.func_77973_b() instanceof AVAItemGun) {
                AVAItemGun gun = (AVAItemGun) stack.func_77973_b();
                if (gun.firable(player, stack)) {
                    gun.fire(player.field_70170_p, player, stack);
                    // Firing is recorded only when firable passes, and this message never sets it
                    // back to false.
                    PlayerAction.getCap(player).setFiring(true);
                }
                // This check runs after any fire call, whether or not the gun was firable, so it
                // sees "ammo" as fire left it. A shot that leaves ammo below 1, or a pull on an
                // already empty gun, starts preReload in the same message when reloadable allows
                // it.
                if (gun.initTags(stack).func_74762_e("ammo") < 1 && gun.reloadable(player, stack))
                    gun.preReload(player, stack);
            } else if (stack.func_77973_b() instanceof Binocular && ((Binocular) stack.func_77973_b()).initTags(stack).func_74767_n("aiming")) {
                player.field_70170_p.func_217376_c(new BinocularRTBulletEntity(player.field_70170_p, player));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
