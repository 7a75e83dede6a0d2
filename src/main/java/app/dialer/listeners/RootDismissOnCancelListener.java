/*
 * On cancel, this dismisses the dialog first and then calls the activity's handleDialogCancel, so
 * that handler runs with the dialog already gone.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootDismissOnCancelListener implements DialogInterface.OnCancelListener {
    public final RootActivity activity;

    public RootDismissOnCancelListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.handleDialogCancel();
    }
}
