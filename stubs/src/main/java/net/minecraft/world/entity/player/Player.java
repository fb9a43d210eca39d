// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

/**
 * Concrete here, though Minecraft's Player is abstract.
 */
public class Player {
    private final Level level;
    private final FoodData foodData = new FoodData();

    public Player(Level level) { this.level = level; }

    public Level level() { return level; }

    public FoodData getFoodData() { return foodData; }
}
