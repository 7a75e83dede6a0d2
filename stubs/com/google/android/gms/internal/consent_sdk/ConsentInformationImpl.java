// Stand-in for the ad-consent SDK's consent information. No consent server is reached: the update
// always succeeds, and consent is not granted unless a test's own call grants it.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class ConsentInformationImpl implements ConsentInformation {
    private static boolean granted;

    public static void setGranted(boolean granted) {
        ConsentInformationImpl.granted = granted;
    }

    @Override
    public boolean canRequestAds() {
        return granted;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // Succeeds at once; the real UMP SDK updates asynchronously and may call onFailure.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
