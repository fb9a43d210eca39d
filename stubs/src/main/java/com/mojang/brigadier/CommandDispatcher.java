// Stand-in for brigadier's CommandDispatcher: the root of the command trees, and a typed line run through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.HashMap;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
    public CommandDispatcher() { super("", null); }

    public void register(ArgumentBuilder<S> command) { then(command); }

    public int execute(String input, S source) { return run(input.trim().split(" +"), 0, source, new HashMap<>()); }
}
