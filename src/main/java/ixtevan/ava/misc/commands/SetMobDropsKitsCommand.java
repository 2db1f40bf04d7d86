/*
 * Builds an operator command that reads one float from 0 to 1 and stores it as the mob-drop kit
 * chance in the world data of each world the server holds, so every dimension gets the same value.
 */
package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.misc.cap.WorldData;

public class SetMobDropsKitsCommand {
	public static ArgumentBuilder<CommandSource, LiteralArgumentBuilder<CommandSource>> register(CommandDispatcher<CommandSource> dispatcher)
    {
        // The argument parser rejects values outside 0..1 before the executor runs, so the chance
        // stored is always in range.
        return Commands.func_197057_a("setMobDropKitChance").requires((source) -> source.func_197034_c(3)).then (Commands.func_197056_a("value", FloatArgumentType.floatArg(0.0f, 1.0f)).executes((context) -> {	
        			float chance = FloatArgumentType.getFloat(context, "value");
            	
            	for (ServerWorld world : context.getSource().func_197028_i().func_212370_w())
            		WorldData.getCap(world).setMobDropsKitsChance(chance);
            	
            	// 1 is the command's success count.
            	return 1;
        }));
    }
}
