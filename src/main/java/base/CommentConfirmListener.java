package base;

import e.e_2;

/** Holds the theme switch: the default night mode that every screen reads from e_2.o. */
public final class CommentConfirmListener {
    /** 2 selects night mode, 1 day mode. */
    public static void setThemeMode(int mode) {
        e_2.o = mode;
    }
}
