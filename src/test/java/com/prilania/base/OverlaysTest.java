/*
 * Drives the doodle and sticker screens under Robolectric with native graphics, so views draw real
 * pixels that the tests can read back. Each test starts a screen on a generated black clip and
 * hands it a SurfaceTexture by hand. It then draws or drags with synthetic touch events and checks
 * the overlay layer's pixels or the hint state. Finally it saves and samples a frame of the
 * exported video. The video surface is sized to the clip's 320x240, so a point in the overlay maps
 * to the same pixel of the exported frame.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarefen.common.base.WrapperBaseActivity;
import com.example.videoedit.view.TouchView;
import com.example.videoedit.view.VideoTextureView;
import com.prilania.base.ui.mime.main.draw.DoodleActivity;
import com.prilania.base.ui.mime.main.emoji.EmojiActivity;
import com.skydoves.colorpickerview.ColorPickerView;
import com.wpfltspbv.qgsp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;


/**
 * Native graphics mode makes Canvas drawing and getPixel return real colours. The w320dp-h640dp
 * qualifier fixes the screen width that the 320 px surface checks in start depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlaysTest {

    /**
     * Holds the generated clip and the files each test makes; JUnit deletes it after every test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Path returned by Clips.make in setUp, passed to each screen as its videoPath extra.
     */
    private String clip;

    /** A black 320x240 clip that the host's media player knows, with its real size. */
    @Before
    public void setUp() throws Exception {
        clip = Clips.make(folder.getRoot(), "black.mp4", "color=black:s=320x240:d=2");
        // Registers the clip with the shadow media player as 2000 ms long with no preparation
        // delay, so a player given this path is not treated as unknown media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Every shadow player created after this reports the clip's 320x240 size. The field names
        // must match the shadow's private fields, or ReflectionHelpers fails.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 320);
            ReflectionHelpers.setField(shadow, "videoHeight", 240);
        });
    }

    /** Starts the screen and hands its video surface a SurfaceTexture, as the host does. */
    private <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume and makes the window visible, so the layout is
        // measured before the surface size is read.
        T activity = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("videoPath", clip)).setup().get();
        VideoTextureView surface = activity.findViewById(R.id.glsurfaceview);
        // Robolectric never creates a real surface, so the listener is called directly with a
        // dummy texture. The save test below shows what happens when this step is skipped.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), surface.getWidth(), surface.getHeight());
        Host.idle();
        // The surface is expected to take the clip's 320x240 size, so overlay coordinates equal
        // pixels of the exported frame.
        assertEquals(320, surface.getWidth());
        assertEquals(240, surface.getHeight());
        return activity;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event has zero meta state and is dispatched straight to the view, so x and y are in
        // that view's own frame.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void stroke(View view, float fromX, float toX, float y) {
        // A horizontal drag along y: down at fromX, a move through the midpoint, a move to toX,
        // then up there. For 40 to 280 the points are 40, 160 and 280.
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, y);
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    private static int pixel(View view, int x, int y) {
        // Renders the view and its children into a new bitmap of the view's size. x and y must lie
        // inside the view, or getPixel throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void doodleDrawsUndoesRecoloursAndBurnsTheStrokesIn() throws Exception {
        DoodleActivity activity = start(DoodleActivity.class);
        View layer = activity.findViewById(R.id.rlTuya);
        // Touches go to this view, while pixels are read from the layer that holds the drawing.
        View canvas = activity.findViewById(R.id.tvVideo);
        stroke(canvas, 40, 280, 60);
        // The first stroke uses the default brush and crosses x 160 at y 60, so that pixel is
        // white. The back image then removes the stroke, leaving the pixel transparent.
        assertEquals(Color.WHITE, pixel(layer, 160, 60));
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(Color.TRANSPARENT, pixel(layer, 160, 60));

        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(40);
        // Seek bar progress 40 is set before picking a colour. The later check at y 195, 15 px
        // below the stroke's line, relies on the brush width that progress sets.
        activity.findViewById(R.id.cl_color).performClick();
        Host.idle();
        // The colour button opens a plain AlertDialog, so the latest dialog is the picker, and its
        // palette is found by searching the decor view.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView palette = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        palette.selectByHsvColor(Color.RED);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The swatch view's background shows the chosen colour, and the next stroke must match it.
        int picked = ((ColorDrawable) activity.findViewById(R.id.view).getBackground()).getColor();
        assertEquals(Color.RED, picked);
        stroke(canvas, 40, 280, 180);
        assertEquals(picked, pixel(layer, 160, 180 + 15));

        ImageView play = activity.findViewById(R.id.iv_play);
        // The play image switches between two icon colours on each click and returns to the first
        // after two clicks.
        assertEquals(0xFFC62828, Host.iconColour(play));
        play.performClick();
        assertEquals(0xFF1565C0, Host.iconColour(play));
        play.performClick();
        assertEquals(0xFFC62828, Host.iconColour(play));
        // Saving waits for the screen to close, then samples a frame of the export. Red at y 180
        // and 195 is the second stroke, black at 60 shows the undone stroke was not burned in, and
        // black at 120 lies between the strokes.
        Clips.Frame frame = Clips.frame(Host.export(activity, "videoEd/tagVideo", "视频涂鸦"), "1");
        assertTrue(frame.near(160, 180, 0xFF0000));
        assertTrue(frame.near(160, 195, 0xFF0000));
        assertTrue(frame.near(160, 60, 0x000000));
        assertTrue(frame.near(160, 120, 0x000000));
    }

    @Test
    public void stickersAreAddedDraggedAwayAndBurnedIn() throws Exception {
        EmojiActivity activity = start(EmojiActivity.class);
        ViewGroup layer = activity.findViewById(R.id.rlTuya);
        ViewGroup icons = activity.findViewById(R.id.llSt);
        TextView hint = activity.findViewById(R.id.tvHintDelete);
        // The sticker strip holds 24 icons. The layer's child count before adding gives the index
        // the new sticker takes.
        assertEquals(24, icons.getChildCount());
        int before = layer.getChildCount();

        icons.getChildAt(0).performClick();
        Host.idle();
        TouchView sticker = (TouchView) layer.getChildAt(before);
        // The new sticker is 100 px wide, and its centre (x + 50, y + 50) must sit within 1 px of
        // the surface centre 160, 120.
        assertEquals(100, sticker.getWidth());
        assertEquals(160, sticker.getX() + 50, 1);
        assertEquals(120, sticker.getY() + 50, 1);
        // Pressing the sticker shows the delete hint. A small move keeps the hint white, and
        // moving down to y 200 turns it red. Lifting there removes the sticker and hides the hint,
        // so the child count returns to before.
        touch(sticker, MotionEvent.ACTION_DOWN, 160, 120);
        assertEquals(View.VISIBLE, hint.getVisibility());
        touch(sticker, MotionEvent.ACTION_MOVE, 170, 130);
        assertEquals(Color.WHITE, hint.getCurrentTextColor());
        touch(sticker, MotionEvent.ACTION_MOVE, 170, 200);
        assertEquals(Color.RED, hint.getCurrentTextColor());
        touch(sticker, MotionEvent.ACTION_UP, 170, 200);
        assertEquals(View.INVISIBLE, hint.getVisibility());
        assertEquals(before, layer.getChildCount());

        // A second sticker is added and left in place so the export has one to burn in. Its colour
        // is expected at the frame centre, while the corner at 20, 20 stays black.
        icons.getChildAt(0).performClick();
        Host.idle();
        Clips.Frame frame = Clips.frame(Host.export(activity, "videoEd/tagVideo", "视频贴纸"), "1");
        assertTrue(frame.near(160, 120, 0xF21818));
        assertTrue(frame.near(20, 20, 0x000000));
    }

    @Test
    public void savingBeforeTheVideoIsReadyClosesTheProgressAndSaysSo() throws Exception {
        // Both screens are started without a SurfaceTexture, so saving begins before the video is
        // ready.
        for (Class<? extends WrapperBaseActivity<?, ?>> type : List.of(DoodleActivity.class, EmojiActivity.class)) {
            WrapperBaseActivity<?, ?> activity = Robolectric.buildActivity(type,
                    new Intent(RuntimeEnvironment.getApplication(), type).putExtra("videoPath", clip)).setup().get();
            activity.getRightImageRight().performClick();
            Host.idle();
            // The latest dialog right after the click is taken to be the save progress. The test
            // waits up to 20 s for it to close, expects the failure toast, and requires the screen
            // to stay open.
            Dialog progress = ShadowDialog.getLatestDialog();
            Host.waitFor("the progress to close", 20, () -> !progress.isShowing());
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match. It returns null when no view in the tree has that type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
