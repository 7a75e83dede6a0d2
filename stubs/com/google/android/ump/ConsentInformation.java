// Stand-in for the ad-consent SDK's consent information (no registry here serves that SDK).
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentError;

public interface ConsentInformation {
    /** Asks for the consent state and reports to onSuccess or to onFailure. */
    void requestConsentInfoUpdate(Activity activity, b_2 onSuccess, a_2 onFailure);

    interface a_2 {
        void a(ConsentError error);
    }

    interface b_2 {
        void a();
    }
}
