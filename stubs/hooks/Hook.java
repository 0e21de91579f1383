// Stand-in for the unidentified callback interface MultiRoleHandler implements with run().
package hooks;

public interface Hook {
    void run();
}
