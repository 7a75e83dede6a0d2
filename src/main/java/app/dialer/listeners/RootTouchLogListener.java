/*
 * Declines every touch event by returning false, leaving the view's own handling in place. The
 * stored activity has no influence on the outcome.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootTouchLogListener implements View.OnTouchListener {
    public final RootActivity activity;

    public RootTouchLogListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
