/*
 * Builds the device state the app reads through files and a content provider: the status folders
 * under the shared storage root, a persisted grant on MEDIA_TREE, a folder-picker answer,
 * installed packages, and a provider under the external-storage documents authority. That provider
 * maps document ids to files below sdcard(). AppStart.FreshProcess calls wipeSdcard and
 * registerDocumentsProvider for every test, and tests call the rest before launching. Every
 * provider access is checked against the content resolver's persisted grants, such as the one
 * grantMediaTree takes.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import com.example.demoapplication.common.WhatsAppStatusPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The parts of the device that Robolectric lacks and the app reads: WhatsApp's status folders, the
 * external-storage documents provider that serves them as a document tree, the user's grant on that
 * tree, and the WhatsApp apps. Call these in a test before {@link AppStart#launch}.
 */
public final class Host {

    /**
     * Package names for install; each gets a launcher activity and a share target.
     */
    public static final String WHATSAPP = "com.whatsapp";
    public static final String WHATSAPP_BUSINESS = "com.whatsapp.w4b";
    /** The tree the app asks the user to pick (MainActivity.requestStorageAccess). */
    public static final Uri MEDIA_TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
    /**
     * The same authority as MEDIA_TREE's, so that URIs built on the tree reach
     * ExternalStorageProvider.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * The tail of the app's status path below the storage root; sdcard() cuts it off.
     */
    private static final String SUFFIX = "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    private Host() {
    }

    /** The shared storage root as the app sees it (its status paths are fixed at class load). */
    public static File sdcard() {
        // The path is taken to end with SUFFIX: "<root>" + SUFFIX gives <root>.
        String path = WhatsAppStatusPaths.statusDirPath;
        return new File(path.substring(0, path.length() - SUFFIX.length()));
    }

    /** WhatsApp's status folder, emptied, holding the named files; later names are newer. */
    public static File statuses(String... names) {
        return folder(WhatsAppStatusPaths.statusDirFile, names);
    }

    /** WhatsApp Business's status folder, emptied, holding the named files; later names are newer. */
    public static File businessStatuses(String... names) {
        return folder(WhatsAppStatusPaths.businessStatusDirFile, names);
    }

    private static File folder(File dir, String... names) {
        // mkdirs comes first so listFiles returns an array. Only files and empty folders are
        // removed.
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        // The times are spaced 1 s apart and all lie in the past. With three names they are
        // now−3000, now−2000 and now−1000 ms, so the last name is the newest.
        long time = System.currentTimeMillis() - names.length * 1000L;
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds its own name, so no file is empty and no two files have the same
                // content.
                out.write(names[i].getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            file.setLastModified(time + i * 1000L);
        }
        return dir;
    }

    /** The read/write grant on Android/media kept across restarts, as the folder picker leaves it. */
    public static void grantMediaTree() {
        // The grant appears in getPersistedUriPermissions, which is what ExternalStorageProvider's
        // check reads.
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(MEDIA_TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * The system folder picker answering the activity's OPEN_DOCUMENT_TREE request: the user picks
     * this tree (e.g. MEDIA_TREE), or backs out when it is null.
     */
    public static void pickTree(Activity activity, Uri tree) {
        Intent request;
        // Other started intents are taken and dropped on the way. If no OPEN_DOCUMENT_TREE request
        // is queued, the next intent is null and getAction throws.
        do {
            request = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_OPEN_DOCUMENT_TREE.equals(request.getAction()));
        // The answer carries the request's flags, like a picker returning the grant the app asked
        // for.
        Intent result = tree == null ? null : new Intent().setData(tree).addFlags(request.getFlags());
        shadowOf(activity).receiveResult(request, tree == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    /** Installs the packages (WHATSAPP, WHATSAPP_BUSINESS), each with a launcher and a share target. */
    public static void install(String... packages) {
        // For each package, a launcher activity "<package>.Main" and a "<package>.ContactPicker"
        // are added. The picker accepts SEND and SEND_MULTIPLE for any MIME type, and
        // CATEGORY_DEFAULT lets implicit share intents resolve to it.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            pm.installPackage(info);
            ComponentName home = new ComponentName(name, name + ".Main");
            pm.addActivityIfNotPresent(home);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(home, filter);
            ComponentName send = new ComponentName(name, name + ".ContactPicker");
            pm.addActivityIfNotPresent(send);
            filter = IntentFilter.create(Intent.ACTION_SEND, "*/*");
            filter.addAction(Intent.ACTION_SEND_MULTIPLE);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(send, filter);
        }
    }

    /**
     * A clean device for each test, done by AppStart.FreshProcess: Robolectric gives each test new
     * shared storage, but the app's paths keep the first one, so that is emptied.
     */
    static void wipeSdcard() {
        Path root = sdcard().toPath();
        // Nothing is deleted unless the root lies under java.io.tmpdir.
        if (!root.startsWith(System.getProperty("java.io.tmpdir"))) return;  // only Robolectric's
        try (Stream<Path> files = Files.walk(root)) {
            // Deeper paths sort after their parents, so the reverse order deletes contents before
            // their folders. The root itself is kept.
            files.filter(file -> !file.equals(root)).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            // nothing there yet
        }
    }

    /** Registers the documents provider stand-in; done for every test by AppStart.FreshProcess. */
    static void registerDocumentsProvider() {
        // Exported and granting URI permissions like the system's provider; create registers it
        // under AUTHORITY so ContentResolver calls reach it.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
    }

    /**
     * Stand-in for the system's external-storage documents provider, for the tree and document
     * URIs of DocumentsContract: document id "primary:<path>" is the file at <path> under
     * {@link #sdcard()}. Like the system, it serves a document only to an app that holds a
     * persisted grant on a tree containing it. (A plain ContentProvider: Robolectric hands
     * ContentResolver.query's old form straight to the provider, which a DocumentsProvider refuses.)
     */
    public static final class ExternalStorageProvider extends ContentProvider {
        /**
         * Used when a query gives no projection.
         */
        private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
                Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};

        @Override
        public boolean onCreate() {
            return true;
        }

        /** A document (tree/T/document/D) or its children (.../children). */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // For both document and children URIs, getDocumentId returns the document part. The
            // grant check in file() applies before anything is listed.
            String documentId = DocumentsContract.getDocumentId(uri);
            File file = file(documentId);
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            if (!"children".equals(uri.getLastPathSegment())) {
                add(cursor, documentId, file);
            } else if (file.listFiles() != null) {
                for (File child : file.listFiles()) add(cursor, documentId + "/" + child.getName(), child);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The grant check comes first. A missing file opened for reading throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /** DocumentsContract.deleteDocument. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only the delete call is handled; every other method goes to ContentProvider's
            // default.
            if (!"android:deleteDocument".equals(method)) return super.call(method, arg, extras);
            String documentId = DocumentsContract.getDocumentId(extras.getParcelable(DocumentsContract.EXTRA_URI));
            // A missing file or a non-empty folder fails to delete and throws.
            if (!file(documentId).delete()) throw new IllegalStateException("Failed to delete " + documentId);
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return mime(file(DocumentsContract.getDocumentId(uri)));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("Create documents through DocumentsContract");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("Delete documents through DocumentsContract");
        }

        private static void add(MatrixCursor cursor, String documentId, File file) {
            // A missing file adds no row, so querying a document that does not exist returns an
            // empty cursor.
            if (!file.exists()) return;
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, documentId);
            row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
            row.add(Document.COLUMN_MIME_TYPE, mime(file));
            row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
            row.add(Document.COLUMN_SIZE, file.length());
            // Every document advertises delete and write support.
            row.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE);
        }

        private static String mime(File file) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            // Folders are always MIME_TYPE_DIR; a file without a known extension falls back to
            // application/octet-stream.
            return file.isDirectory() ? Document.MIME_TYPE_DIR : mime != null ? mime : "application/octet-stream";
        }

        /** The document's file (which may not exist); refused without a grant on a tree holding it. */
        private File file(String documentId) {
            boolean granted = false;
            // Any persisted grant counts, whatever its read or write mode.
            for (UriPermission permission : getContext().getContentResolver().getPersistedUriPermissions()) {
                String tree = DocumentsContract.getTreeDocumentId(permission.getUri());
                // The "/" separator keeps sibling prefixes apart: "primary:Android/mediaX" is not
                // inside the tree "primary:Android/media".
                granted |= documentId.equals(tree) || documentId.startsWith(tree + "/");
            }
            if (!granted) {
                throw new SecurityException("Permission Denial: reading " + documentId
                        + " requires that you obtain access using ACTION_OPEN_DOCUMENT or related APIs");
            }
            // Everything after the first ':' is a path under the storage root, so
            // "primary:Android/media" maps to <sdcard>/Android/media.
            return new File(sdcard(), documentId.substring(documentId.indexOf(':') + 1));
        }
    }
}
