/*
 * Logs the code and message of a failed consent-info update. The error is dereferenced without a
 * null check.
 */
package app.dialer.listeners;

import com.google.android.ump.ConsentInformation;

import consent.ConsentError;
import logging.AppLogger;

public final class ConsentErrorLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final void onConsentInfoUpdateFailure(ConsentError error) {
        AppLogger.info("MobileAds error consent: %s: %s", error.getCode(), error.getMessage());
    }
}
