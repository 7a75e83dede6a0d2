// Stand-in for the VoIP switch that receives the app's logout: it listens on loopback, splits the
// stream by PacketBuilder's framing and prints each packet it decodes.
package switchstub;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import app.dialer.listeners.ProtocolUtils;

public final class SwitchStub {
    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("switch listening on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket socket = server.accept()) {
                    while (true) {
                        System.out.println(readPacket(socket.getInputStream()));
                    }
                } catch (EOFException e) {
                    // The app closed its connection.
                }
            }
        }
    }

    /**
     * Reads one framed packet and decodes it as "type 0x102 0x301=value ...".
     */
    public static String readPacket(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] packet = new byte[in.readInt()];
        in.readFully(packet);
        ByteBuffer fields = ByteBuffer.wrap(packet);
        StringBuilder decoded = new StringBuilder(String.format("type 0x%x", fields.getInt()));
        while (fields.hasRemaining()) {
            int type = fields.getShort() & 0xffff;
            int length = fields.getShort() & 0xffff;
            String value = new String(ProtocolUtils.copyBytes(packet, fields.position(), length), StandardCharsets.UTF_8);
            decoded.append(String.format(" 0x%x=%s", type, value));
            fields.position(fields.position() + length);
        }
        return decoded.toString();
    }
}
