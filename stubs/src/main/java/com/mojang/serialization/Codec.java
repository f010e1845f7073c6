// Stand-in for DataFixerUpper's Codec (com.mojang:datafixerupper), written for this mod's stand-in host.
package com.mojang.serialization;

/** Names how a value is saved; the stand-in saves nothing, so a codec is only its value type. */
public record Codec<A>(Class<A> type) {
    public static final Codec<String> STRING = new Codec<>(String.class);
    public static final Codec<Boolean> BOOL = new Codec<>(Boolean.class);
    public static final Codec<Integer> INT = new Codec<>(Integer.class);
    public static final Codec<Double> DOUBLE = new Codec<>(Double.class);
}
