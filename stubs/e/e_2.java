// Stands in for AppCompat's AppCompatDelegate: the default night mode.
package e;

public class e_2 {
    /** 2 night, 1 day, -1 follow the system. */
    public static int o = -1;
}
