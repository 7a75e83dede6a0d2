/*
 * Attached as a touch listener, it swallows all touches, so the view itself gets no click or
 * scroll from them.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class CallFrameTouchBlocker implements View.OnTouchListener {
    // Consumes every touch event
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
