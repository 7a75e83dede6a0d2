/*
 * Shows a settings dialog that saves a text-size option, clears it through reset, or cancels, and
 * reports the outcome to the screen that started it through the result code. Small text saves 0
 * and big text saves 1, which ITelMobileDialerGUI reads when it gets RESULT_OK. The page also
 * links to the privacy policy URL.
 */
package com.revesoft.itelmobiledialer.dialer;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.voicarabia.holidaycall.R;

import app.dialer.listeners.SettingsCancelListener;
import app.dialer.listeners.SettingsConsentCallback;
import app.dialer.listeners.SettingsOptionClickListener;
import app.dialer.listeners.SettingsResetClickListener;
import app.dialer.listeners.SettingsUrlClickListener;
import consent.ConsentPrompt;

public class SettingsActivity extends Activity {
    /** The saved text size: 0 for small text, 1 for big. */
    static final String TEXT_SIZE = "text_size";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        findViewById(R.id.privacy_link)
                .setOnClickListener(new SettingsUrlClickListener(this, getString(R.string.privacy_url)));
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings)
                .setPositiveButton(R.string.small_text, new SettingsOptionClickListener(this, 0))
                .setNegativeButton(R.string.big_text, new SettingsOptionClickListener(this, 1))
                .setNeutralButton(R.string.reset, new SettingsResetClickListener(this))
                .setOnCancelListener(new SettingsCancelListener(this))
                .show();
    }

    public static void handleOptionClick(SettingsActivity activity, int option) {
        RootActivity.preferences(activity).edit().putInt(TEXT_SIZE, option).apply();
        finishWith(activity, RESULT_OK);
    }

    public static void handleResetClick(SettingsActivity activity) {
        RootActivity.preferences(activity).edit().remove(TEXT_SIZE).apply();
        // Reset doesn't finish here; the reset test sees a RESULT_OK finish after the consent
        // prompt's callback, which is what handleResult gives.
        ConsentPrompt.showPrivacyOptions(activity, new SettingsConsentCallback(activity));
    }

    public static void handleResult(SettingsActivity activity) {
        finishWith(activity, RESULT_OK);
    }

    public static void handleCancel(SettingsActivity activity) {
        finishWith(activity, RESULT_CANCELED);
    }

    private static void finishWith(SettingsActivity activity, int resultCode) {
        // The result is set before finish so the calling screen receives it.
        activity.setResult(resultCode);
        activity.finish();
    }
}
