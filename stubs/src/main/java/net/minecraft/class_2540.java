// Stand-in for Minecraft's class_2540 (PacketByteBuf), written for this mod's stand-in host.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Bytes written in order, then read back in the same order. */
public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 20);
    private int readIndex;

    public void writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return bytes.get(readIndex++) != 0;
    }

    public void writeDouble(double value) {
        bytes.putDouble(value);
    }

    public double readDouble() {
        double value = bytes.getDouble(readIndex);
        readIndex += Double.BYTES;
        return value;
    }

    public void method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        // The length goes as a four-byte int here, not a VarInt as in Minecraft.
        bytes.putInt(utf8.length).put(utf8);
    }

    public String method_19772() {
        int length = bytes.getInt(readIndex);
        String value = new String(bytes.array(), readIndex + Integer.BYTES, length, StandardCharsets.UTF_8);
        readIndex += Integer.BYTES + length;
        return value;
    }
}
