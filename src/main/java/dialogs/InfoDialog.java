/*
 * Dialog with a title, a fixed message and an OK button, built on the activity passed to the
 * constructor.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** The details screens' font size item: says where the text size is set. */
public class InfoDialog extends DialogFragment {
    public final Activity activity;

    public InfoDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener still lets OK close the dialog, since AlertDialog buttons dismiss it by
        // default.
        return new AlertDialog.Builder(activity)
                .setTitle("Font Size")
                .setMessage("The text follows your device's font size setting.")
                .setPositiveButton("OK", null)
                .create();
    }
}
