// Stand-in for Brigadier's CommandDispatcher (com.mojang:brigadier), written for this mod's stand-in host.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the command tree, parses input against it and runs the matched command. */
public class CommandDispatcher<S> {
    private static final char SEPARATOR = ' ';

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            // Brigadier tries every matching child and keeps a full parse, while this stub keeps
            // the first child that parses and never backtracks when later words fail.
            CommandNode<S> next = parseChild(node, reader, source, arguments);
            if (next == null) {
                if (node == root) {
                    throw new CommandSyntaxException("Unknown command", input, start);
                }
                throw new CommandSyntaxException("Incorrect argument for command", input, start);
            }
            node = next;
            if (reader.canRead()) {
                if (!reader.canRead(2)) {
                    throw new CommandSyntaxException("Incorrect argument for command", input, reader.getCursor());
                }
                reader.skip();
            }
        }
        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown command", input, reader.getCursor());
        }
        // The context here holds only the source and arguments; Brigadier's also carries the
        // input, the range and the matched nodes.
        return command.run(new CommandContext<>(source, arguments));
    }

    // Returns the child that matched at the cursor (reader left after it), or null when none did;
    // rethrows the error when exactly one argument child was tried and failed.
    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, S source,
            Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        String remaining = reader.getRemaining();
        int space = remaining.indexOf(SEPARATOR);
        String word = space < 0 ? remaining : remaining.substring(0, space);
        CommandNode<S> literal = node.getChild(word);
        if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
            reader.setCursor(start + word.length());
            return literal;
        }
        List<CommandSyntaxException> errors = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) {
                continue;
            }
            try {
                Object value = argument.getType().parse(reader);
                if (reader.canRead() && reader.peek() != SEPARATOR) {
                    throw new CommandSyntaxException(
                            "Expected whitespace to end one argument, but found trailing data",
                            reader.getString(), reader.getCursor());
                }
                arguments.put(argument.getName(), value);
                return argument;
            } catch (CommandSyntaxException e) {
                errors.add(e);
                reader.setCursor(start);
            }
        }
        if (errors.size() == 1) {
            throw errors.get(0);
        }
        return null;
    }
}
