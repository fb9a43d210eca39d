/*
 * Adds a command with no permission check that messages the calling player their stored saturation
 * and the hunger bars it equals, without applying the game-rule caps.
 */
package com.selnero.command;

import com.selnero.Utilities;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class GetSaturationCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("getSaturation").executes(context -> execute(context))
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // Non-player sources get no reply, but the command still returns 1.
        if (source.getEntity() instanceof ServerPlayer player) {
            float saturation = player.getFoodData().getSaturationLevel();

            player.sendSystemMessage(Utilities.displaySaturation(player, saturation, false));
        }

        return 1;
    }
}
