// Stand-in for the ad-consent SDK's forms. It shows nothing: each call reports back at once.
package consent;

import android.app.Activity;

import callbacks.Result;
import callbacks.ResultListener;

public final class ConsentPrompt {
    public interface DismissListener {
        void onDismissed(ConsentError error);
    }

    /** Shows the consent form and reports its dismissal, with no error. */
    public static void show(Activity activity, DismissListener listener) {
        listener.onDismissed(null);
    }

    /** Shows the privacy options form and reports its result. */
    public static void showPrivacyOptions(Activity activity, ResultListener listener) {
        listener.onResult(new Result());
    }
}
