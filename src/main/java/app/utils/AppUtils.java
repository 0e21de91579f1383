/*
 * Groups stateless helpers used by the status and saved screens. Listing returns a map with fixed
 * "image" and "video" lists, each filled newest first. saveAndScan copies a status and inserts the
 * copy at the front of the shared saved list on the main thread. deleteMediaFile and shareStatuses
 * act on items of StatusDataStore lists. Throughout, an item's isUri flag picks document-tree
 * handling or plain-file handling.
 */
package app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.DownloadNotifier;
import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.WhatsAppLaunchListener;
import com.example.demoapplication.pages.hint.GuideActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import analytics.EventLogger;
import app.ui.TaskDispatcher;
import media.MediaItem;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import storage.MediaSaver;

/**
 * The app's helpers for the status and saved files (listing, saving, deleting, sharing) and for
 * opening WhatsApp, the guide and the remove-ads purchase.
 */
public final class AppUtils {

    public static boolean isWhatsAppInstalled(PackageManager packageManager) {
        try {
            // Flags 0 is enough for an existence check; a missing package raises the exception,
            // which becomes false.
            packageManager.getPackageInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the WhatsApp app of the package, or its store page when it is not installed. */
    public static void openWhatsAppLink(Activity activity, String packageName) {
        // Only an installed package with a launcher entry gives a launch intent; in every other
        // case the store page is opened.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.install_ws, Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the purchase of the remove-ads product. */
    public static void startRemoveAds(FragmentActivity activity) {
        // Uses the first entry of productIds; an empty list throws IndexOutOfBoundsException.
        String productId = BillingManager.productIds.get(0);
        BillingManager.getInstance(activity.getApplication()).launchBillingFlow(activity, productId);
    }

    /** Opens the how-to-use guide. */
    public static void startHowToUse(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Makes sure the saved folder exists; false when it cannot be created. */
    public static boolean ensureSavedDir() {
        File dir = DownloadPaths.downloadDirFile;
        // mkdirs runs only when the directory is absent. If a plain file already has that path,
        // both checks fail and the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Saves a status into the saved folder and has it scanned. On success the item is marked
     * saved and the new file is put first in the matching saved list (addData is announced on the
     * main thread). Returns the saved item, or null.
     */
    public static MediaItem saveAndScan(Context context, MediaItem item) {
        if (!ensureSavedDir()) {
            return null;
        }
        // Document-tree items go through the scoped save, plain files through the legacy copy.
        MediaItem saved = item.isUri ? MediaSaver.saveScoped(context, item) : MediaSaver.saveLegacy(item);
        if (saved == null) {
            return null;
        }
        // The scan uses the saved copy's File path, even when the source was a document.
        MediaScannerConnection.scanFile(context, new String[]{saved.getFile().getAbsolutePath()}, null, null);
        // The source item is flagged, so later bulk saves skip it.
        item.isSaved = true;
        String listName = saved.isVideo ? "savedVideo" : "savedImage";
        // The list insert and the addData notice are posted together, so listeners on the main
        // thread see the list already changed. This method returns before either has run.
        new Handler(Looper.getMainLooper()).post(() -> {
            StatusDataStore.getInstance().getList(listName).add(0, saved);
            StatusDataStore.getInstance().notifyListeners(0, "addData", listName);
        });
        return saved;
    }

    /** Deletes the item's file or document; returns whether it was deleted. */
    public static Object deleteMediaFile(MediaItem item) {
        if (item == null) {
            return Boolean.FALSE;
        }
        // Document items are deleted through their DocumentFile and plain items through File; the
        // Boolean result comes back boxed as Object.
        return item.isUri ? item.getDocumentFile().delete() : item.getFile().delete();
    }

    /**
     * A content URI other apps can read: the document URI for tree items, a FileProvider URI for
     * files. Null when none can be made.
     */
    public static Uri getShareUri(Context context, MediaItem item) {
        if (item.isUri) {
            return item.getUri();
        }
        try {
            // The authority is the package name plus ".provider". A file outside the provider's
            // configured paths raises IllegalArgumentException, which is logged and turned into
            // null.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", item.getFile());
        } catch (IllegalArgumentException e) {
            EventLogger.logException(e);
            return null;
        }
    }

    /** Asks which WhatsApp the target's items go to; the buttons call target.shareFiles. */
    public static void showAppSelectDialog(Context context, TaskDispatcher target) {
        // Both buttons get null listeners here, so the click handlers set after show() replace the
        // default dismiss-on-click behaviour.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.txt_repost)
                .setPositiveButton(R.string.txt_whatsapp, null)
                .setNegativeButton(R.string.txt_wa_business, null)
                .create();
        dialog.show();
        // getButton returns the buttons only once the dialog is shown, so these calls must come
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new WhatsAppLaunchListener(dialog, target, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new WhatsAppLaunchListener(dialog, target, 1));
    }

    /**
     * Shares the selected items of the list through the share sheet, unselecting them, then sends
     * the handler what=1 with the list name.
     */
    public static void shareStatuses(Context context, Handler handler, String listName) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(listName.contains("Video") ? "video/*" : listName.contains("Image") ? "image/*" : "*/*");
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : StatusDataStore.getInstance().getList(listName)) {
            if (!item.isSelected) {
                continue;
            }
            // Every selected item is unselected, even one for which no URI can be made; that item
            // is then left out of the share without notice.
            item.setChecked(false);
            Uri uri = getShareUri(context, item);
            if (uri != null) {
                uris.add(uri);
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        // The handler gets what=1 as soon as the chooser starts, not after sharing finishes. An
        // empty selection still opens the chooser.
        Message message = new Message();
        message.what = 1;
        message.obj = listName;
        handler.sendMessage(message);
    }

    /**
     * Lists the images and videos of a folder, newest first, as {"image": [...], "video": [...]}.
     * A missing folder gives empty lists; a folder that cannot be read throws.
     */
    public static HashMap<String, ArrayList<MediaItem>> listMediaFiles(File dir) throws IOException {
        HashMap<String, ArrayList<MediaItem>> result = emptyResult();
        if (!dir.exists()) {
            return result;
        }
        // listFiles returns null for a path that exists but is not a readable directory.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("Cannot list " + dir);
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        Collections.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The reversed comparison puts newer files first: times 200 and 100 come out as
                // 200, then 100.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : sorted) {
            // Subfolders are skipped, and add drops files that are neither video nor image.
            if (file.isFile()) {
                add(result, new MediaItem(file));
            }
        }
        return result;
    }

    /**
     * Lists the images and videos of a granted document tree (its root document), newest first,
     * as {"image": [...], "video": [...]}. A query that fails (no grant) throws.
     */
    public static HashMap<String, ArrayList<MediaItem>> queryMediaFromTree(ContentResolver resolver, Uri treeUri) throws IOException {
        HashMap<String, ArrayList<MediaItem>> result = emptyResult();
        // A URI with a "document" segment lists that document's children; a bare tree URI lists
        // the children of the tree root.
        String parentId = treeUri.getPathSegments().contains("document")
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId);
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED};
        final HashMap<MediaItem, Long> modified = new HashMap<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = resolver.query(children, columns, null, null, null)) {
            if (cursor == null) {
                throw new IOException("No result for " + children);
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                // Rows without a display name are skipped, because the media type is judged from
                // the name.
                if (name == null) {
                    continue;
                }
                Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0));
                // Column indices follow the projection order: 0 is the id, 1 the name, 2 the
                // last-modified time.
                modified.put(new MediaItem(uri, name, DownloadNotifier.isVideo(name), DownloadNotifier.isImage(name)), cursor.getLong(2));
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        List<MediaItem> sorted = new ArrayList<>(modified.keySet());
        Collections.sort(sorted, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem a, MediaItem b) {
                // Newest first, as in listMediaFiles, using the timestamps stored in the map.
                return Long.compare(modified.get(b), modified.get(a));
            }
        });
        for (MediaItem item : sorted) {
            add(result, item);
        }
        return result;
    }

    /**
     * Both keys always exist, so callers can read either list without a null check.
     */
    private static HashMap<String, ArrayList<MediaItem>> emptyResult() {
        HashMap<String, ArrayList<MediaItem>> result = new HashMap<>();
        result.put("image", new ArrayList<MediaItem>());
        result.put("video", new ArrayList<MediaItem>());
        return result;
    }

    private static void add(HashMap<String, ArrayList<MediaItem>> result, MediaItem item) {
        // Video wins when an item has both flags set; an item with neither flag is not added.
        if (item.isVideo) {
            result.get("video").add(item);
        } else if (item.isImage) {
            result.get("image").add(item);
        }
    }
}
