/*
 * Finishes the stored activity when the dialog button it is set on is clicked. Which button was
 * pressed is ignored, so one instance fits any button.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootFinishOnClickListener implements DialogInterface.OnClickListener {
    public final RootActivity activity;

    public RootFinishOnClickListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
