package com.selnero.mixin;

import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodData.class)
public class HungerMixin {
    // if food bar goes over max, excess points are converted to saturation instead
    @Inject(at = @At("HEAD"), method = "add", cancellable = true)
    private void add_plus(int foodInc, float saturationInc, CallbackInfo info) {
        FoodDataAccessor accessor = (FoodDataAccessor) this;
        int fl = accessor.getFoodLevel();
        float sl = accessor.getSaturationLevel();

        // Food past 20 turns into saturation: food 18 plus 6 stores food 20 and 4 extra
        // saturation.
        if (fl + foodInc > 20) {
            // extra hunger points are added to saturation
            saturationInc += fl + foodInc - 20;
        }

        // clamp hunger to 20 hunger max
        accessor.setFoodLevel(Math.min(foodInc + fl, 20));
        // Saturation is not capped here; the caps are applied on the next tick.
        accessor.setSaturationLevel(sl + saturationInc);

        // Cancelling skips the original add, so the gain is not applied twice.
        info.cancel();
    }
}
