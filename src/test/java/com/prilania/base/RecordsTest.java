/*
 * Tests the screen that lists stored recordings, and the adapter used for history rows. Recordings
 * are empty files in a temporary folder, each with a LuPingBean row written straight into the
 * database. The screen shows them in a grid, and tapping a row opens a bottom menu whose listener
 * the tests call directly to play or delete. Tapping a row's name opens an input dialog for
 * renaming, after which both the file on disk and the row are checked.
 */
package com.prilania.base;

import static com.prilania.base.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.MyRecylerViewHolder;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.entitys.LuPingBean;
import com.prilania.base.entitys.VideoHistoryEntity;
import com.prilania.base.ui.adapter.HistoryAdapter;
import com.prilania.base.ui.mime.main.detail.AllRecordActivity;
import com.prilania.base.ui.mime.main.videoplay.LuPingPlayActivity;
import com.wpfltspbv.qgsp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DatabaseManager database;

    @Before
    public void setUp() {
        database = Host.emptyDatabase();
    }

    private File recording(String name) throws Exception {
        // TemporaryFolder.newFile throws if the name already exists, so each name is used once per
        // test. The row gets the size text 1.2MB from Host.row.
        File file = folder.newFile(name);
        Host.row("LuPingBean", file);
        return file;
    }

    private static RecyclerView list(AllRecordActivity activity) {
        RecyclerView ry = activity.findViewById(R.id.ry);
        // Measuring and laying out at exactly 960x1280 makes the list attach child views for its
        // current items. Calling it again after a reload refreshes the child count.
        ry.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        ry.layout(0, 0, 960, 1280);
        return ry;
    }

    /** The screen's own menu listener, called as the menu calls it for a tapped row. */
    private static void chooseFromMenu(AllRecordActivity activity, String text, int which) {
        BottomMenu menu = Host.dialog(activity, BottomMenu.class);
        // The text and index must match the menu entries as the screen handles them. These tests
        // use 0 for play and 1 for delete.
        menu.getOnMenuItemClickListener().onClick(menu, text, which);
        idle();
    }

    @Test
    public void listsTheStoredRecordingsInAThreeColumnGrid() throws Exception {
        recording("a.mp4");
        recording("b.mp4");
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        RecyclerView ry = list(activity);
        // Three columns are expected, and with two rows inserted exactly two item views exist. The
        // size text shown is the value Host.row stored.
        assertEquals(3, ((GridLayoutManager) ry.getLayoutManager()).getSpanCount());
        assertEquals(2, ry.getChildCount());
        assertEquals("a.mp4", ((TextView) ry.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("1.2MB", ((TextView) ry.getChildAt(1).findViewById(R.id.item_size)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvError).getVisibility());
    }

    @Test
    public void anEmptyTableShowsTheErrorTextAndBackCloses() {
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        // With no rows the error text is shown instead of any items.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvError).getVisibility());
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playFromTheItemMenuStartsThePlayerWithPathAndId() throws Exception {
        File file = recording("a.mp4");
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        // Tapping a row opens its bottom menu, which Host.dialog then finds by its owning
        // activity.
        list(activity).getChildAt(0).performClick();
        idle();
        chooseFromMenu(activity, "播放", 0);
        // Play must start LuPingPlayActivity with the row's path and its database id under
        // entityId. The default -1 is read back if the id is missing, which fails the check.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LuPingPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), started.getStringExtra("videoPath"));
        assertEquals(database.getLuPingDao().queryAll().get(0).getId(), started.getIntExtra("entityId", -1));
    }

    @Test
    public void deleteFromTheItemMenuRemovesTheRowAndReloads() throws Exception {
        recording("a.mp4");
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        list(activity).getChildAt(0).performClick();
        idle();
        chooseFromMenu(activity, "删除", 1);
        // Delete removes the row and reloads, and the list is laid out again to show zero items
        // and the error text.
        assertTrue(database.getLuPingDao().queryAll().isEmpty());
        assertEquals(0, list(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvError).getVisibility());
    }

    private void rename(AllRecordActivity activity, String typed) {
        // Tapping the first row's name, not the row itself, opens the rename dialog, and the typed
        // text replaces the whole field.
        list(activity).getChildAt(0).findViewById(R.id.item_name).performClick();
        idle();
        InputDialog dialog = Host.dialog(activity, InputDialog.class);
        dialog.getDialogImpl().txtInput.setText(typed);
        dialog.getDialogImpl().btnSelectPositive.performClick();
        idle();
    }

    @Test
    public void renameKeepsTheExtensionAndMovesFileAndRow() throws Exception {
        File file = recording("a.mp4");
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        // The typed name has no extension, and the file keeps its old one, so holiday becomes
        // holiday.mp4 in the same folder.
        rename(activity, "holiday");
        File renamed = new File(file.getParent(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(file.exists());
        LuPingBean row = database.getLuPingDao().queryAll().get(0);
        assertEquals("holiday.mp4", row.getVideo_name());
        assertEquals(renamed.getAbsolutePath(), row.getPath());
    }

    @Test
    public void aFailedRenameLeavesTheRowAsItWas() throws Exception {
        File file = recording("a.mp4");
        // A file already named taken.mp4 sits beside a.mp4, so renaming to taken collides. The
        // original file and row must stay as they were.
        folder.newFile("taken.mp4");
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        rename(activity, "taken");
        assertTrue(file.exists());
        LuPingBean row = database.getLuPingDao().queryAll().get(0);
        assertEquals("a.mp4", row.getVideo_name());
        assertEquals(file.getAbsolutePath(), row.getPath());
    }

    @Test
    public void historyAdapterBindsRowsAndHandsOnTheTappedName() {
        VideoHistoryEntity audio = new VideoHistoryEntity();
        audio.setVideo_name("voice.wav");
        audio.setDuration("00:05");
        VideoHistoryEntity video = new VideoHistoryEntity();
        video.setVideo_name("clip.mp4");
        video.setPath(new File(folder.getRoot(), "clip.mp4").getPath());
        List<VideoHistoryEntity> tapped = new ArrayList<>();
        // The adapter gets a mutable list of both entities, an item layout, and a listener that
        // records each entity handed to it.
        HistoryAdapter adapter = new HistoryAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(audio, video)), R.layout.item_history3, tapped::add);
        // One holder is created and bound first to the audio row, then rebound to the video row.
        MyRecylerViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("voice.wav", ((TextView) row.getView(R.id.item_name)).getText().toString());
        assertEquals("00:05", ((TextView) row.getView(R.id.item_duration)).getText().toString());
        Bitmap icon = ((RoundedDrawable) ((ImageView) row.getView(R.id.item_iv)).getDrawable()).getSourceBitmap();
        // The .wav row gets a placeholder icon, whose centre is read from RoundedDrawable's source
        // bitmap.
        assertEquals(0xFFAD1457, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        adapter.onBindViewHolder(row, 1);
        // The .mp4 row, whose path names a file never created, has no drawable after binding.
        assertNull(((ImageView) row.getView(R.id.item_iv)).getDrawable());
        // The name click must hand over the entity now bound to the holder, the very same object
        // as the second entity.
        row.getView(R.id.item_name).performClick();
        assertEquals(1, tapped.size());
        assertSame(video, tapped.get(0));
    }
}
