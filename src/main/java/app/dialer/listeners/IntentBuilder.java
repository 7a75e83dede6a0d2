/*
 * Builds an Intent for the given action that carries one string extra under the given key.
 */
package app.dialer.listeners;

import android.content.Intent;

public final class IntentBuilder {
    public static Intent buildIntent(String action, String extraKey, String extraValue) {
        Intent intent = new Intent(action);
        intent.putExtra(extraKey, extraValue);
        return intent;
    }
}
