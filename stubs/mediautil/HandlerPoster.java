// Stand-in for Media3's SystemHandlerWrapper: an EventPoster over an android.os.Handler.
package mediautil;

import android.os.Handler;

public final class HandlerPoster implements EventPoster {
    private final Handler handler;

    public HandlerPoster(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
