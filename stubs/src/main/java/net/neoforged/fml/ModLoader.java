// Stand-in for NeoForge's mod loader: for each META-INF/neoforge.mods.toml in a class path folder, constructs the
// @Mod class, registers the @EventBusSubscriber classes for the server, posts FMLCommonSetupEvent, loads the lang.
package net.neoforged.fml;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

import com.google.gson.Gson;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    public static void loadMods() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            IEventBus modBus = BusBuilder.builder().build();
            for (Path file : Files.walk(Path.of(toml.toURI()).getParent().getParent()).toList()) {
                if (!file.toString().endsWith(".class")) continue;
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null) continue;
                Class<?> type = Class.forName(node.name.replace('/', '.'), true, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    // Only this constructor is tried; NeoForge also accepts others, such as one
                    // with no arguments.
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
                    String lang = "assets/" + mod.value() + "/lang/en_us.json";
                    Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream(lang)), Map.class));
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Subscribers register as on a dedicated server, without NeoForge's modid check.
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.DEDICATED_SERVER)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
            // Only common setup is posted; client setup never fires.
            modBus.post(new FMLCommonSetupEvent());
        }
    }
}
