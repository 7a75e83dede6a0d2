/*
 * Checks the protocol helpers: MD5 hex digests, byte slicing, and the logout request both as it
 * reaches a switch and on a closed socket.
 */
package app.dialer.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import switchstub.SwitchStub;

@RunWith(RobolectricTestRunner.class)
public class ProtocolUtilsTest {
    @Test
    public void md5DigestsKeepThirtyTwoDigits() {
        // Digests are lowercase hex of 32 digits with leading zeros kept; null in gives null out.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ProtocolUtils.md5Hex("abc"));
        // MD5 of "27" starts with a zero nibble.
        assertEquals("02e74f10e0327ad868d138f2b4fdd6f0", ProtocolUtils.md5Hash("27"));
        // MD5 of "168" starts with a zero byte.
        assertEquals("006f52e9102a8d3be2fe5614f42ba989", ProtocolUtils.md5Hash("168"));
        assertNull(ProtocolUtils.md5Hash(null));
    }

    @Test
    public void copyBytesCopiesASliceAndFailsPastTheEnd() {
        // The third argument counts bytes from the start index: two bytes from index 1 of {1, 2,
        // 3, 4} give {2, 3}.
        assertArrayEquals(new byte[]{2, 3}, ProtocolUtils.copyBytes(new byte[]{1, 2, 3, 4}, 1, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ProtocolUtils.copyBytes(new byte[]{1}, 0, 2));
        assertThrows(NegativeArraySizeException.class, () -> ProtocolUtils.copyBytes(new byte[]{1}, 0, -1));
    }

    @Test
    public void logoutRequestIsOneFramedPacket() throws Exception {
        // Port 0 picks a free port, and the loopback server pairs the app's socket with the
        // accepted switch side.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket app = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket switchSide = server.accept()) {
            ProtocolUtils.sendLogoutRequest(app, "alice", "s1");
            // The switch side must read exactly one length-framed packet of type 0x102, carrying
            // the name under 0x301 and the session id under 0x302.
            assertEquals("type 0x102 0x301=alice 0x302=s1", SwitchStub.readPacket(switchSide.getInputStream()));
        }
    }

    @Test
    public void logoutOnAClosedSocketIsOnlyLogged() throws Exception {
        Socket socket = new Socket();
        socket.close();
        // Must not throw; a failed write is only logged.
        ProtocolUtils.sendLogoutRequest(socket, "alice", "s1");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("while writing socket closed!!")));
    }
}
