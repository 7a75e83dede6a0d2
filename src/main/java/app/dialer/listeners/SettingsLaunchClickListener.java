/*
 * On a dialog button click, this starts SettingsActivity from the dialer GUI for a result with
 * request code 1, tagging the intent with a started_from extra.
 */
package app.dialer.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.revesoft.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.revesoft.itelmobiledialer.dialer.SettingsActivity;

public final class SettingsLaunchClickListener implements DialogInterface.OnClickListener {
    public final ITelMobileDialerGUI dialerGui;

    public SettingsLaunchClickListener(ITelMobileDialerGUI dialerGui) {
        this.dialerGui = dialerGui;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Whatever reads started_from receives this exact value, so any change here must be
        // matched wherever it is read.
        dialerGui.startActivityForResult(
                new Intent(dialerGui, SettingsActivity.class)
                        .putExtra("started_from", "mobilediaelrGui"),
                1
        );
    }
}
