package app.dialer.listeners;

import com.google.android.gms.internal.consent_sdk.v1_2;
import com.google.android.ump.ConsentInformation;
import com.revesoft.itelmobiledialer.dialer.RootActivity;

import consent.ConsentPrompt;

/**
 * Holds the activity and consent information. A v1_2 is stored under the ConsentInformation type,
 * so it must be one.
 */
public final class ConsentRequestCallback implements ConsentInformation.b_2 {
    public final ConsentInformation consentInformation;
    public final RootActivity activity;

    public ConsentRequestCallback(final RootActivity activity, final v1_2 consentInformation) {
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    /**
     * The consent information is up to date: the consent prompt shows for the activity.
     */
    @Override
    public final void a() {
        ConsentPrompt.show(activity, new ConsentErrorListener(consentInformation));
    }
}
