// Stand-in for Minecraft's CommandSourceStack: a player at a permission level.
package net.minecraft.commands;

import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Player entity;
    private final int permissionLevel;

    public CommandSourceStack(Player entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public Player getEntity() { return entity; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
}
