// Stand-in for brigadier's command tree: a literal word, or with a type a double argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    private final String name;
    private final DoubleArgumentType type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, DoubleArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    /** Runs words[next..] below this node; a child whose requirement fails can't be reached. */
    public int run(String[] words, int next, S source, Map<String, Object> arguments) {
        if (next == words.length) {
            if (command == null) throw new IllegalArgumentException("Unknown or incomplete command");
            return command.applyAsInt(new CommandContext<>(source, arguments));
        }
        // The first reachable child that fits wins, and a bad word for an argument child throws at
        // once; brigadier's dispatcher weighs every matching child before choosing.
        for (ArgumentBuilder<S> child : children) {
            if (!child.requirement.test(source)) continue;
            if (child.type != null) arguments.put(child.name, child.type.parse(words[next]));
            else if (!child.name.equals(words[next])) continue;
            return child.run(words, next + 1, source, arguments);
        }
        throw new IllegalArgumentException(next == 0 ? "Unknown or incomplete command" : "Incorrect argument for command");
    }
}
