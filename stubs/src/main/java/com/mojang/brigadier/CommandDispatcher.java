// Stand-in for Brigadier's CommandDispatcher: keeps the registered command trees and runs typed lines
// against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Appends the builder and returns it, even when a root of that name exists; Brigadier builds
     * the node, merges same-named roots and returns the node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    /** Walks the tree word by word, then runs the command of the node where the line ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> matched = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : children) {
                reader.setCursor(start);
                try {
                    if (child.parse(reader, arguments)) {
                        matched = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (matched == null) {
                if (error != null) throw new CommandSyntaxException(error.getMessage() + " at position " + start + ": " + input);
                throw new CommandSyntaxException((children == roots ? "Unknown command" : "Incorrect argument for command")
                    + " at position " + start + ": " + input);
            }
            if (!reader.canRead()) {
                Command<S> command = matched.getCommand();
                if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
                return command.run(new CommandContext<>(source, arguments));
            }
            // Skips whatever character follows the match, where Brigadier requires a space there.
            reader.skip();
            children = matched.getArguments();
        }
    }
}
