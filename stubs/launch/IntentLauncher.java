// Stand-in for Firebase Messaging's EnhancedIntentService, under the name the code uses:
// a service that handles each intent it is given (handleIntent); DEFAULT_MODE is the class
// constant R8 left a read of.
package launch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class IntentLauncher extends Service {

    public static final int DEFAULT_MODE = 0;

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, where EnhancedIntentService returns a binder.
        return null;
    }
}
