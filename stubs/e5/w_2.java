// Stand-in for Glide's EngineResource.ResourceListener under its release-build name (no member is
// called here).
package e5;

public interface w_2 {
}
