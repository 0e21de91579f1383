// Stand-in for Glide's EngineJob under its release-build name (the served class is package-private):
// holds the four executors, the two listeners and the pool it is built from (CompositeHelper
// type 22, EngineJobFactory's pool factory).
package e5;

public final class t_2 {
    public final h5.c_2 sourceExecutor;
    public final h5.c_2 diskCacheExecutor;
    public final h5.c_2 sourceUnlimitedExecutor;
    public final h5.c_2 animationExecutor;
    public final u_2 engineJobListener;
    public final w_2 resourceListener;
    public final l0.c_2 pool;

    public t_2(h5.c_2 sourceExecutor, h5.c_2 diskCacheExecutor, h5.c_2 sourceUnlimitedExecutor, h5.c_2 animationExecutor,
               u_2 engineJobListener, w_2 resourceListener, l0.c_2 pool) {
        this.sourceExecutor = sourceExecutor;
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
