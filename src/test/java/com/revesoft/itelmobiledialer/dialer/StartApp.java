/*
 * Prints a text outline of the app's launcher screen and its latest dialog, for a manual look
 * rather than an assertion. It finds the launcher activity through the package manager, builds it
 * with setup, then walks each decor view.
 */
package com.revesoft.itelmobiledialer.dialer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher would, under Robolectric, and prints what the screen shows.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent, so the launcher activity can change without
        // editing this test.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("screen " + screen.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        // The screen must have shown a dialog, or the next print fails on null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog:");
        print(dialog.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only visible text views are printed; EditText and Button count as text views, so fields
        // show with their hints.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() == null ? "" : " (hint: " + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
