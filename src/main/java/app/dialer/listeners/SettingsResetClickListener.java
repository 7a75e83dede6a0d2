/*
 * A click on the dialog button it is set on calls SettingsActivity.handleResetClick with the
 * stored activity. The dialog and the pressed button are not passed along.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.SettingsActivity;

public final class SettingsResetClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsResetClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity.handleResetClick(activity);
    }
}
