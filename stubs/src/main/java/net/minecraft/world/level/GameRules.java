// Stand-in for Minecraft's GameRules: the rules' defaults, and one level's values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private static final Map<String, Object> DEFAULTS = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>(DEFAULTS);

    public static <T> Key<T> register(String name, Category category, Object defaultValue) {
        DEFAULTS.put(name, defaultValue);
        return new Key<>(name);
    }

    public boolean getBoolean(Key<BooleanValue> key) { return (Boolean) values.get(key.name()); }

    public int getInt(Key<IntegerValue> key) { return (Integer) values.get(key.name()); }

    /** The gamerule verb: sets the rule from text, when given, and returns its value. */
    public Object set(String name, String value) {
        Object old = values.get(name);
        if (old == null) throw new IllegalArgumentException("Unknown game rule " + name);
        // Words other than true give false; Minecraft's gamerule command takes only true or false.
        if (value != null) values.put(name, old instanceof Boolean ? Boolean.valueOf(value) : Integer.valueOf(value));
        return values.get(name);
    }

    public enum Category { PLAYER }

    public record Key<T>(String name) {
    }

    public static class BooleanValue {
        /**
         * Minecraft's create returns a rule type, not the value.
         */
        public static Object create(boolean defaultValue) { return defaultValue; }
    }

    public static class IntegerValue {
        public static Object create(int defaultValue) { return defaultValue; }
    }
}
