package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.FileUtils;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.prilania.base.dao.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests do as the host or the user would: run the main looper, wait for background work,
 * find the dialog a screen shows, save from an editor, and put rows into the app's database.
 */
public final class Host {

    /**
     * Only static helpers; never instantiated.
     */
    private Host() {
    }

    /**
     * Runs main-looper tasks due within the next second of looper time, so posts delayed by up to
     * 1 s also fire. Background threads are not waited for.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds; background threads go on meanwhile. */
    public static void waitFor(String what, long seconds, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses nanoTime, which is not moved by wall-clock changes. For example, 60
        // seconds gives a deadline 60,000,000,000 ns ahead, which fits in a long.
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so a condition already true returns at
            // once, even with 0 seconds.
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Lets the looper run 50 ms of posted work, then sleeps 20 ms of real time so
            // background threads can make progress and post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The showing dialog of that type that the activity opened, or null. */
    public static <T extends BaseDialog> T dialog(Activity activity, Class<T> type) {
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            // Matching on the owning activity skips dialogs of the same type that other screens
            // left in the shared running list. The first match wins.
            if (type.isInstance(dialog) && dialog.getOwnActivity() == activity) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The app's database, emptied. */
    public static DatabaseManager emptyDatabase() {
        DatabaseManager database = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Every test that calls this starts with no rows in any table.
        database.clearAllTables();
        return database;
    }

    /**
     * Saves through the editor's right title image and waits until the screen closes; returns the
     * one video it wrote into that folder of the app's files, named by the prefix and a date.
     */
    public static String export(WrapperBaseActivity<?, ?> activity, String folder, String prefix) throws InterruptedException {
        activity.getRightImageRight().performClick();
        waitFor("the export", 60, activity::isFinishing);
        // Only .mp4 files count. The folder must hold no earlier export, or the count check below
        // fails.
        File[] outputs = new File(FileUtils.getFilePath(activity, folder)).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, outputs.length);
        // The prefix is used as a regular expression, followed by exactly 14 digits and ".mp4".
        assertTrue(outputs[0].getName(), outputs[0].getName().matches(prefix + "\\d{14}\\.mp4"));
        return outputs[0].getPath();
    }

    /** Puts a row for the file (its name and path) into the table; returns the row id. */
    public static int row(String table, File file) {
        DatabaseManager database = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put("video_name", file.getName());
        values.put("path", file.getAbsolutePath());
        values.put("time", "2026-12-01");
        values.put("size", "1.2MB");
        // The row id from insert is a long and is cast to int. The fixed size "1.2MB" is what the
        // list tests expect to see shown.
        return (int) database.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_NONE, values);
    }

    /** The colour at the middle of the image an ImageView shows, which tells the placeholder icons apart. */
    public static int iconColour(ImageView view) {
        // Throws ClassCastException unless the view shows a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the centre pixel. For example, a 48x48 bitmap is sampled at (24, 24).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
