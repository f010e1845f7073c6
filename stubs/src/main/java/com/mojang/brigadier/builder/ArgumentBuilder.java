// Stand-in for Brigadier's ArgumentBuilder (com.mojang:brigadier), written for this mod's stand-in host.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.Collection;
import java.util.function.Predicate;

/** Fluent builder for a command node and its children. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    /**
     * Brigadier also accepts an already built node here and supports redirect and fork; this stub
     * has neither.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.addChild(argument.build());
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    Collection<CommandNode<S>> getArguments() {
        return arguments.getChildren();
    }

    Command<S> getCommand() {
        return command;
    }

    Predicate<S> getRequirement() {
        return requirement;
    }

    public abstract CommandNode<S> build();
}
