/*
 * Colours the negative and positive buttons of an alert dialog blue once the dialog is shown. Kind
 * 0 expects an AndroidX AlertDialog owned by MainActivity. Any other kind expects a platform
 * AlertDialog owned by ProfileViewActivity, as ProfileOptionsListener passes with kind 1.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ralnodor.android.Activity.MainActivity;
import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog On Show Listener that colors the buttons of an alert dialog when it is shown
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final Object dialogInstance;
  public final Object activity;
  /**
   * kind must match the dialog class and activity class passed in; a mismatch throws
   * ClassCastException inside onShow.
   */
  public final int kind;

  public DialogShowListener(AppCompatActivity activity, Dialog dialog, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialogInstance = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (kind) {
      case 0:
        androidx.appcompat.app.AlertDialog dialog =
            (androidx.appcompat.app.AlertDialog) dialogInstance;
        // The buttons exist only once the dialog is shown, hence onShow.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(((MainActivity) activity).getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(((MainActivity) activity).getColor(R.color.blue));
        return;
      default:
        ProfileViewActivity profileViewActivity = (ProfileViewActivity) activity;
        // This is android.app.AlertDialog, not the AndroidX class used in the first branch.
        AlertDialog dialog1 = (AlertDialog) dialogInstance;
        dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(profileViewActivity.getColor(R.color.blue));
        dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(profileViewActivity.getColor(R.color.blue));
        return;
    }
  }
}
