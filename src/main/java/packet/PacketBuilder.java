/*
 * Builds one packet at a time: start writes the message type, each addAttribute appends an
 * attribute, toBytes returns the bytes and encode adds a length prefix for a stream.
 */
package packet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian packet: the message type in four bytes, then each attribute as its type and its
 * length in two bytes each, followed by its UTF-8 value.
 */
public final class PacketBuilder {
    private final int messageType;
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public PacketBuilder(int messageType) {
        this.messageType = messageType;
    }

    public void start() {
        // Call start first; calling it again discards everything written before.
        body.reset();
        write(messageType, 4);
    }

    public void addAttribute(int type, String value) {
        // A null value throws NullPointerException here.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        write(type, 2);
        write(bytes.length, 2);
        body.write(bytes, 0, bytes.length);
    }

    public byte[] toBytes() {
        return body.toByteArray();
    }

    /**
     * Frames one packet for a stream: its length in four bytes, then the packet.
     */
    public static byte[] encode(byte[] packet) {
        // For example, a 10-byte packet becomes 14 bytes, starting 00 00 00 0A.
        return ByteBuffer.allocate(4 + packet.length).putInt(packet.length).put(packet).array();
    }

    private void write(int value, int size) {
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            // Writes from the highest byte down, and each write keeps only the low eight bits:
            // write(0x102, 4) gives 00 00 01 02, and a five-byte value's length gives 00 05.
            body.write(value >>> shift);
        }
    }
}
