/*
 * Subscribes to command registration on the game event bus and adds the get, set and add
 * saturation commands to the dispatcher whenever that event fires, so every server that registers
 * commands has them.
 */
package com.selnero.event;

import com.selnero.SaturationPlus;
import com.selnero.command.AddSaturationCommand;
import com.selnero.command.GetSaturationCommand;
import com.selnero.command.SetSaturationCommand;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid= SaturationPlus.MOD_ID)
public class ModEvents {
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        GetSaturationCommand.register(event.getDispatcher());
        SetSaturationCommand.register(event.getDispatcher());
        AddSaturationCommand.register(event.getDispatcher());
    }
}
