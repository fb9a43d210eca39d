// Stand-in for Minecraft's FoodData: a tick spends 4 exhaustion on 1 saturation, or 1 food at 0 saturation.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    private void add(int foodLevel, float saturationLevel) {
        this.foodLevel = Math.min(foodLevel + this.foodLevel, 20);
        this.saturationLevel = Math.min(saturationLevel + this.saturationLevel, this.foodLevel);
    }

    /**
     * Minecraft adds food × modifier × 2 saturation; here the argument is added as is.
     */
    public void eat(int foodLevel, float saturationLevel) { add(foodLevel, saturationLevel); }

    /**
     * Lacks Minecraft's regeneration and starvation.
     */
    public void tick(Player player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0) { saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F); } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }

    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }

    public int getFoodLevel() { return foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }

    public float getExhaustionLevel() { return exhaustionLevel; }

    public void setSaturation(float saturationLevel) { this.saturationLevel = saturationLevel; }
}
