// Stand-in for datatransport's WorkScheduler (obfuscated q6.d_2): a(context, attempt, force)
// schedules an upload of the context's events.
package q6;

public interface d_2 {

    void a(l6.j_2 transportContext, int attemptNumber, boolean force);
}
