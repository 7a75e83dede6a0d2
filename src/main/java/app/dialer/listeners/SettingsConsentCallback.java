/*
 * Ignores the delivered Result and calls SettingsActivity.handleResult with the stored activity,
 * so that handler fires whatever the Result holds.
 */
package app.dialer.listeners;

import com.revesoft.itelmobiledialer.dialer.SettingsActivity;

import callbacks.Result;
import callbacks.ResultListener;

public final class SettingsConsentCallback implements ResultListener {
    public final SettingsActivity activity;

    public SettingsConsentCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        SettingsActivity.handleResult(activity);
    }
}
