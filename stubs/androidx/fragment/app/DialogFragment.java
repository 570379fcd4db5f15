// Stands in for AndroidX DialogFragment: a fragment shown as the dialog it creates.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    /** Shows the dialog in the manager's activity; the tag is not kept. */
    public void show(FragmentManager manager, String tag) {
        // Not added to the manager's list, unlike AndroidX's show().
        attach(manager.activity);
        onCreateDialog(null).show();
    }
}
