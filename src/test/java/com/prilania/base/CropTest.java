/*
 * Robolectric tests of CropSizeActivity on a real clip from Clips.halves, which is red left of x
 * 160 and blue right of it. Each test starts the activity with the clip in the "path" extra. It
 * drives the crop view with synthetic touches placed through shown, then reads getCropRect in
 * video pixels. The first test also exports through Host.export and checks the output's size and
 * colours by decoding a frame.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prilania.base.ui.mime.main.crop.CropSizeActivity;
import com.prilania.base.widget.view.CropVideoView;
import com.wpfltspbv.qgsp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CropSizeActivity start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropSizeActivity.class).putExtra("path", path);
        // setup takes the activity through create to resume and makes it visible.
        return Robolectric.buildActivity(CropSizeActivity.class, intent).setup().get();
    }

    /** Drags on the crop view from one point to another, in the view's pixels. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // The midpoint move splits the drag into two steps, each clamped on its own.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Where a point of the video shows in the crop view, for a 320x240 clip fitted into it. */
    private static float[] shown(View crop, float x, float y) {
        // Repeats CropView.resetFrame's fit, with the same smaller scale and centring, so the
        // touches land where the view draws.
        float scale = Math.min(crop.getWidth() / 320f, crop.getHeight() / 240f);
        return new float[]{(crop.getWidth() - 320 * scale) / 2 + x * scale, (crop.getHeight() - 240 * scale) / 2 + y * scale};
    }

    @Test
    public void theMovedSquareFrameIsCroppedIntoANewFile() throws Exception {
        CropSizeActivity activity = start(Clips.halves(folder.getRoot()));
        CropVideoView cropVideo = activity.findViewById(R.id.mCropVideoView);
        View crop = activity.findViewById(R.id.cropView);
        // Without a lock, the frame starts as the whole video.
        assertEquals(new Rect(0, 0, 320, 240), cropVideo.getCropRect());

        activity.findViewById(R.id.r2).performClick();
        // After r2, the frame is a centred 240x240 square, which spans x 40 to 280 in 320 columns.
        assertEquals(new Rect(40, 0, 280, 240), cropVideo.getCropRect());
        float[] from = shown(crop, 160, 120);
        float[] to = shown(crop, 260, 120);
        drag(crop, from[0], from[1], to[0], to[1]);
        Rect frame = cropVideo.getCropRect();
        // The drag asks for 100 px to the right, but only 40 px remain before x 320, so the frame
        // stops at 80 to 320.
        assertEquals(new Rect(80, 0, 320, 240), frame);

        ImageView play = activity.findViewById(R.id.mIvPlay);
        play.performClick();
        Host.waitFor("playback", 20, () -> ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer().isPlaying());
        // The play icon's tint is pinned for both the playing and the paused state.
        assertEquals(0xFFC62828, Host.iconColour(play));
        play.performClick();
        assertEquals(0xFF1565C0, Host.iconColour(play));

        Clips.Frame picture = Clips.frame(Host.export(activity, "videoEd/cropVideo", "区域裁剪"), "0.5");
        assertEquals(240, picture.width);
        assertEquals(240, picture.height);
        // the source turns from red to blue at x 160, which is x 80 of the crop
        assertTrue(picture.near(70, 120, 0xFF0000));
        assertTrue(picture.near(90, 120, 0x0000FF));
    }

    @Test
    public void resizingALockedFrameKeepsItsRatio() throws Exception {
        CropSizeActivity activity = start(Clips.halves(folder.getRoot()));
        CropVideoView cropVideo = activity.findViewById(R.id.mCropVideoView);
        View crop = activity.findViewById(R.id.cropView);
        // r5 gives the largest 9:16 frame in the 320x240 picture, about 135 by 240.
        activity.findViewById(R.id.r5).performClick();
        Rect tall = cropVideo.getCropRect();
        assertEquals(9 / 16f, tall.width() / (float) tall.height(), 0.02);
        float[] corner = shown(crop, tall.right, tall.bottom);
        // The bottom-right corner is dragged 40 px left and 5 px up. Under the lock the width
        // leads, so the height follows the width and the left-top corner stays.
        float[] to = shown(crop, tall.right - 40, tall.bottom - 5);
        drag(crop, corner[0], corner[1], to[0], to[1]);
        Rect resized = cropVideo.getCropRect();
        assertEquals(tall.left, resized.left);
        assertEquals(tall.top, resized.top);
        // A tolerance of 1 absorbs the rounding in getCropRect.
        assertEquals(tall.width() - 40, resized.width(), 1);
        assertEquals(9 / 16f, resized.width() / (float) resized.height(), 0.02);

        activity.findViewById(R.id.r1).performClick();
        corner = shown(crop, resized.right, resized.bottom);
        to = shown(crop, resized.right + 30, resized.bottom);
        // After r1, a drag 30 px to the right widens the frame without changing its height, so the
        // ratio is no longer held.
        drag(crop, corner[0], corner[1], to[0], to[1]);
        assertEquals(resized.height(), cropVideo.getCropRect().height(), 1);
        assertEquals(resized.width() + 30, cropVideo.getCropRect().width(), 1);
    }

    @Test
    public void aMissingFileClosesTheScreenCancelled() {
        // This file was never written: the screen toasts, finishes and reports RESULT_CANCELED.
        Activity activity = start(new File(folder.getRoot(), "gone.mp4").getPath());
        assertEquals("File doesn't exists", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
