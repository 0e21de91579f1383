/*
 * Plays the system's part for the app's services in Robolectric tests, where start requests are
 * only recorded. deliver() drains the requests recorded on the current application's shadow and
 * passes each to start(). restart() passes a null intent instead. start() keeps one controller per
 * service class in a static map: it creates the service on its first request, calls onStartCommand
 * with a new start id, and destroys and forgets a service that stopped itself. The map belongs to
 * the application in process and is emptied once RuntimeEnvironment returns a different
 * application object, so later calls do not see earlier services.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The system's part in the app's services, which Robolectric only records: the start requests
 * (startService / startForegroundService) are delivered to the service, created when not running,
 * and a service that stopped itself is destroyed.
 */
public final class Services {

    /**
     * One controller per service class, so a second request for a running class reaches the same
     * instance instead of creating another one.
     */
    private static final Map<Class<?>, ServiceController<? extends Service>> running = new HashMap<>();
    /**
     * The application the map belongs to, compared by identity in start() and isRunning().
     */
    private static Application process;
    /**
     * Static and never reset, even when the map is cleared, so start ids keep rising across calls:
     * the first delivery gets 1, the next 2, and so on.
     */
    private static int startId;

    private Services() {
    }

    /** Delivers the start requests made so far; returns the service of the last, or null if none. */
    public static Service deliver() {
        Service last = null;
        // getNextStartedService removes and returns the oldest recorded request, or null once none
        // is left; each intent is used both to find the class and as the delivered intent.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            last = start(intent, intent);
        }
        return last;
    }

    /** The system restarting a sticky service after its process died: a null intent. */
    public static Service restart(Class<? extends Service> type) {
        // The built intent only names the class; onStartCommand receives null, as for a sticky
        // service that the system restarts.
        return start(new Intent(RuntimeEnvironment.getApplication(), type), null);
    }

    private static Service start(Intent request, Intent delivered) {
        // Runs before the lookup, so a controller left from another application is never reused.
        if (process != RuntimeEnvironment.getApplication()) running.clear();
        process = RuntimeEnvironment.getApplication();
        Class<? extends Service> type = serviceClass(request);
        ServiceController<? extends Service> controller = running.get(type);
        // Only on a class's first request (or after it stopped itself): the service is built with
        // the request intent, and create() runs onCreate before any onStartCommand.
        if (controller == null) running.put(type, controller = Robolectric.buildService(type, request).create());
        Service service = controller.get();
        // Flags 0 mark a plain delivery, neither a redelivery nor a retry.
        service.onStartCommand(delivered, 0, ++startId);
        // Checked only right after onStartCommand, so a stopSelf made while handling this start
        // destroys the service here, and its next request creates a new instance.
        if (shadowOf(service).isStoppedBySelf()) running.remove(type).destroy();
        // The instance is returned even when it was just destroyed.
        return service;
    }

    /** Whether the service of this class is running (created and not stopped). */
    public static boolean isRunning(Class<? extends Service> type) {
        // Stale entries from an earlier application do not count as running.
        return process == RuntimeEnvironment.getApplication() && running.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            // The intent needs an explicit component; an implicit intent has none, so
            // getComponent() returns null and the call fails.
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A named class that cannot be loaded becomes an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
