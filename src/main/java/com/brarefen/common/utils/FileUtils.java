package com.brarefen.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Folders under the app's own storage, and saved files announced to the media scanner.
 */
public class FileUtils {

    public static String getFilePath(Context context, String dir) {
        // dir is appended as given; the folder is not created here.
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + dir;
    }

    public static void handleSavedFile(Context context, String path) {
        // Lets the gallery pick up the new file. No callback is passed, so the scan result is not
        // awaited.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
