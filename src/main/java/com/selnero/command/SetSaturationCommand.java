/*
 * Adds a command that overwrites the calling player's saturation with a given non-negative amount,
 * then reports the change and the result.
 */
package com.selnero.command;

import com.selnero.Utilities;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;

public class SetSaturationCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("setSaturation")
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg(0))
                                .requires(source -> source.hasPermission(3))
                                .executes(context -> execute(context))
                        )
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.getEntity() instanceof ServerPlayer player) {
            float value = (float)DoubleArgumentType.getDouble(context, "value");
            FoodData fd = player.getFoodData();

            float saturation = fd.getSaturationLevel();
            // The value is written as given, held to Float.MAX_VALUE if it turned infinite in the
            // float cast. Caps from the game rules are applied later by the tick hook.
            fd.setSaturation(Math.max(0, Math.min(value, Float.MAX_VALUE)));
            // Messages use the clamped value, so with cap 10 and saturation 4, setting 30 stores
            // 30 but reports +6.0 and 10.00.
            float newSaturation = Utilities.clampSaturation(player, fd.getSaturationLevel());

            player.sendSystemMessage(Utilities.displayComparison(saturation, newSaturation));
            player.sendSystemMessage(Utilities.displaySaturation(player, newSaturation, false));
        }

        return 1;
    }
}
