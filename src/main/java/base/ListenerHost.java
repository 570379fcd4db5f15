package base;

import androidx.appcompat.widget.Toolbar;

import e.a_2;

/**
 * The action-bar role of the app's screens: the fragments set their toolbar and title through it.
 * e.c_2 (the AppCompat activity) implements it.
 */
public interface ListenerHost {
    void setSupportActionBar(Toolbar toolbar);

    a_2 getSupportActionBar();
}
