/*
 * Runs when the consent prompt closes. It logs the error code and message if the prompt reported
 * an error, then separately logs when the stored consent information permits ad requests.
 */
package app.dialer.listeners;

import com.google.android.ump.ConsentInformation;

import consent.ConsentError;
import consent.ConsentPrompt;
import logging.AppLogger;

public final class ConsentErrorListener implements ConsentPrompt.DismissListener {
    public final ConsentInformation consentInformation;

    public ConsentErrorListener(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onDismissed(ConsentError error) {
        if (error != null) {
            AppLogger.info("MobileAds error consent: %s: %s", error.getCode(), error.getMessage());
        }
        // This check runs whether or not an error was reported, and nothing is logged when ads
        // cannot be requested.
        if (consentInformation.canRequestAds()) {
            AppLogger.info("MobileAds GDPRConsent has been granted");
        }
    }
}
