/*
 * Mixin accessor that gives the hooks in this package read and write access to FoodData's hunger,
 * saturation and exhaustion fields, by casting a FoodData instance to this interface.
 */
package com.selnero.mixin;

import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(FoodData.class)
public interface FoodDataAccessor {
    @Accessor int getFoodLevel();
    @Accessor("foodLevel") void setFoodLevel(int foodLevel);
    @Accessor float getSaturationLevel();
    @Accessor("saturationLevel") void setSaturationLevel(float saturationLevel);
    @Accessor float getExhaustionLevel();
    @Accessor("exhaustionLevel") void setExhaustionLevel(float exhaustionLevel);
}
