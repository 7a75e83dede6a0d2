// Stand-in for the ad-consent SDK's consent information (no registry here serves that SDK).
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentError;

public interface ConsentInformation {
    /** Asks for the consent state and reports to onSuccess or to onFailure. */
    void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure);

    /** Whether consent was granted. */
    boolean canRequestAds();

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
