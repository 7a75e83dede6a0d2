package app.dialer.listeners;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.ump.ConsentInformation;
import com.revesoft.itelmobiledialer.dialer.RootActivity;

import consent.ConsentPrompt;

/**
 * Holds the activity and consent information.
 */
public final class ConsentRequestCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;
    public final RootActivity activity;

    public ConsentRequestCallback(final RootActivity activity, final ConsentInformationImpl consentInformation) {
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    /**
     * The consent information is up to date: the consent prompt shows for the activity.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentPrompt.show(activity, new ConsentErrorListener(consentInformation));
    }
}
