// Stand-in for the measurement SDK's log channel (obfuscated g8.x2_2): writes a message, with up
// to three values, to the Android log at the channel's level (tag "FA").
package g8;

import android.util.Log;

public final class x2_2 {

    private final int priority;

    public x2_2(int priority) {
        this.priority = priority;
    }

    private void log(String message, Object... values) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        String separator = ": ";
        for (Object value : values) {
            text.append(separator).append(value);
            separator = ", ";
        }
        Log.println(priority, "FA", text.toString());
    }

    public final void a(String message) {
        log(message);
    }

    public final void b(Object value, String message) {
        log(message, value);
    }

    public final void c(Object first, String message, Object second) {
        log(message, first, second);
    }

    public final void d(String message, Object first, Object second, Object third) {
        log(message, first, second, third);
    }
}
