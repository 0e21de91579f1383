/*
 * Gives the hidden .Statuses folders of WhatsApp and WhatsApp Business under the external storage
 * root, as path strings and Files fixed at class load.
 */
package com.example.demoapplication.common;

import android.os.Environment;

import java.io.File;

public abstract class WhatsAppStatusPaths {
    public static final String statusDirPath =
            Environment.getExternalStorageDirectory() +
                    File.separator +
                    "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    public static final File statusDirFile = new File(statusDirPath);

    /**
     * Checks the disk on each call rather than caching the result; only the WhatsApp folder has
     * such a check.
     */
    public static boolean statusDirExists() {
        return statusDirFile.exists();
    }

    public static final String businessStatusDirPath =
            Environment.getExternalStorageDirectory() +
                    File.separator +
                    "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";

    public static final File businessStatusDirFile = new File(businessStatusDirPath);
}
