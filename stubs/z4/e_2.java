// Stand-in for Firebase Messaging's SharedPreferencesQueue (z4.e_2; R8 put it in the same
// obfuscated package as Play Billing's classes): d = the preferences, a = key of the stored queue,
// b = separator, e = the queue. Saving it is player TaskRunnable role 16.
package z4;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class e_2 {

    public final SharedPreferences d;
    public final String a;
    public final String b;
    public final ArrayDeque<String> e = new ArrayDeque<>();

    /**
     * The queue e starts empty and is never filled from d under key a here, whereas Firebase's
     * queue is loaded from the preferences when it is created.
     */
    public e_2(SharedPreferences preferences, String queueName, String itemSeparator) {
        this.d = preferences;
        this.a = queueName;
        this.b = itemSeparator;
    }
}
