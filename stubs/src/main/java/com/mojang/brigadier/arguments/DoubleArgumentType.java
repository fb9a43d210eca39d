// Stand-in for brigadier's DoubleArgumentType: a double no lower than its minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class DoubleArgumentType {
    private final double minimum;

    private DoubleArgumentType(double minimum) { this.minimum = minimum; }

    public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE); }

    public static DoubleArgumentType doubleArg(double minimum) { return new DoubleArgumentType(minimum); }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    /**
     * Takes a split word and throws IllegalArgumentException; brigadier reads a StringReader and
     * throws CommandSyntaxException.
     */
    public Double parse(String word) {
        if (!word.matches("[-0-9.]+")) throw new IllegalArgumentException("Invalid double '" + word + "'");
        double value = Double.parseDouble(word);
        if (value < minimum) throw new IllegalArgumentException("Double must not be less than " + minimum + ", found " + value);
        return value;
    }
}
