// Stand-in for the ad-consent SDK's consent information. No consent server is reached: the update
// always succeeds, and consent is not granted unless a test's own call grants it.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class v1_2 implements ConsentInformation {
    private static boolean granted;

    public static void setGranted(boolean granted) {
        v1_2.granted = granted;
    }

    /** Whether consent was granted. */
    public boolean a() {
        return granted;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, b_2 onSuccess, a_2 onFailure) {
        onSuccess.a();
    }
}
