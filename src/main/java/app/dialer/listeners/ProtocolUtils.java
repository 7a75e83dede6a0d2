/*
 * Static helpers for hashing, byte copying and sending a logout packet over a socket, plus
 * attribute id arrays. Both MD5 helpers return 32 lowercase hex digits: md5Hash goes through
 * BigInteger and pads with zeros, while md5Hex maps each digest byte to two characters.
 * sendLogoutRequest builds its packet with PacketBuilder and writes it to the socket's output
 * stream.
 */
package app.dialer.listeners;

import com.voicarabia.holidaycall.R;

import java.math.BigInteger;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.AppLogger;
import packet.PacketBuilder;

public final class ProtocolUtils {
    /**
     * Attribute resource ids held in two arrays. The first mixes ids from the app's R with one id
     * from the dexter library's R.
     */
    public static final int[] sliderAttrs = new int[]{R.attr.allowSingleTap,
            R.attr.animateOnClick, R.attr.bottomOffset, com.karumi.dexter.R.attr.content, R.attr.direction,
            R.attr.handle, R.attr.topOffset},
            textSizeAttrs = new int[]{R.attr.textBig, R.attr.textSmall};

    /**
     * Returns null for a null key or when MD5 is unavailable. getBytes uses the platform default
     * charset, so non-ASCII keys hash according to that charset.
     */
    public static String md5Hash(String key) {
        String hash = null;
        if (key != null) {
            try {
                MessageDigest algorithm = MessageDigest.getInstance("MD5");
                algorithm.update(key.getBytes());

                hash = new BigInteger(1, algorithm.digest()).toString(16);
                // BigInteger drops leading zeros, so zeros are prepended until there are 32 digits.
                while (hash.length() < 32) {
                    // For example, a digest whose first byte is 0x0f yields 31 digits, so one zero
                    // is added.
                    hash = "0" + hash;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return hash;
    }

    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(message.getBytes());
            byte[] aMessageDigest = md.digest();
            final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            final int aBDigLength = aMessageDigest.length;
            final int bDigLength = aBDigLength << 1;
            final char[] res = new char[bDigLength];
            int i;
            int n = -1;
            for (i = 0; i < aBDigLength; i++) {
                byte val = aMessageDigest[i];
                // The byte is sign-extended to int, but the masks keep only its low 8 bits. For
                // byte 0xA7 (-89), 0xA0 >> 4 gives 'a' and then 7 gives '7', producing "a7". The
                // index n starts at -1 because it is pre-incremented.
                res[++n] = digits[(val & 0xf0) >> 4];
                res[++n] = digits[val & 0xf];
            }
            return new String(res);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when start + length exceeds rawBytes.length. A length
     * of zero returns an empty array.
     */
    public static byte[] copyBytes(byte[] rawBytes, int start, int length) {
        byte[] result = new byte[length];
        int counter = start;
        for (int i = 0; i < length; i++) {
            result[i] = rawBytes[counter];
            counter++;
        }
        return result;
    }

    public static void sendLogoutRequest(Socket socket, String username, String sessionId) {
        AppLogger.debug("sendLogoutRequest ");

        PacketBuilder packetObj = new PacketBuilder(0x00000102);
        packetObj.start();

        packetObj.addAttribute(0x00000301, username);
        packetObj.addAttribute(0x00000302, sessionId);

        // Any exception from serialising, encoding or writing is printed and logged but not
        // rethrown, so the caller cannot tell whether the packet was sent.
        try {
            byte[] sendBytes = packetObj.toBytes();
            byte[] dataPacket = PacketBuilder.encode(sendBytes);
            socket.getOutputStream().write(dataPacket);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("while writing socket closed!!");
        }
    }
}
