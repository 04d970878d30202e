/*
 * Robolectric tests of the mirror, mute and reverse screens, each started with a clip in the
 * "videoPath" extra. Each screen is switched on with its toggle, whose toast is checked on every
 * press, and is then exported through Host.export. The output is checked with Clips for flipped
 * colours, a missing audio stream or reversed order. Another test checks that each export refuses
 * while its toggle is off. The last test covers how VTBStringUtils splits commands and keeps
 * suffixes.
 */
package com.prilania.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.TextureView;

import com.brarefen.common.utils.FileUtils;
import com.prilania.base.ui.mime.main.mirror.MirrorActivity;
import com.prilania.base.ui.mime.main.mirror.MuteActivity;
import com.prilania.base.ui.mime.main.upend.UpendActivity;
import com.prilania.base.utils.VTBStringUtils;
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
public class ExportsTest {

    /**
     * Colours are written as 0xRRGGBB to match Clips.Frame.pixel.
     */
    private static final int RED = 0xFF0000;
    private static final int BLUE = 0x0000FF;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static <T extends Activity> T start(Class<T> type, String clip) {
        // These screens read "videoPath", while the crop screen reads "path".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("videoPath", clip);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks a toggle and checks the toast, which is the only way the test tells on from off.
     */
    private static void toggle(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mirrorFitsThePreviewFlipsItAndWritesAFlippedCopy() throws Exception {
        MirrorActivity activity = start(MirrorActivity.class, Clips.halves(folder.getRoot()));
        Host.idle();
        TextureView view = activity.findViewById(R.id.textureView);
        RectF picture = new RectF(0, 0, view.getWidth(), view.getHeight());
        // Mapping the view's bounds through its transform gives where the picture is drawn. Its
        // ratio must be the clip's 320:240 and its centre the view's centre, so the clip is fitted
        // without stretching.
        view.getTransform(new Matrix()).mapRect(picture);
        assertEquals(320f / 240f, picture.width() / picture.height(), 0.01);
        assertEquals(view.getWidth() / 2f, picture.centerX(), 1);
        assertEquals(view.getHeight() / 2f, picture.centerY(), 1);

        toggle(activity, R.id.iv_hflip, "开启镜像");
        // Mirroring is a scale of -1 on X and goes back to 1. The third press leaves it on for the
        // export.
        assertEquals(-1f, view.getScaleX(), 0);
        toggle(activity, R.id.iv_hflip, "关闭镜像");
        assertEquals(1f, view.getScaleX(), 0);
        toggle(activity, R.id.iv_hflip, "开启镜像");

        Clips.Frame frame = Clips.frame(Host.export(activity, "videoEd/upend", "视频镜像"), "0.5");
        // In the flipped copy, blue is at x 40 and red at x 280.
        assertTrue(frame.near(40, 120, BLUE));
        assertTrue(frame.near(280, 120, RED));
    }

    @Test
    public void muteWritesACopyWithoutAudio() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        // The source has both streams, so a video-only result shows that the audio was dropped.
        assertEquals("video,audio", Clips.streams(clip));
        MuteActivity activity = start(MuteActivity.class, clip);
        // Three presses leave mute on.
        toggle(activity, R.id.iv_hflip, "开启静音");
        toggle(activity, R.id.iv_hflip, "关闭静音");
        toggle(activity, R.id.iv_hflip, "开启静音");
        assertEquals("video", Clips.streams(Host.export(activity, "videoEd/upend", "视频静音")));
    }

    /** Red for the first second, then blue. */
    private String redThenBlue() throws Exception {
        // The blue box is drawn only once t reaches 1, so the clip is red before 1 s and blue
        // after.
        return Clips.make(folder.getRoot(), "turns.mp4",
                "color=red:s=320x240:d=2,drawbox=x=0:y=0:w=320:h=240:color=blue:t=fill:enable='gte(t,1)'");
    }

    @Test
    public void reverseWritesTheVideoBackwardsWithoutAudio() throws Exception {
        String clip = redThenBlue();
        UpendActivity activity = start(UpendActivity.class, clip);
        // Pressing play twice must start playback and then pause it, leaving playWhenReady false.
        activity.findViewById(R.id.iv_play).performClick();
        Host.waitFor("playback", 20, () -> ((com.google.android.exoplayer2.ui.PlayerView) activity.findViewById(R.id.playerView)).getPlayer().isPlaying());
        activity.findViewById(R.id.iv_play).performClick();
        assertFalse(((com.google.android.exoplayer2.ui.PlayerView) activity.findViewById(R.id.playerView)).getPlayer().getPlayWhenReady());
        toggle(activity, R.id.st_video_upend, "开启视频倒放");
        String output = Host.export(activity, "videoEd/upend", "视频倒放");
        assertTrue(Clips.frame(clip, "0").near(160, 120, RED));
        assertTrue(Clips.frame(output, "0").near(160, 120, BLUE));
        // Reversed, the clip starts blue and is red at 1.9 s, near its end.
        assertTrue(Clips.frame(output, "1.9").near(160, 120, RED));
        // With only video reversal on, the output has no audio stream.
        assertEquals("video", Clips.streams(output));
    }

    @Test
    public void reverseTakesTheAudioAlongWhenAudioReversalIsOn() throws Exception {
        UpendActivity activity = start(UpendActivity.class, redThenBlue());
        toggle(activity, R.id.st_video_upend, "开启视频倒放");
        toggle(activity, R.id.st_audio_upend, "开启音频倒放");
        String output = Host.export(activity, "videoEd/upend", "视频倒放");
        assertTrue(Clips.frame(output, "0").near(160, 120, BLUE));
        // With audio reversal also on, the audio stream is kept.
        assertEquals("video,audio", Clips.streams(output));
    }

    @Test
    public void eachExportRefusesWhileItsToggleIsOff() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        MirrorActivity mirror = start(MirrorActivity.class, clip);
        // The title bar's right button starts an export; with the toggle off, each screen shows a
        // prompt toast instead.
        mirror.getRightImageRight().performClick();
        assertEquals("请打开视频镜像", ShadowToast.getTextOfLatestToast());
        MuteActivity mute = start(MuteActivity.class, clip);
        mute.getRightImageRight().performClick();
        assertEquals("请打开视频静音", ShadowToast.getTextOfLatestToast());
        UpendActivity upend = start(UpendActivity.class, clip);
        // Audio reversal alone does not let the reverse screen export.
        toggle(upend, R.id.st_audio_upend, "开启音频倒放");
        upend.getRightImageRight().performClick();
        assertEquals("请打开视频倒放", ShadowToast.getTextOfLatestToast());
        Host.idle();
        assertFalse(mirror.isFinishing() || mute.isFinishing() || upend.isFinishing());
        // No screen finished, and nothing was written at videoEd/upend, the path the mirror, mute
        // and reverse exports in this file all use.
        assertFalse(new File(FileUtils.getFilePath(mirror, "videoEd/upend")).exists());
    }

    @Test
    public void commandsSplitAtSpacesAndSuffixesKeepTheirDot() {
        // The placeholders are filled first, and the result is then split at each space into
        // arguments.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/a/in.mp4", "-vf", "crop=4:2:1:0", "/b/out.mp4"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf crop=%d:%d:%d:%d %s", "/a/in.mp4", 4, 2, 1, 0, "/b/out.mp4"));
        assertEquals(".mp4", VTBStringUtils.lastName("clip.final.mp4"));
        assertEquals("", VTBStringUtils.lastName("clip"));
        // A dot in a directory name does not count, because it comes before the last separator.
        assertEquals("", VTBStringUtils.lastName("/dir.v2/clip"));
    }
}
