/*
 * Adds a chat command that raises or lowers the calling player's saturation by a signed amount,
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

public class AddSaturationCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("addSaturation")
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg())
                                .requires(source -> source.hasPermission(3))
                                .executes(context -> execute(context))
                        )
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // Sources that are not players, such as the console, change nothing and get no message,
        // yet the command still returns 1.
        if (source.getEntity() instanceof ServerPlayer player) {
            float value = (float)DoubleArgumentType.getDouble(context, "value");
            FoodData fd = player.getFoodData();

            float saturation = fd.getSaturationLevel();
            // The sum is kept at zero or above, so 5 plus -8 stores 0. A huge argument that turns
            // infinite in the float cast is held to Float.MAX_VALUE.
            fd.setSaturation(Math.max(0, Math.min(saturation + value, Float.MAX_VALUE)));
            // The clamped value only feeds the messages and is not written back; the stored value
            // is bounded by the tick hook in PlayerHungerMixin. With cap 10, 5 plus 20 stores 25
            // but reports +5.0 and 10.00.
            float newSaturation = Utilities.clampSaturation(player, fd.getSaturationLevel());

            player.sendSystemMessage(Utilities.displayComparison(saturation, newSaturation));
            player.sendSystemMessage(Utilities.displaySaturation(player, newSaturation, false));
        }

        return 1;
    }
}
