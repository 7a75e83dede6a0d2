/*
 * Once an AlertDialog is shown, this replaces the positive button's click handler with a
 * RootDialogConfirmListener.
 */
package app.dialer.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.revesoft.itelmobiledialer.dialer.RootActivity;

public final class RootDialogShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;
    public final RootActivity activity;

    public RootDialogShowListener(RootActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * The button only exists after the dialog is shown. Replacing its handler means the dialog no
     * longer closes by itself on confirm.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new RootDialogConfirmListener(activity, editText, dialog));
    }
}
