// Stand-in for Media3's HandlerWrapper, as far as it is used here: runs a task on its thread.
package mediautil;

public interface EventPoster {
    boolean post(Runnable runnable);
}
