/*
 * Passes the option fixed at construction to SettingsActivity.handleOptionClick when a dialog
 * button is clicked. The framework's which index is ignored, so the option decides the outcome,
 * not the button position.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.SettingsActivity;

public final class SettingsOptionClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int option;

    public SettingsOptionClickListener(SettingsActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity.handleOptionClick(activity, option);
    }
}
