// Stand-in for Firebase's direct executor (obfuscated ga.h_2.INSTANCE): runs each task at once on
// the calling thread.
package ga;

import java.util.concurrent.Executor;

public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
