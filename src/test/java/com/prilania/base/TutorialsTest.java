/*
 * Robolectric tests for the tutorial screens. The first sets up the video list activity after
 * getting the database from Host.emptyDatabase. It checks that the list lays out six items and
 * that the VideoStaryBean table holds six rows pointing at the bundled asset. It then taps an
 * item, expecting the player activity to start with that url, and taps back. The second starts the
 * player activity with the url directly, starts playback, and checks that pausing releases the
 * current player before back finishes the activity.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.ui.mime.main.videolist.VideoListActivity;
import com.prilania.base.ui.mime.webac.WebViewActivity;
import com.wpfltspbv.qgsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    @Test
    public void theAssetListIsSavedShownAndATapOpensItsVideo() throws Exception {
        // The database is obtained before the activity is set up, so the six rows queried below
        // must be written during that setup.
        DatabaseManager database = Host.emptyDatabase();
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView ry = activity.findViewById(R.id.ry);
        // RecyclerView creates its child views only when it is measured and laid out. An exact 480
        // by 2000 pixel box gives it room for all six items, so getChildCount sees every one.
        ry.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ry.layout(0, 0, 480, 2000);
        assertEquals(6, ry.getChildCount());
        assertTrue(((TextView) ry.getChildAt(0).findViewById(R.id.stary_text)).getText().toString().startsWith("区域裁剪"));
        // The raw table is read directly. The first row's text matches the first view's text,
        // which ties the stored order to the shown order.
        try (Cursor rows = database.getOpenHelper().getReadableDatabase()
                .query("SELECT context, video FROM VideoStaryBean")) {
            assertEquals(6, rows.getCount());
            rows.moveToFirst();
            assertTrue(rows.getString(0).startsWith("区域裁剪"));
            assertEquals("file:///android_asset/tutorial.mp4", rows.getString(1));
        }

        ry.getChildAt(3).performClick();
        // Robolectric records started intents instead of launching them, so the intent is read
        // back from the activity's shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///android_asset/tutorial.mp4", started.getStringExtra("url"));

        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePlayerScreenSetsUpTheUrlAndReleasesItOnPause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "file:///android_asset/tutorial.mp4");
        // setup() runs create, start and resume, so the player has already taken the url extra
        // when it is read below.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        JZVideoPlayerStandard player = controller.get().findViewById(R.id.playerView);
        assertEquals("file:///android_asset/tutorial.mp4", player.getCurrentUrl());
        // startVideo makes this player the manager's current one, and the pause step below must
        // clear it.
        player.startVideo();
        assertSame(player, JZVideoPlayerManager.getCurrentJzvd());
        controller.pause();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
