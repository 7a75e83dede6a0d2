/*
 * Cancelling the dialog, by a back press or an outside touch where the dialog allows it, finishes
 * the activity this listener was built with.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootFinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final RootActivity activity;

    public RootFinishOnCancelListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
