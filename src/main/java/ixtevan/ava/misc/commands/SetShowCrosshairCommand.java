/*
 * Builds a Brigadier command node that takes one boolean argument, "value". When it runs, it
 * stores the flag in the sender's PlayerAction capability, pushes the world capability data and a
 * RenderCrosshairMessage to that player's client, and reports the choice in chat. The builder is
 * returned to the caller rather than registered here.
 */
package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.NetworkDirection;

import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.RenderCrosshairMessage;
import ixtevan.ava.misc.packets.SyncCapabilityDataMessage;

public class SetShowCrosshairCommand {
    public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> Dispatcher)
    {
        return Commands.func_197057_a("showCrossHair").then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes((ctx) ->
        {
            // BoolArgumentType.bool() accepts only true or false, so Brigadier rejects any other
            // input before this lambda runs.
            boolean show = BoolArgumentType.getBool(ctx,"value");
            ServerPlayerEntity playerEntity = ctx.getSource().func_197035_h();
            // The capability change, packets and chat lines happen only when func_70089_S returns
            // true.
            if (playerEntity.func_70089_S())
            {
                PlayerAction.getCap(playerEntity).setShouldRenderCrosshair(show);
                // The world capability data and the new flag are sent only to this player's own
                // connection.
                AVAPackets.INSTANCE.sendTo(new SyncCapabilityDataMessage(WorldData.getCap(playerEntity.field_70170_p)),playerEntity.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                // The client also receives the flag directly, apart from the capability sync
                // above.
                AVAPackets.INSTANCE.sendTo(new RenderCrosshairMessage(show, false), playerEntity.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                playerEntity.func_145747_a(new StringTextComponent("you" + (show? " enabled" : " disabled") + " gun crosshairs"),playerEntity.func_110124_au());
                playerEntity.func_145747_a(new StringTextComponent("if enabled but it's not shown, it's probably server admin disabled the feature"),playerEntity.func_110124_au());
            }
            // The result is 1 for true and 0 for false, even when the guard skipped the update.
            return show ? 1 : 0;
        }));
    }
}
