/*
 * Every touch is reported as unhandled by returning false, so normal view touch and click
 * processing continues. The activity field does not affect this.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootTouchListener implements View.OnTouchListener {
    public final RootActivity activity;

    public RootTouchListener(RootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
