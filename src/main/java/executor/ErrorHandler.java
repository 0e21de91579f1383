/*
 * Declares a callback that receives a Throwable, plus one shared default handler instance.
 */
package executor;

import androidx.datastore.preferences.protobuf.i_2;

public interface ErrorHandler {
    i_2 defaultLogger = new i_2(15);

    void onError(Throwable t);
}
