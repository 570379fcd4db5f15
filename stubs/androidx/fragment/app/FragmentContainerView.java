// Stands in for AndroidX FragmentContainerView: shows the fragment its android:name names, as soon as it is inflated.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:name is read; AndroidX also accepts the class attribute.
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name != null && context instanceof FragmentActivity) {
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create fragment " + name, e);
            }
            fragment.onInflate(context, attrs, null);
            ((FragmentActivity) context).getSupportFragmentManager().add(fragment, this);
        }
    }
}
