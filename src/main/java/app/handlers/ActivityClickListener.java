/*
 * Click handler whose action is chosen by kind: kind 0 sends a back press to the category screen,
 * kind 1 to the comments screen, and any other kind shows a short "coming soon" toast on the
 * registration screen. target is kept as Object and cast in onClick, so it must be an instance of
 * the class its kind casts to, or the cast throws.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.CategoryActivity;
import com.ralnodor.android.Activity.CommentsActivity;
import com.ralnodor.android.Activity.RegistrationActivity;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int kind;
    public final Object target;

    public ActivityClickListener(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0:
                final CategoryActivity categoryView = (CategoryActivity) this.target;
                categoryView.onBackPressed();
                return;
            case 1:
                final CommentsActivity commentsActivity = (CommentsActivity) this.target;
                commentsActivity.onBackPressed();
                return;
            default:
                final RegistrationActivity registrationActivity = (RegistrationActivity) this.target;
                Objects.requireNonNull(registrationActivity);
                Toast.makeText(registrationActivity, "This feature is coming soon", Toast.LENGTH_SHORT).show();
        }
    }

}
