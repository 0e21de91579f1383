/*
 * Decides whether the status folders can be read. On API 30 and above it scans the app's persisted
 * URI grants for a read grant on the exact Android/media tree URI. Below API 30 it checks the two
 * runtime storage permissions instead. hasAccess keeps no state, so it can be called before every
 * load.
 */
package access;

import android.Manifest;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the app may read the WhatsApp status folders: from API 30 a persisted read grant on the
 * Android/media document tree (picked in MainActivity.requestStorageAccess), below that the
 * storage permissions MainActivity requests.
 */
public final class AccessChecker {

    /**
     * Compared as a whole string with each grant's URI, so the percent-encoded form must match
     * exactly. A grant on a subfolder, or on the same tree encoded differently, does not count.
     */
    private static final String MEDIA_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";

    public static boolean hasAccess(Context context) {
        // From API 30 the runtime storage permissions are never consulted; only the document-tree
        // grant decides.
        if (Build.VERSION.SDK_INT >= 30) {
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                // Write-only grants are skipped, and the first read grant on this tree ends the
                // scan.
                if (permission.isReadPermission() && MEDIA_TREE_URI.equals(permission.getUri().toString())) {
                    return true;
                }
            }
            return false;
        }
        // Both read and write must be granted; if either is missing the result is false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
