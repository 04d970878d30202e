/*
 * Covers the screens that show a single stored item. These are the two play screens, which put
 * videos into an ExoPlayer PlayerView and gifs into an ImageView through Glide, the detail screen
 * with its JZVideoPlayer, and the photo screen. Each test starts from an emptied database. Rename
 * tests insert a row into the table a screen reads and pass its id as the entityId extra. They
 * then rename through the title bar's input dialog and check the file on disk, the row and the
 * player's current source together.
 */
package com.prilania.base;

import static com.prilania.base.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarefen.common.base.WrapperBaseActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.ui.mime.main.detail.DetailActivity;
import com.prilania.base.ui.mime.main.detail.PhotoActivity;
import com.prilania.base.ui.mime.main.videoplay.LuPingPlayActivity;
import com.prilania.base.ui.mime.main.videoplay.VideoPlayActivity;
import com.wpfltspbv.qgsp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Emptied before each test, then used to read rows back after a rename.
     */
    private DatabaseManager database;

    @Before
    public void setUp() {
        database = Host.emptyDatabase();
    }

    /**
     * entityId -1 leaves the extra out, which is how the tests open a screen with no row behind
     * it. setup() brings the screen to resumed.
     */
    private static <T extends Activity> T start(Class<T> type, String extra, String value, int entityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        if (entityId != -1) {
            intent.putExtra("entityId", entityId);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The player the screen attached to its PlayerView, or null if it attached none.
     */
    private static Player player(Activity activity) {
        return ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer();
    }

    /**
     * The uri of the loaded media item, used to check that the player follows a renamed file. It
     * throws if no item is loaded.
     */
    private static Uri source(Activity activity) {
        return player(activity).getCurrentMediaItem().localConfiguration.uri;
    }

    @Test
    public void aVideoPlaysThroughThePlayer() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        LuPingPlayActivity activity = start(LuPingPlayActivity.class, "videoPath", clip, -1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());
        // The player holds the file's uri form, so the expected value is built with Uri.fromFile
        // rather than the raw path.
        assertEquals(Uri.fromFile(new File(clip)), source(activity));
        // The duration is only known once the player reaches STATE_READY, so the test runs the
        // looper until then. It then expects 2000 ms within 100.
        Host.waitFor("the player to get ready", 20, () -> player(activity).getPlaybackState() == Player.STATE_READY);
        assertEquals(2000, player(activity).getDuration(), 100);
    }

    private File gif() throws Exception {
        File gif = new File(folder.getRoot(), "moving.gif");
        // The lavfi test source gives a 64x48 picture at 5 frames per second for 0.5 s, so the
        // .gif output has more than one frame and Glide decodes it as an animated GifDrawable.
        Clips.run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=s=64x48:d=0.5:r=5", gif.getPath());
        return gif;
    }

    @Test
    public void aGifIsShownInTheImageView() throws Exception {
        File gif = gif();
        // A gif path makes the screen show the ImageView and hide the player view.
        VideoPlayActivity activity = start(VideoPlayActivity.class, "videoPath", gif.getPath(), -1);
        ImageView iv = activity.findViewById(R.id.iv);
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());
        Host.waitFor("Glide to show the gif", 20, () -> iv.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
    }

    @Test
    public void theFullScreenButtonTogglesFullScreenAndItsIcon() throws Exception {
        LuPingPlayActivity activity = start(LuPingPlayActivity.class, "videoPath", Clips.halves(folder.getRoot()), -1);
        ImageView button = activity.findViewById(R.id.exo_fullscreen_button);
        // The first click sets FLAG_FULLSCREEN on the window and swaps the button's icon. The
        // second click clears the flag and brings back the other icon.
        button.performClick();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0xFF00838F, Host.iconColour(button));
        button.performClick();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0xFFEF6C00, Host.iconColour(button));
    }

    /** Renames through the right title image and returns the path the row then holds. */
    private String renameFromTheTitleBar(WrapperBaseActivity<?, ?> activity, String name, String typed) {
        // The dialog must open already holding the current name. The returned path assumes the
        // renamed file stays in the temporary folder where the clips are made.
        activity.getRightImageRight().performClick();
        idle();
        InputDialog dialog = Host.dialog(activity, InputDialog.class);
        assertEquals(name, dialog.getDialogImpl().txtInput.getText().toString());
        dialog.getDialogImpl().txtInput.setText(typed);
        dialog.getDialogImpl().btnSelectPositive.performClick();
        idle();
        return new File(folder.getRoot(), typed).getAbsolutePath();
    }

    @Test
    public void renameMovesTheFileItsRowAndThePlayer() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        // The play screen reads its rows from the LuPingBean table, so the row goes there and its
        // id is what the screen receives.
        int id = Host.row("LuPingBean", new File(clip));
        LuPingPlayActivity luPing = start(LuPingPlayActivity.class, "videoPath", clip, id);
        // After the rename the old path is gone, the row holds the new path and name, and the
        // player's source is the new file.
        String moved = renameFromTheTitleBar(luPing, "halves.mp4", "moved.mp4");
        assertTrue(new File(moved).exists());
        assertFalse(new File(clip).exists());
        assertEquals(moved, database.getLuPingDao().queryById(id).getPath());
        assertEquals("moved.mp4", database.getLuPingDao().queryById(id).getVideo_name());
        assertEquals(Uri.fromFile(new File(moved)), source(luPing));

        // the other player keeps its rows in the record table
        clip = Clips.halves(folder.getRoot());
        // The first clip now lives under moved.mp4, so Clips.halves can make a fresh halves.mp4.
        // That is why the dialog again starts with that name.
        int recordId = Host.row("VideoHistoryEntity", new File(clip));
        VideoPlayActivity record = start(VideoPlayActivity.class, "videoPath", clip, recordId);
        String again = renameFromTheTitleBar(record, "halves.mp4", "again.mp4");
        assertTrue(new File(again).exists());
        assertEquals(again, database.getRecordDao().queryById(recordId).getPath());
        assertEquals(Uri.fromFile(new File(again)), source(record));
    }

    @Test
    public void aGifRowIsRenamedWithNoPlayerToRebuild() throws Exception {
        File gif = gif();
        int recordId = Host.row("VideoHistoryEntity", gif);
        VideoPlayActivity record = start(VideoPlayActivity.class, "videoPath", gif.getPath(), recordId);
        // For a gif the rename only has to update the row's path, and the screen must stay open
        // afterwards.
        String renamed = renameFromTheTitleBar(record, "moving.gif", "still.gif");
        assertEquals(renamed, database.getRecordDao().queryById(recordId).getPath());
        assertFalse(record.isFinishing());

        // gif() runs again because the first gif now carries the name still.gif.
        gif = gif();
        int id = Host.row("LuPingBean", gif);
        LuPingPlayActivity luPing = start(LuPingPlayActivity.class, "videoPath", gif.getPath(), id);
        renamed = renameFromTheTitleBar(luPing, "moving.gif", "kept.gif");
        assertEquals(renamed, database.getLuPingDao().queryById(id).getPath());
        assertFalse(luPing.isFinishing());
    }

    @Test
    public void withoutAnEntityTheRightImageDoesNothing() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        LuPingPlayActivity activity = start(LuPingPlayActivity.class, "videoPath", clip, -1);
        // With no entityId the right image opens no rename dialog and leaves the file and the
        // player's source untouched.
        activity.getRightImageRight().performClick();
        idle();
        assertNull(Host.dialog(activity, InputDialog.class));
        assertTrue(new File(clip).exists());
        assertEquals(Uri.fromFile(new File(clip)), source(activity));
    }

    @Test
    public void detailSetsUpTheVideoReleasesItOnPauseAndOffersBackToThePlayer() throws Exception {
        String clip = Clips.halves(folder.getRoot());
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("videoPath", clip)).setup();
        // The detail screen's playerView is a JZVideoPlayerStandard set up with the raw path, not
        // a uri.
        JZVideoPlayerStandard player = controller.get().findViewById(R.id.playerView);
        assertEquals(clip, player.getCurrentUrl());
        player.startVideo();
        // Starting the video registers it as the manager's current player, which pausing the
        // screen is later expected to clear.
        assertSame(player, JZVideoPlayerManager.getCurrentJzvd());
        player.startWindowFullscreen();
        idle();
        Thread.sleep(400); // the player ignores back and release within 300 ms of a screen change
        controller.get().onBackPressed();
        // A back press while full screen must not close the screen.
        assertFalse(controller.get().isFinishing());
        Thread.sleep(400);
        // Pausing the activity releases the player, so no current player remains and the next back
        // press finishes the screen.
        controller.pause();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void photoShowsTheImageUnderItsTitle() throws Exception {
        File photo = new File(folder.getRoot(), "photo.png");
        // ffmpeg writes a single 64x64 green frame as a PNG, passed under the photopath extra this
        // screen reads.
        Clips.run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=green:s=64x64", "-frames:v", "1", photo.getPath());
        PhotoActivity activity = start(PhotoActivity.class, "photopath", photo.getPath(), -1);
        assertEquals("我的照片", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ImageView image = activity.findViewById(R.id.photoPath);
        // Glide loads off the main thread, so the test waits until the image view holds any
        // drawable.
        Host.waitFor("Glide to show the photo", 20, () -> image.getDrawable() != null);
    }
}
