/*
 * Sends messages to the Android log under the tag "Dialer", which the tests filter on.
 */
package logging;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "Dialer";

    public static void info(String format, Object... args) {
        // Any % in format is read as a format sign.
        Log.i(TAG, String.format(format, args));
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
