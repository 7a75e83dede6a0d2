/*
 * Forwards any click on the view it is attached to into CallFrameGUIActivity.handleActionClick
 * with the activity given at construction. The clicked view itself is not passed on.
 */
package app.dialer.listeners;

import android.view.View;

import com.revesoft.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class CallFrameActionClickListener implements View.OnClickListener {
    public final CallFrameGUIActivity activity;

    public CallFrameActionClickListener(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallFrameGUIActivity.handleActionClick(activity);
    }
}
