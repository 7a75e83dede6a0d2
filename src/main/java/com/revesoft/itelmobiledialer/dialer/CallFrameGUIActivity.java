/*
 * Shows the in-call screen: the number from the intent, a keypad built from KEYS, an end-call
 * button and a panel that swallows touches. Each key's listener carries its index into KEYS, and
 * handleIndexClick turns that index back into the same character and appends it to the digits
 * view, so a button's text and the digit it types always agree. The end button's listener calls
 * handleActionClick, which finishes the activity.
 */
package com.revesoft.itelmobiledialer.dialer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.voicarabia.holidaycall.R;

import app.dialer.listeners.CallFrameActionClickListener;
import app.dialer.listeners.CallFrameIndexClickListener;
import app.dialer.listeners.CallFrameTouchBlocker;

/**
 * The in-call screen, opened by an intent with ACTION that carries the number as EXTRA_NUMBER.
 */
public class CallFrameGUIActivity extends Activity {
    public static final String ACTION = "com.voicarabia.holidaycall.CALL_FRAME";
    public static final String EXTRA_NUMBER = "number";
    /**
     * Index order links keys to listeners: index 10 gives "*" and index 11 gives "#".
     */
    private static final String KEYS = "0123456789*#";

    private TextView digits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_frame);
        ((TextView) findViewById(R.id.call_number)).setText(getIntent().getStringExtra(EXTRA_NUMBER));
        digits = findViewById(R.id.call_digits);
        ViewGroup keypad = findViewById(R.id.call_keypad);
        for (int index = 0; index < KEYS.length(); index++) {
            Button key = new Button(this);
            key.setText(KEYS.substring(index, index + 1));
            key.setOnClickListener(new CallFrameIndexClickListener(this, index));
            keypad.addView(key);
        }
        findViewById(R.id.call_end).setOnClickListener(new CallFrameActionClickListener(this));
        findViewById(R.id.call_panel).setOnTouchListener(new CallFrameTouchBlocker());
    }

    public static void handleIndexClick(CallFrameGUIActivity activity, int index) {
        // Needs onCreate to have run first, since digits is only set there.
        activity.digits.append(KEYS.substring(index, index + 1));
    }

    public static void handleActionClick(CallFrameGUIActivity activity) {
        activity.finish();
    }
}
