package com.prilania.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;

public class VTBStringUtils {

    /**
     * Fills the format's placeholders and splits the command into arguments at each space, so no
     * argument may hold a space.
     */
    public static String[] getFFmpegCmd(String format, Object... args) {
        return String.format(format, args).split(" ");
    }

    /**
     * Whether the export wrote its output file.
     */
    public static boolean save(Context context, String path) {
        File file = new File(path);
        return file.exists() && file.length() > 0;
    }

    /**
     * The suffix of a file name with its dot, "" when the name has none.
     */
    public static String lastName(String name) {
        int dot = name.lastIndexOf('.');
        // With no separator in the name the bound is -1, so "clip" gives "" and ".mp4" gives
        // ".mp4".
        return dot > name.lastIndexOf(File.separatorChar) ? name.substring(dot) : "";
    }

    /**
     * The height scale comes first here but second in postScale. With 0.5 and 0.5, a 200x100
     * bitmap becomes 100x50, filtered.
     */
    public static Bitmap small(Bitmap bitmap, float heightScale, float widthScale) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
