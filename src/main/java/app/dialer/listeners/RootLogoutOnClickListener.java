/*
 * A click on the dialog button it is attached to calls RootActivity.handleLogoutClick with the
 * stored activity. The dialog and the button index are not used.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootLogoutOnClickListener implements DialogInterface.OnClickListener {
    public final RootActivity activity;

    public RootLogoutOnClickListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RootActivity.handleLogoutClick(activity);
    }
}
