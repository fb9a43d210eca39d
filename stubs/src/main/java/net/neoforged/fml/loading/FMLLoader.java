// Stand-in for NeoForge's launcher and Mixin service: boots the real Mixin library with each mods.toml's mixin
// configs and loads the game's and mods' classes through its transformer. main's argument is the permission level.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class FMLLoader extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    /**
     * Set once mods load; later starts reuse its classes and statics.
     */
    private static ClassLoader loader;

    private record Key(String name) implements IPropertyKey {
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 4, new BufferedReader(new InputStreamReader(System.in)),
                System.out);
    }

    /** Loads the mods, once a process, then starts a server and runs its console until stop or the end of input. */
    public static synchronized void start(int permissionLevel, BufferedReader console, PrintStream out)
            throws Exception {
        if (loader == null) {
            MixinBootstrap.init();
            for (URL toml : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = toml.openStream()) {
                    Pattern.compile("config\\s*=\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes())).results()
                            .forEach(config -> Mixins.addConfiguration(config.group(1)));
                }
            }
            // The cast needs Mixin to have picked this class as its service.
            IMixinTransformer transformer = ((FMLLoader) MixinService.getService())
                    .getInternal(IMixinTransformerFactory.class).createTransformer();
            // Game and mod classes on the parent's class path are defined again in this loader,
            // transformed, so start reaches them only by reflection; a direct call would bind to
            // the parent's untransformed copies.
            loader = new ClassLoader(FMLLoader.class.getClassLoader()) {
                /** Child-first through the transformer, but for the JDK's, the libraries' and this launcher's classes. */
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> type = findLoadedClass(name);
                        // org.slf4j.Logger matches the pattern and goes to the parent, as does
                        // this launcher, so Mixin's service and loader stay one copy;
                        // java.lang.String has a jrt URL and goes there too;
                        // net.minecraft.server.MinecraftServer is transformed here.
                        URL url = type != null || name.matches("(org|net\\.neoforged\\.(bus|fml\\.loading))\\..*")
                                ? null : getParent().getResource(name.replace('.', '/') + ".class");
                        if (url != null && !url.getProtocol().equals("jrt")) {
                            try (InputStream in = url.openStream()) {
                                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                                type = defineClass(name, bytes, 0, bytes.length);
                            } catch (IOException e) {
                                throw new ClassNotFoundException(name, e);
                            }
                        }
                        return type != null ? type : super.loadClass(name, resolve);
                    }
                }
            };
            Class.forName("net.neoforged.fml.ModLoader", true, loader).getMethod("loadMods").invoke(null);
        }
        Class.forName("net.minecraft.server.MinecraftServer", true, loader)
                .getMethod("run", int.class, BufferedReader.class, PrintStream.class)
                .invoke(null, permissionLevel, console, out);
    }

    public String getName() { return "FMLLoader"; }

    public boolean isValid() { return true; }

    public Phase getInitialPhase() { return Phase.DEFAULT; }

    public IClassProvider getClassProvider() { return this; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public Collection<String> getPlatformAgents() { return List.of(); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) {
        return FMLLoader.class.getClassLoader().getResourceAsStream(name);
    }

    public URL[] getClassPath() { return new URL[0]; }

    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader);
    }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
        return getClassNode(name, runTransformers, 0);
    }

    /** Reads the class's bytes from the class path; a missing class fails with IOException. */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return Objects.toString(PROPERTIES.get(key), defaultValue);
    }
}
