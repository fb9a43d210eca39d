/*
 * Runs at the start of every FoodData tick to enforce the saturation game rules on the stored
 * value and to drain very large saturation. It first lowers saturation to the hunger level when
 * that rule is on, then to the numeric cap, and reads the result back before spending exhaustion.
 * The callback is not cancelled, so the normal tick still runs afterwards.
 */
package com.selnero.mixin;

import com.selnero.SaturationPlus;
import com.selnero.Utilities;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodData.class)
public class PlayerHungerMixin {
    @Inject(at = @At("HEAD"), method = "tick")
    private void tick_plus(Player player, CallbackInfo info) {
        FoodDataAccessor accessor = (FoodDataAccessor)this;

        float saturationLevel = accessor.getSaturationLevel();
        GameRules gameRules = player.level().getGameRules();

        // Null check for potential use on clients in single player
        if (gameRules != null) {
            boolean food_limits_sat = gameRules.getBoolean(SaturationPlus.HUNGER_LIMITS_SATURATION);

            // saturation can't exceed the hunger level
            if (food_limits_sat) {
                int foodLevel = accessor.getFoodLevel();

                saturationLevel = Math.min(saturationLevel, foodLevel);
                accessor.setSaturationLevel(saturationLevel);
            }

            int sat_cap = gameRules.getInt(SaturationPlus.SATURATION_CAP);
            // The min is taken from the value that may already be hunger-limited, so both rules
            // apply. With hunger 6, cap 10 and saturation 15, the result is 6.
            accessor.setSaturationLevel(Math.min(saturationLevel, (sat_cap < 0) ? Float.MAX_VALUE : sat_cap));

            // updates saturationLevel with clamped value
            saturationLevel = accessor.getSaturationLevel();

            // discharge saturation
            float exhaustion = accessor.getExhaustionLevel();

            // From 2^24 upward a float can no longer hold every whole number. So the drain here
            // removes a share of the value large enough to survive rounding, and spends 4
            // exhaustion per tick to do it.
            if (exhaustion > 4.0F && saturationLevel >= Math.pow(2, 24)) {
                accessor.setExhaustionLevel(exhaustion - 4.0F);

                // Dividing by 2^23 gives a drop of at least the float spacing at the value's size.
                // A power of two has half that spacing just below it, so it uses 2^24 instead. For
                // example, 2^24 drops by 1 to 16777215, and 3·2^24 drops by 6, more than its
                // spacing of 4.
                int exp = Utilities.isPowerOf2(saturationLevel) ? 24 : 23;
                accessor.setSaturationLevel(Math.max(saturationLevel - (float)(saturationLevel/Math.pow(2, exp)), 0.0F));
            }
        }
    }
}
