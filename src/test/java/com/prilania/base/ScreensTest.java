/*
 * Smoke tests that every activity in the manifest can be started by Robolectric and reach RESUMED.
 * The launcher activity gets a bare intent, and the rest get a shared set of extras pointing at a
 * generated clip or photo. One more test checks that the title bar's back image closes a screen.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.base.WrapperBaseActivity;
import com.prilania.base.ui.mime.main.mirror.MuteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The launcher screen, started alone as the host starts it. */
    @Test
    public void launcherScreenStarts() {
        // Resolves the activity that answers a launcher intent within this package, then starts it
        // by class name with no extras.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Intent intent = new Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name);
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(activityClass(info.activityInfo), intent).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void everyActivityOfTheManifestStartsFromItsIntent() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        File photo = new File(folder.getRoot(), "photo.png");
        Clips.run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=green:s=64x64", "-frames:v", "1", photo.getPath());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES lists the manifest's activities. The expected count of 13 must change
        // whenever one is added or removed.
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        assertEquals(13, activities.length);
        for (ActivityInfo info : activities) {
            // Every screen gets every extra key these screens read, so one intent fits all of
            // them. Only photopath points to the PNG.
            Intent intent = new Intent().setClassName(info.packageName, info.name)
                    .putExtra("videoPath", clip).putExtra("path", clip)
                    .putExtra("photopath", photo.getPath()).putExtra("url", clip);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(info), intent).setup();
            // Runs work posted during startup before the state is read, so an exception in a
            // posted task fails the test here.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(info.name, Lifecycle.State.RESUMED,
                    ((AppCompatActivity) controller.get()).getLifecycle().getCurrentState());
            // Each screen is torn down before the next one starts, so screens do not pile up
            // during the loop.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void titleBarBackImageClosesTheScreen() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MuteActivity.class).putExtra("videoPath", clip);
        WrapperBaseActivity<?, ?> activity = Robolectric.buildActivity(MuteActivity.class, intent).setup().get();
        // The title bar's left image acts as the back control.
        activity.getImageViewLeft().performClick();
        assertTrue(activity.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ActivityInfo info) {
        try {
            return (Class<? extends Activity>) Class.forName(info.name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
