/*
 * Gives the app's download folder, Download/StatusSaverAPP under the external storage root, as a
 * File and as a path string, both fixed at class load.
 */
package com.example.demoapplication.common;

import android.os.Environment;

import java.io.File;

public abstract class DownloadPaths {
    public static final File downloadDirFile = new File(
            Environment.getExternalStorageDirectory() + File.separator + "Download/StatusSaverAPP"
    );

    public static final String downloadDirPath =
            Environment.getExternalStorageDirectory() +
                    File.separator +
                    "Download/StatusSaverAPP";
}
