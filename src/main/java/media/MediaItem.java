/*
 * Gives the grids and the player one item type for media held as a File or as a document Uri. Both
 * constructors fill the same public flags, so callers can treat the two kinds alike. getUri
 * returns an openable Uri for either kind. MediaSaver reads items through getUri or getFile and
 * returns new file items for the copies it makes.
 */
package media;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.example.demoapplication.common.DownloadNotifier;
import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.myApplication;

import java.io.File;

/**
 * One status or saved file: a plain File, or a document reached through a tree URI (isUri).
 * isSaved tells whether a file of the same name is already in the saved folder; selectMode and
 * isSelected are the grid's selection state.
 */
public class MediaItem {
    public final String fileName;
    public final boolean isUri;
    public final boolean isVideo;
    public final boolean isImage;
    public boolean isSaved;
    public boolean selectMode;
    public boolean isSelected;
    public int[] dimensions;
    private final File file;
    private final Uri uri;

    public MediaItem(Uri uri, String fileName, boolean isVideo, boolean isImage) {
        this.uri = uri;
        this.file = null;
        this.isUri = true;
        this.fileName = fileName;
        this.isVideo = isVideo;
        this.isImage = isImage;
        // Saved state is decided once, here, by whether a file of the same name exists in
        // DownloadPaths.downloadDirFile. Nothing in this class refreshes it afterwards.
        this.isSaved = new File(DownloadPaths.downloadDirFile, fileName).exists();
    }

    public MediaItem(File file) {
        this.uri = null;
        this.file = file;
        this.isUri = false;
        this.fileName = file.getName();
        // File items take their type from the name alone, while Uri items take it from the caller.
        this.isVideo = DownloadNotifier.isVideo(fileName);
        this.isImage = DownloadNotifier.isImage(fileName);
        this.isSaved = new File(DownloadPaths.downloadDirFile, fileName).exists();
    }

    public File getFile() {
        return file;
    }

    /** The document of a URI item, or null for a file item. */
    public DocumentFile getDocumentFile() {
        // A new DocumentFile is built from the application context on every call, so callers that
        // need it more than once should keep the result.
        return isUri ? DocumentFile.fromSingleUri(myApplication.instance, uri) : null;
    }

    public Uri getUri() {
        // File items are turned into a file-scheme Uri so every item can be opened through a
        // ContentResolver, as MediaSaver.saveScoped does.
        return isUri ? uri : Uri.fromFile(file);
    }

    public void setChecked(boolean checked) {
        this.isSelected = checked;
    }
}
