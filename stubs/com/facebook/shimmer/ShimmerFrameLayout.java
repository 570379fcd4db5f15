// Stands in for Facebook's ShimmerFrameLayout: pulses its content's alpha while shimmering.
package com.facebook.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    final ObjectAnimator pulse = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f);

    /**
     * Nothing starts the pulse on its own here, whereas the library's layout by default starts
     * shimmering by itself once attached.
     */
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulse.setDuration(800);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startShimmer() {
        if (!pulse.isStarted()) {
            pulse.start();
        }
    }

    public void stopShimmer() {
        pulse.cancel();
        setAlpha(1f);
    }
}
