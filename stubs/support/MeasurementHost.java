// Stand-in for the measurement SDK's service host, as the event-interceptor code uses it: its
// logger, and the check that a component is set up before it is used.
package support;

public class MeasurementHost {
    public final EventLogger logger;

    public MeasurementHost(EventLogger logger) {
        this.logger = logger;
    }

    public static void ensureInitialized(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
