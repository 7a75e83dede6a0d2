/*
 * Drives the in-call screen end to end: the intent filter resolves the action, the number shows,
 * keys type in KEYS order, the panel swallows touches and the end button finishes.
 */
package com.revesoft.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.voicarabia.holidaycall.R;

import app.dialer.listeners.IntentBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallFrameTest {
    @Test
    public void keysShowInOrderThePanelBlocksTouchesAndEndCallFinishes() {
        Intent intent = IntentBuilder.buildIntent(CallFrameGUIActivity.ACTION, CallFrameGUIActivity.EXTRA_NUMBER, "5551234");
        // Fails unless the manifest maps ACTION to this activity.
        assertEquals(CallFrameGUIActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        CallFrameGUIActivity activity = Robolectric.buildActivity(CallFrameGUIActivity.class, intent).setup().get();
        assertEquals("5551234", ((TextView) activity.findViewById(R.id.call_number)).getText().toString());
        ViewGroup keypad = activity.findViewById(R.id.call_keypad);
        // Children are picked by index, which matches KEYS only while the generated keys are the
        // keypad's only children: 1, 0, 10 and 11 type "10*#".
        for (int index : new int[]{1, 0, 10, 11}) {
            keypad.getChildAt(index).performClick();
        }
        assertEquals("10*#", ((TextView) activity.findViewById(R.id.call_digits)).getText().toString());
        // True means the panel's touch listener consumed the down event.
        assertTrue(activity.findViewById(R.id.call_panel)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        activity.findViewById(R.id.call_end).performClick();
        assertTrue(activity.isFinishing());
    }
}
