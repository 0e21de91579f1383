package com.example.demoapplication.common;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import com.example.demoapplication.myApplication;

import java.io.File;
import java.util.function.Supplier;

import media.MediaItem;
import storage.MediaSaver;

public final class MediaFileSupplier implements Supplier {
    public final DownloadNotifier owner;
    public final String basePath;
    public final String fileName;
    public final String directoryPath;

    public MediaFileSupplier(DownloadNotifier caller, String whatsapp, String file, String directoryPath) {
        this.owner = caller;
        this.basePath = whatsapp;
        this.fileName = file;
        this.directoryPath = directoryPath;
    }

    @Override
    public final Object get() {
        DownloadNotifier notifier = this.owner;
        notifier.getClass();
        String name = this.fileName;
        MediaItem mediaItem = null;
        // Above Q, basePath + name must form a content URI, so basePath has to end with an
        // encoded separator. Up to Q, a file path is built from directoryPath.
        MediaItem mediaFile = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) ? new MediaItem(Uri.parse(this.basePath + name), name, DownloadNotifier.isVideo(name), DownloadNotifier.isImage(name)) : new MediaItem(new File(this.directoryPath + "/" + name));
        // Only unsaved images and videos are saved, and only when MediaSaver.canSave() allows it.
        // Otherwise null is returned.
        if ((mediaFile.isVideo || mediaFile.isImage) && !mediaFile.isSaved && MediaSaver.canSave()) {
            myApplication context = notifier.app;
            // Scoped saving starts above Q, where items are URI-based; up to Q saveLegacy copies
            // the file.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                mediaItem = MediaSaver.saveScoped(context, mediaFile);
            } else {
                mediaItem = MediaSaver.saveLegacy(mediaFile);
            }
            if (mediaItem == null) {
                return mediaItem;
            }
            // The scan gets the new file indexed by the media store. It runs only when something
            // was saved.
            MediaScannerConnection.scanFile(context, new String[]{mediaItem.getFile().getAbsolutePath()}, null, null);
            return mediaItem;
        }
        return mediaItem;
    }
}
