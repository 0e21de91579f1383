// Stand-in for r1.g_2, small library lambdas R8 merged into one class chosen by role.
// 27, 28: Firebase Remote Config's SuccessContinuations that drop a result (-> a task of null).
// 6: datatransport's SQLiteEventStore read of an event's payload chunks: joins the "bytes"
// column of all rows, in order. Each role has its own interface, so the role number is not used.
package r1;

import android.database.Cursor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;

public final class g_2 implements SuccessContinuation, r6.i_2 {

    public g_2(int role) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    }
}
