// Stand-in for Minecraft's server: one level and one player, whose console lines are the player's commands or
// the verbs gamerule, eat, exhaust and tick.
package net.minecraft.server;

import java.io.*;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    public static void run(int permissionLevel, BufferedReader console, PrintStream out) throws IOException {
        ServerPlayer player = new ServerPlayer(out);
        FoodData food = player.getFoodData();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().replaceFirst("^/", "").split(" +");
            try {
                switch (words[0]) {
                    case "" -> { continue; }
                    case "gamerule" -> out.println(words[1] + " = "
                            + player.level().getGameRules().set(words[1], words.length > 2 ? words[2] : null));
                    case "eat" -> food.eat(Integer.parseInt(words[1]), Float.parseFloat(words[2]));
                    case "exhaust" -> food.addExhaustion(Float.parseFloat(words[1]));
                    case "tick" -> {
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) food.tick(player);
                    }
                    default -> {
                        // Lines run as the player at the given level, and the result is dropped;
                        // Minecraft's console source runs at level 4 with no player.
                        dispatcher.execute(String.join(" ", words), new CommandSourceStack(player, permissionLevel));
                        continue;
                    }
                }
                out.printf("food %d, saturation %.2f, exhaustion %.2f%n", food.getFoodLevel(), food.getSaturationLevel(),
                        food.getExhaustionLevel());
            } catch (ArrayIndexOutOfBoundsException e) {
                out.println("Missing value for " + words[0]);
            } catch (IllegalArgumentException e) {
                out.println(e.getMessage());
            }
        }
    }
}
