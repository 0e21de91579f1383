// Stand-in for a release-build interface that CompositeHelper implements: b = the teardown of its
// model-loader factory roles (nothing to release).
package y1;

public interface d_2 {
    void b();
}
