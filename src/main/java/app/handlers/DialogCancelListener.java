/*
 * Dismisses a dialog by cancelling it when any of its buttons is pressed.
 */
package app.handlers;

import android.content.DialogInterface;

/** Click listener that cancels the dialog. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
  /**
   * The listener holds no state, so this one instance can be reused for every dialog.
   */
  public static final DialogCancelListener INSTANCE = new DialogCancelListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }
}
