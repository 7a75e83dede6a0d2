/*
 * Shows the main dialer screen with a greeting to the saved user and, on every creation, a prompt
 * that can open settings. The label's text size comes from the saved text-size option and is
 * applied once in onCreate and again whenever settings return RESULT_OK.
 */
package com.revesoft.itelmobiledialer.dialer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import com.voicarabia.holidaycall.R;

import app.dialer.listeners.ProtocolUtils;
import app.dialer.listeners.SettingsLaunchClickListener;

public class ITelMobileDialerGUI extends Activity {
    private TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer);
        label = findViewById(R.id.dialer_label);
        // With no saved user, the greeting gets an empty name.
        label.setText(getString(R.string.greeting,
                RootActivity.preferences(this).getString(RootActivity.USER_NAME, "")));
        applyTextSize();
        new AlertDialog.Builder(this)
                .setMessage(R.string.settings_prompt)
                .setPositiveButton(R.string.settings, new SettingsLaunchClickListener(this))
                .setNegativeButton(R.string.close, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the settings launch uses, as the settings test checks; a
        // cancelled settings screen leaves the size as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            applyTextSize();
        }
    }

    /**
     * Option 1 takes the theme's textBig, any other its textSmall; textSizeAttrs holds textBig
     * first.
     */
    private void applyTextSize() {
        int option = RootActivity.preferences(this).getInt(SettingsActivity.TEXT_SIZE, 0);
        TypedArray sizes = obtainStyledAttributes(ProtocolUtils.textSizeAttrs);
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; an unset option reads 0, so the
        // small size is the default, and option 1 picks index 0, the big size.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizes.getDimension(option == 1 ? 0 : 1, 0));
        sizes.recycle();
    }
}
