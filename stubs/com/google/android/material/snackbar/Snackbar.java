// Stands in for Material's Snackbar: a bar with a text (and an action) shown for a while at the foot of the screen.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    final ViewGroup parent;
    final LinearLayout bar;
    final int duration;

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        // Any value up to zero gives 1500 ms, so unlike Material there is no indefinite length.
        this.duration = duration > 0 ? duration : 1500;
        bar = new LinearLayout(parent.getContext());
        bar.setPadding(32, 24, 32, 24);
        bar.setBackgroundColor(0xFF323232);
        bar.addView(label(text), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows in the activity's content view, or else in the outermost FrameLayout above the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (View v = view; v != null; ) {
            // A CoordinatorLayout on the way up is passed over here, though Material settles on
            // the first one it meets.
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent up = v.getParent();
            v = up instanceof View ? (View) up : null;
        }
        return new Snackbar(parent, text, duration);
    }

    /** An empty text shows no action. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text.length() > 0) {
            TextView action = label(text);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                parent.removeView(bar);
            });
            bar.addView(action);
        }
        return this;
    }

    /** Background tint. */
    public Snackbar setBackgroundTint(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    /** Shows the bar, and takes it away after the duration. */
    public void show() {
        // Each show adds another bar on top of any still showing, whereas Material shows one
        // snackbar at a time.
        parent.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        parent.postDelayed(() -> parent.removeView(bar), duration);
    }

    TextView label(CharSequence text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
