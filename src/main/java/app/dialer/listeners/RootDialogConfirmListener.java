/*
 * Routes a click on a dialog button to RootActivity.handleDialogConfirm with the activity, text
 * field and dialog it was built with. RootDialogShowListener installs it on the positive button.
 */
package app.dialer.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootDialogConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final DialogInterface dialog;
    public final RootActivity activity;

    public RootDialogConfirmListener(RootActivity activity, EditText editText, DialogInterface dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RootActivity.handleDialogConfirm(activity, editText, dialog);
    }
}
