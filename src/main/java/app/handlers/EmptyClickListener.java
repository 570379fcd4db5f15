package app.handlers;

import android.view.View;

/** No Op Click listener. */
public final class EmptyClickListener implements View.OnClickListener {
  public static final EmptyClickListener NO_OP = new EmptyClickListener(0);
  public static final EmptyClickListener NO_OP_SECOND = new EmptyClickListener(1);

  /**
   * The kind is ignored; both shared instances behave the same.
   */
  public EmptyClickListener(int kind) {}

  @Override
  public final void onClick(View view) {}
}
