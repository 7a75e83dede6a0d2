// Stand-in for the AppCompat alert dialog that RootDialogShowListener casts to: a platform
// AlertDialog whose e() gives its positive button.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }

    public Button e() {
        return getButton(BUTTON_POSITIVE);
    }
}
