// Stand-in for a8.a_2, a class R8 merged from several libraries' helpers. The members the code
// calls: datatransport's Logging.getTag (B) and Logging.d with one argument (n), and
// profileinstaller's LOG_DIAGNOSTICS callback (o).
package a8;

import android.os.Build;
import android.util.Log;

public final class a_2 {

    /** profileinstaller's ProfileInstaller.LOG_DIAGNOSTICS: logs each result and diagnostic code. */
    public static final r3.c_2 o = new r3.c_2() {
        @Override
        public void o(int code, Object data) {
            // Unlike profileinstaller, which names each result and logs failures at error level,
            // this stub logs the bare code at debug level.
            Log.d("ProfileInstaller", "Profile install result " + code + (data != null ? ": " + data : ""));
        }

        @Override
        public void l() {
            Log.d("ProfileInstaller", "Profile install diagnostic");
        }
    };

    private a_2() {
    }

    /** The log tag for a datatransport component. */
    public static String B(String tag) {
        String full = "TRuntime." + tag;
        return Build.VERSION.SDK_INT < 26 && full.length() > 23 ? full.substring(0, 23) : full;
    }

    /** Logs the message, formatted with the argument, at debug level when enabled for the tag. */
    public static void n(Object argument, String tag, String message) {
        String logTag = B(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) Log.d(logTag, String.format(message, argument));
    }
}
