/*
 * Starts the app: it requests consent information, starts DialerService, then either asks for a
 * user name or opens the dialer screen when a name is already saved. Sign-in, logout and cancel
 * arrive through listener classes that call the static handlers here with the activity. Coming
 * back to this screen while signed in shows an account alert whose log-out path notifies the
 * switch over a socket, clears the saved name and session id and asks for a sign-in again. All
 * state lives in the preferences file from preferences, which the other screens and the tests
 * share.
 */
package com.revesoft.itelmobiledialer.dialer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.revesoft.itelmobiledialer.service.DialerService;
import com.voicarabia.holidaycall.R;

import java.io.IOException;
import java.net.Socket;

import app.dialer.listeners.ConsentErrorLogger;
import app.dialer.listeners.ConsentRequestCallback;
import app.dialer.listeners.ProtocolUtils;
import app.dialer.listeners.RootDialogShowListener;
import app.dialer.listeners.RootDismissOnCancelListener;
import app.dialer.listeners.RootFinishOnCancelListener;
import app.dialer.listeners.RootFinishOnClickListener;
import app.dialer.listeners.RootLogoutOnClickListener;
import app.dialer.listeners.RootTouchIgnoreListener;
import app.dialer.listeners.RootTouchListener;
import app.dialer.listeners.RootTouchLogListener;
import logging.AppLogger;

public class RootActivity extends Activity {
    /**
     * The tests use these keys as literal strings, so renaming them breaks those checks.
     */
    static final String USER_NAME = "user_name";
    static final String SESSION_ID = "session_id";

    /**
     * The saved sign-in and settings; "switch_host" and "switch_port" override the switch's
     * address in the resources.
     */
    public static SharedPreferences preferences(Context context) {
        // Every caller gets the same private file named "dialer", so a value saved by one screen
        // is seen by all of them.
        return context.getSharedPreferences("dialer", MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root);
        findViewById(R.id.root_panel).setOnTouchListener(new RootTouchListener(this));
        findViewById(R.id.root_title).setOnTouchListener(new RootTouchIgnoreListener(this));
        findViewById(R.id.root_subtitle).setOnTouchListener(new RootTouchLogListener(this));
        ConsentInformationImpl consentInformation = new ConsentInformationImpl();
        // The request runs on every creation; ConsentRequestCallback handles its result and
        // ConsentErrorLogger its errors.
        consentInformation.requestConsentInfoUpdate(this,
                new ConsentRequestCallback(this, consentInformation), new ConsentErrorLogger());
        // Started before the branch, so the service runs whether or not a user is signed in.
        startService(new Intent(this, DialerService.class));
        // Only a missing name means signed out; handleDialogConfirm never saves a blank one.
        if (preferences(this).getString(USER_NAME, null) == null) {
            showSignIn();
        } else {
            openDialer();
        }
    }

    /**
     * Back from the dialer screen, the account alert names the signed-in user.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String userName = preferences(this).getString(USER_NAME, null);
        if (userName != null) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.signed_in_as, userName))
                    .setPositiveButton(R.string.log_out, new RootLogoutOnClickListener(this))
                    .setNegativeButton(R.string.exit, new RootFinishOnClickListener(this))
                    .setOnCancelListener(new RootFinishOnCancelListener(this))
                    .show();
        }
    }

    private void showSignIn() {
        EditText editText = new EditText(this);
        editText.setHint(R.string.user_name);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.sign_in)
                .setView(editText)
                // On show, RootDialogShowListener replaces this button's handler, which would dismiss.
                .setPositiveButton(R.string.sign_in, null)
                .setOnCancelListener(new RootDismissOnCancelListener(this))
                .create();
        // Set before show, so the listener runs when the dialog appears and can take over the
        // positive button.
        dialog.setOnShowListener(new RootDialogShowListener(this, editText));
        dialog.show();
    }

    private void openDialer() {
        startActivity(new Intent(this, ITelMobileDialerGUI.class));
    }

    /**
     * A blank name sets an error and keeps the dialog open; any other is saved with a new
     * session id.
     */
    public static void handleDialogConfirm(RootActivity activity, EditText editText, DialogInterface dialog) {
        // Trimming makes an all-space name count as blank: "  " becomes empty and is rejected.
        String userName = editText.getText().toString().trim();
        if (userName.isEmpty()) {
            editText.setError(activity.getString(R.string.name_required));
            return;
        }
        preferences(activity).edit()
                .putString(USER_NAME, userName)
                .putString(SESSION_ID, ProtocolUtils.md5Hex(userName + System.currentTimeMillis()))
                .apply();
        // Dismissed here by hand, because the positive button's own dismissal was replaced.
        dialog.dismiss();
        activity.openDialer();
    }

    public void handleDialogCancel() {
        finish();
    }

    /**
     * Sends the logout to the switch on a worker thread, then forgets the user and asks for a
     * sign-in again.
     */
    public static void handleLogoutClick(RootActivity activity) {
        SharedPreferences preferences = preferences(activity);
        // Name, session id and address are read into locals before the preferences are cleared
        // below, so the worker still sends the old values.
        String userName = preferences.getString(USER_NAME, null);
        String sessionId = preferences.getString(SESSION_ID, null);
        String host = preferences.getString("switch_host", activity.getString(R.string.switch_host));
        // Saved values override the resource defaults; the logout test points the port at a local
        // server this way.
        int port = preferences.getInt("switch_port", activity.getResources().getInteger(R.integer.switch_port));
        // Android forbids network calls on the main thread, so the socket is opened on a new
        // thread, and the sign-in dialog appears without waiting for the send.
        new Thread(() -> {
            try (Socket socket = new Socket(host, port)) {
                ProtocolUtils.sendLogoutRequest(socket, userName, sessionId);
            } catch (IOException e) {
                // A failed connection or write is only logged; the user is signed out locally
                // either way.
                AppLogger.error("switch unreachable: " + e.getMessage());
            }
        }).start();
        preferences.edit().remove(USER_NAME).remove(SESSION_ID).apply();
        activity.showSignIn();
    }
}
