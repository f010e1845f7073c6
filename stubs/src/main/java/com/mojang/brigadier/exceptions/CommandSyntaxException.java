// Stand-in for Brigadier's CommandSyntaxException (com.mojang:brigadier), written for this mod's stand-in host.
package com.mojang.brigadier.exceptions;

/** A parse or usage error, with the input and the cursor where it happened. */
public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;
    private static final int CONTEXT_AMOUNT = 10;

    private final String message;
    private final String input;
    private final int cursor;

    /**
     * This stub takes a plain string, while Brigadier takes an exception type and a Message.
     */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String context = getContext();
        if (context == null) {
            return message;
        }
        return message + " at position " + cursor + ": " + context;
    }

    private String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        int end = Math.min(input.length(), cursor);
        StringBuilder builder = new StringBuilder();
        if (end > CONTEXT_AMOUNT) {
            builder.append("...");
        }
        builder.append(input, Math.max(0, end - CONTEXT_AMOUNT), end);
        builder.append("<--[HERE]");
        return builder.toString();
    }
}
