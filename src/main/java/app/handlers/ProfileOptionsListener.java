/*
 * Handles three profile options chosen by kind. Kind 0 opens the terms page in a Custom Tab with
 * an opaque toolbar. Kind 1 opens a store search in whatever app handles the link. Any other kind
 * builds a fresh about dialog on the activity's shared builder. That dialog is then shown with
 * button colours set by DialogShowListener.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.R;

/**
 * Click Listener for Profile Activity options: Terms &amp; Condition, more apps of the
 * publisher and the about dialog
 */
public final class ProfileOptionsListener implements View.OnClickListener {
  /**
   * 0 selects terms, 1 selects the store search, and any other value selects the about dialog.
   */
  public final int kind;
  public final ProfileViewActivity activity;

  public ProfileOptionsListener(ProfileViewActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        // Opens the page in a Custom Tab with a colored toolbar
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The alpha byte is forced to 0xff, so a semi-transparent colour resource still gives an
        // opaque toolbar.
        Integer toolbarColor = activity.getColor(R.color.purple_500) | 0xff000000;
        // A fresh intent has no extras, so the null-binder session key is always added. That key
        // marks the intent as a Custom Tabs request with no session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
          Bundle bundle = new Bundle();
          bundle.putBinder("android.support.customtabs.extra.SESSION", null);
          intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
          bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        intent.setData(Uri.parse("https://news-app.example/terms_n_condition.html"));
        activity.startActivity(intent, null);
        return;
      case 1:
        // A plain ACTION_VIEW lets the system pick the handler; if no app can open the link,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(
            new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/search?q=pub:Example Apps")));
        return;
      default:
        activity.setTheme(R.style.MyDialogTheme);
        // A new builder is created on every click and replaces the activity's shared builder, so
        // settings from earlier dialogs do not carry over.
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setIcon(R.mipmap.ic_launcher);
        activity.dialogBuilder.setTitle("Trendy News");
        activity
            .dialogBuilder
            .setMessage(
                "\t\t\t\t\t\tVersion 1.3\n"
                    + "EXAMPLE SOFTWARE LLP\n"
                    + "UNIT-1, SAMPLE STREET,\n"
                    + "SAMPLE CITY, PIN-000000\n"
                    + "Email: support@mail.example\n"
                    + "Phone: +00-0000000000\n");
        activity
            .dialogBuilder
            .setPositiveButton("Ok", new ErrorDialogListener(activity, 1));
        AlertDialog dialog = activity.dialogBuilder.create();
        // The dialog can only be closed through its Ok button or back, not by tapping outside it.
        dialog.setCanceledOnTouchOutside(false);
        // Kind 1 selects the platform AlertDialog branch of the show listener.
        dialog.setOnShowListener(new DialogShowListener(activity, dialog, 1));
        // The show listener has to be set before show(), because the button colouring runs in
        // onShow.
        dialog.show();
    }
  }
}
