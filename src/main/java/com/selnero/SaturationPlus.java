/*
 * Entry point of the mod. The loader builds it with the mod event bus, where it hooks common setup
 * to log a load message, and it also registers itself on the game event bus. Two world game rules
 * are registered when the class loads. Utilities, the commands and the food tick hook read those
 * rules through the static keys below.
 */
package com.selnero;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.GameRules;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(SaturationPlus.MOD_ID)
public class SaturationPlus {
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "saturation_plus";
    public static final String MOD_NAME = "Saturation Plus";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Off by default. When true, saturation is held at or below the current hunger level, both in
     * clampSaturation and in the per-tick hook.
     */
    public static final GameRules.Key<GameRules.BooleanValue> HUNGER_LIMITS_SATURATION =
           GameRules.register("hungerLimitsSaturation", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));

    /**
     * Defaults to -1, and any negative value means no cap, which readers turn into
     * Float.MAX_VALUE. Zero or more is the highest saturation allowed, so 10 keeps saturation at
     * most 10.
     */
    public static final GameRules.Key<GameRules.IntegerValue> SATURATION_CAP =
            GameRules.register("maxSaturation", GameRules.Category.PLAYER, GameRules.IntegerValue.create(-1));

    public SaturationPlus(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in.
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Loading "+ MOD_NAME + " for NeoForge");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
        }
    }
}
