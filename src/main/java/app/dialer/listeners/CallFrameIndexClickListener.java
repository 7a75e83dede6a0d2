/*
 * Forwards a click to CallFrameGUIActivity.handleIndexClick with the activity and the index fixed
 * at construction. One instance per index lets many views share a single handler while staying
 * distinguishable.
 */
package app.dialer.listeners;

import android.view.View;

import com.revesoft.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class CallFrameIndexClickListener implements View.OnClickListener {
    public final CallFrameGUIActivity activity;
    public final int index;

    public CallFrameIndexClickListener(CallFrameGUIActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        CallFrameGUIActivity.handleIndexClick(activity, index);
    }
}
