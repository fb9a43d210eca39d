/*
 * Shared helpers for the saturation commands and the tick hook. They read the two game rules to
 * bound a saturation value, and they turn values or differences into translatable chat messages.
 */
package com.selnero;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class Utilities {
    public static Component displaySaturation(ServerPlayer player, float saturation, boolean clamp) {
        if (clamp) {
            saturation = clampSaturation(player, saturation);
        }
        return formatSaturationUpdate(saturation);
    }

    /**
     * Hunger bars are half the saturation rounded down, so 7.5 gives 3 bars with the plural word
     * and 2.5 gives 1 bar with the singular one; the saturation itself is shown with two decimals.
     */
    public static Component formatSaturationUpdate(float saturation) {
        float hunger_bars = (float)Math.floor(saturation / 2);
        return Component.translatable("message.saturation",
                new DecimalFormat("0.00").format(saturation),
                new DecimalFormat("0").format(hunger_bars),
                (hunger_bars == 1) ? Component.translatable("message.hungerbar.singular") :
                        Component.translatable("message.hungerbar.plural"));
    }

    public static Component displayComparison(float prev_saturation, float new_saturation) {
        return formatSaturationDifference(new_saturation - prev_saturation);
    }

    /**
     * Zero picks the unchanged key. Otherwise the sign is made explicit, since a negative float
     * already prints its minus sign, so 3.5 becomes +3.5 and -2.0 stays -2.0.
     */
    public static Component formatSaturationDifference(float diff) {
        return Component.translatable(diff == 0 ? "message.saturation.unchanged" : "message.saturation.changed",
                diff < 0 ? String.valueOf(diff) : "+"+diff);
    }

    /**
     * Halves whole even values down to 1 and doubles fractions up to 1. So 8 and 0.5 give true,
     * while 6 stops at 3 and 1.5 is a fraction not below 1, both false; zero and negatives are
     * false.
     */
    public static boolean isPowerOf2(float f) {
        if (f <= 0) return false;
        if (f % 1 != 0) return (f < 1) && isPowerOf2(f*2);
        if (f % 2 == 1) return f == 1;
        return isPowerOf2(f/2);
    }

    /**
     * The rule cap is used only when it is not negative, and the hunger rule can lower it further.
     * With cap 10, hunger 6 and the rule on, an input of 9 gives 6, and any negative input becomes
     * 0.
     */
    public static float clampSaturation(ServerPlayer player, float projected_sat) {
        boolean food_limits_sat = player.serverLevel().getGameRules().getBoolean(SaturationPlus.HUNGER_LIMITS_SATURATION);
        int sat_cap = player.serverLevel().getGameRules().getInt(SaturationPlus.SATURATION_CAP);

        float true_sat_cap = (sat_cap >= 0) ? sat_cap : Float.MAX_VALUE;

        if (food_limits_sat) {
            true_sat_cap = Math.min(true_sat_cap, player.getFoodData().getFoodLevel());
        }

        // this function avoids negative values and values above the cap
        // intended for the outcomes of setSaturation/addSaturation
        return Math.max(0, Math.min(projected_sat, true_sat_cap));
    }
}
