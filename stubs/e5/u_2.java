// Stand-in for Glide's EngineJobListener under its release-build name (no member is called here).
package e5;

public interface u_2 {
}
