// Stand-in for Brigadier's RootCommandNode (com.mojang:brigadier), written for this mod's stand-in host.
package com.mojang.brigadier.tree;

/** The nameless top of the command tree. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, source -> true);
    }

    @Override
    public String getName() {
        return "";
    }
}
