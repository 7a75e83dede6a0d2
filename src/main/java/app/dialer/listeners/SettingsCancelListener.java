/*
 * When the dialog is cancelled, this hands control to SettingsActivity.handleCancel with the
 * activity stored at construction. The cancelled dialog itself is not passed on.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.SettingsActivity;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public final SettingsActivity activity;

    public SettingsCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SettingsActivity.handleCancel(activity);
    }
}
