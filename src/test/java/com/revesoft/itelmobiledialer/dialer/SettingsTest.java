/*
 * Checks the settings flow: each text-size choice is saved and returned with RESULT_OK, the dialer
 * relabels at the theme size, reset clears the choice, cancel returns RESULT_CANCELED and the link
 * opens the policy URL. click presses a button of the latest alert and runs the main looper so
 * posted handlers finish.
 */
package com.revesoft.itelmobiledialer.dialer;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.TextView;

import com.voicarabia.holidaycall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SharedPreferences preferences = RootActivity.preferences(RuntimeEnvironment.getApplication());

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void eachOptionIsSavedAndTheDialerLabelTakesItsThemeSize() {
        // Indexed by option: option 0 presses the positive, small button and expects 14 sp; option
        // 1 presses the negative, big button and expects 24 sp.
        int[] buttons = {BUTTON_POSITIVE, BUTTON_NEGATIVE};
        float[] sizes = {14, 24};
        // Option 1 runs first so each fresh dialer starts at the other size: the first at 14 sp
        // with nothing saved, the second at 24 sp from the saved 1, so each check sees a change.
        for (int option : new int[]{1, 0}) {
            ITelMobileDialerGUI dialer = Robolectric.buildActivity(ITelMobileDialerGUI.class).setup().get();
            // Presses the dialer's own startup prompt, which launches settings for a result.
            click(BUTTON_POSITIVE);
            IntentForResult request = shadowOf(dialer).getNextStartedActivityForResult();
            assertEquals(1, request.requestCode);
            assertEquals("mobilediaelrGui", request.intent.getStringExtra("started_from"));
            // Built from the launch intent, so settings runs as the dialer started it.
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
            click(buttons[option]);
            assertEquals(option, preferences.getInt("text_size", -1));
            assertEquals(RESULT_OK, shadowOf(settings).getResultCode());
            assertTrue(settings.isFinishing());
            // Delivering the result calls onActivityResult, which reapplies the text size.
            shadowOf(dialer).receiveResult(request.intent, RESULT_OK, null);
            // The theme sizes are in sp and are converted to pixels, the unit getDimension
            // returns.
            float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[option],
                    dialer.getResources().getDisplayMetrics());
            assertEquals(expected, ((TextView) dialer.findViewById(R.id.dialer_label)).getTextSize(), 0.01);
        }
    }

    @Test
    public void resetClearsTheChoiceAndFinishesThroughTheConsentCallback() {
        // A choice saved beforehand shows that reset removes it.
        preferences.edit().putInt("text_size", 1).commit();
        SettingsActivity settings = settings();
        click(BUTTON_NEUTRAL);
        assertFalse(preferences.contains("text_size"));
        assertEquals(RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellingReturnsCanceled() {
        SettingsActivity settings = settings();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theLinkViewsThePolicyUrl() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.privacy_link).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(settings.getString(R.string.privacy_url), intent.getDataString());
    }
}
