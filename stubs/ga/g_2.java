// Stand-in for Firebase's DelegatingScheduledFuture (obfuscated ga.g_2): h(value) completes it,
// i(error) fails it.
package ga;

import java.util.concurrent.CompletableFuture;

public final class g_2 extends CompletableFuture<Object> {

    public final boolean h(Object value) {
        return complete(value);
    }

    public final boolean i(Throwable error) {
        return completeExceptionally(error);
    }
}
