/*
 * Runs RootActivity through sign-in, cancel, return with the account alert, logout against a local
 * server, consent logging and the service's SIM log. Helpers find the latest dialog, its name
 * field and its buttons, and comeBack walks a signed-in activity through a stop and restart so
 * onRestart shows the account alert.
 */
package com.revesoft.itelmobiledialer.dialer;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.revesoft.itelmobiledialer.service.DialerService;
import com.voicarabia.holidaycall.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import switchstub.SwitchStub;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
    /**
     * Same file the activity writes, so assertions see its saves directly.
     */
    private final SharedPreferences preferences = RootActivity.preferences(RuntimeEnvironment.getApplication());

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText nameField() {
        // The view passed to setView sits inside the dialog's custom container as its first child.
        return (EditText) ((ViewGroup) latestDialog().findViewById(R.id.custom)).getChildAt(0);
    }

    private static AlertDialog click(int button) {
        AlertDialog dialog = latestDialog();
        dialog.getButton(button).performClick();
        // Runs work the click posted to the main thread, such as dismissal, before the caller
        // checks results.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Dialer").stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Starts signed in as alice, then comes back from the dialer screen to the account alert. */
    private ActivityController<RootActivity> comeBack() {
        // commit writes synchronously, so the activity sees the saved user as soon as it is built.
        preferences.edit().putString("user_name", "alice").putString("session_id", "s1").commit();
        // setup takes the signed-in path to the dialer; pause, stop and restart then trigger
        // onRestart, which shows the account alert.
        return Robolectric.buildActivity(RootActivity.class).setup().pause().stop().restart().start().resume();
    }

    @Test
    public void blankNameKeepsTheSignInOpenWithAnError() {
        Robolectric.buildActivity(RootActivity.class).setup();
        EditText name = nameField();
        name.setText("  ");
        // Two spaces trim to blank, so the dialog stays open with an error and nothing is saved.
        assertTrue(click(BUTTON_POSITIVE).isShowing());
        assertNotNull(name.getError());
        assertNull(preferences.getString("user_name", null));
    }

    @Test
    public void nameIsSavedAndOpensTheDialer() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        // The service is started during onCreate, before any name is entered.
        assertEquals(DialerService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        nameField().setText("alice");
        click(BUTTON_POSITIVE);
        assertEquals("alice", preferences.getString("user_name", null));
        // 32 characters is the length of an MD5 hex digest.
        assertEquals(32, preferences.getString("session_id", "").length());
        assertEquals(ITelMobileDialerGUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheSignInFinishes() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        latestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackShowsTheAccountAlertAndExitFinishes() {
        ActivityController<RootActivity> controller = comeBack();
        assertEquals("Signed in as alice", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        click(BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void logOutSendsTheLogoutAndAsksForASignInAgain() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Bounds the wait, so a worker that never connects fails the test instead of hanging
            // it.
            server.setSoTimeout(10_000);
            // Only the port is overridden; the host comes from resources and must reach this
            // loopback server.
            preferences.edit().putInt("switch_port", server.getLocalPort()).commit();
            comeBack();
            click(BUTTON_POSITIVE);
            try (Socket switchSide = server.accept()) {
                assertEquals("type 0x102 0x301=alice 0x302=s1", SwitchStub.readPacket(switchSide.getInputStream()));
            }
        }
        // The cleared name and the new sign-in dialog come from handleLogoutClick, which doesn't
        // wait for the send.
        assertNull(preferences.getString("user_name", null));
        assertEquals("Sign in", ((TextView) latestDialog().findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void grantedConsentIsLogged() {
        ConsentInformationImpl.setGranted(true);
        try {
            Robolectric.buildActivity(RootActivity.class).setup();
        } finally {
            ConsentInformationImpl.setGranted(false);
        }
        assertTrue(logged("MobileAds GDPRConsent has been granted"));
    }

    @Test
    public void dialerServiceLogsTheSimCountry() {
        // The permission is granted before the service starts and reads SIM details.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        ServiceController<DialerService> service = Robolectric.buildService(DialerService.class).create();
        // The country is set after create and before startCommand, which is when the service reads
        // it.
        shadowOf(service.get().getSystemService(TelephonyManager.class)).setSimCountryIso("fr");
        service.startCommand(0, 1);
        assertTrue(logged("SIM country: fr"));
    }
}
