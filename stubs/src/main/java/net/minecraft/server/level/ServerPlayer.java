// Stand-in for Minecraft's ServerPlayer: its messages are printed on the console.
package net.minecraft.server.level;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final PrintStream console;

    public ServerPlayer(PrintStream console) {
        super(new Level());
        this.console = console;
    }

    public Level serverLevel() { return level(); }

    /**
     * Prints here; Minecraft sends it to the player's client.
     */
    public void sendSystemMessage(Component message) { console.println(message.getString()); }
}
