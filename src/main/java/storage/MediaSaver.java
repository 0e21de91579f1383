/*
 * Saving is a plain stream copy. saveScoped and saveLegacy differ only in how they open the
 * source, then share copy, which writes under the same name into DownloadPaths.downloadDirFile and
 * wraps the result as a new MediaItem. Every failure ends as a null result rather than a thrown
 * exception. canSave should be called first, because FileOutputStream cannot create the file in a
 * missing folder.
 */
package storage;

import android.content.Context;

import com.example.demoapplication.common.DownloadPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.utils.AppUtils;
import media.MediaItem;

/**
 * Copies a status into the saved folder (Download/StatusSaverAPP) under its own name.
 */
public final class MediaSaver {

    /** Saving needs the saved folder, which is created when missing. */
    public static boolean canSave() {
        return AppUtils.ensureSavedDir();
    }

    /**
     * Android 11 and up: the status is read through the ContentResolver (its tree document URI,
     * or file URI). Returns the saved file's item, or null on failure.
     */
    public static MediaItem saveScoped(Context context, MediaItem item) {
        try {
            // openInputStream may return null, which copy turns into a null result. A provider
            // error or a lost grant throws and also gives null.
            return copy(context.getContentResolver().openInputStream(item.getUri()), item.fileName);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Up to Android 10: the status file is copied directly. Returns the saved item, or null. */
    public static MediaItem saveLegacy(MediaItem item) {
        try {
            // For a Uri item getFile is null, so the FileInputStream constructor throws and this
            // returns null; the call only succeeds for file items.
            return copy(new FileInputStream(item.getFile()), item.fileName);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static MediaItem copy(InputStream input, String fileName) throws IOException {
        if (input == null) {
            return null;
        }
        // An existing file of the same name is overwritten, so saving twice replaces the earlier
        // copy.
        File target = new File(DownloadPaths.downloadDirFile, fileName);
        try (InputStream in = input; OutputStream out = new FileOutputStream(target)) {
            // Each round writes only the bytes actually read, and read returns -1 at the end of
            // the stream.
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Deletes the partial copy so a failed save leaves no truncated file whose name alone
            // would mark the item saved. The exception is then rethrown, so the caller returns
            // null.
            target.delete();
            throw e;
        }
        MediaItem saved = new MediaItem(target);
        saved.isSaved = true;
        return saved;
    }
}
