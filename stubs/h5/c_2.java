// Stand-in for Glide's GlideExecutor under its release-build name: runs work on its executor.
package h5;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class c_2 implements Executor {
    public final ExecutorService delegate;

    public c_2(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
