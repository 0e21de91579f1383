// Stand-in for the measurement SDK's internal logger, with its error channel: log(error, message)
// writes the message and the error to the Android log at error level.
package support;

import android.util.Log;

public class EventLogger {
    public static final class Channel {
        private final String tag;

        public Channel(String tag) {
            this.tag = tag;
        }

        public void log(Throwable error, String message) {
            Log.e(tag, message, error);
        }
    }

    public final Channel errorChannel = new Channel("FA");
}
