// Stands in for the referrer library's log helper.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String message) {
        Log.v(tag, message);
    }
}
