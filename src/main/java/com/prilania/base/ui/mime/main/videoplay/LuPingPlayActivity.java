/*
 * Shows a recording: a GIF as an image or any other file in a video player, with a fullscreen
 * toggle and a rename action. initView reads "videoPath" and an optional "entityId", chooses image
 * or player by the ".gif" extension, and loads the matching LuPingBean through the LuPing DAO when
 * an id was given. The rename icon acts only when that record was loaded: it renames the file on
 * disk, writes the new name and path to the record, updates the database row, and rebuilds the
 * player on the new path. The player, when one exists, is released in onDestroy.
 */
package com.prilania.base.ui.mime.main.videoplay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.base.common.video.player.VideoPlayer;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.databinding.ActivityVideoPlayBinding;
import com.prilania.base.entitys.LuPingBean;
import com.prilania.base.utils.VTBStringUtils;
import com.wpfltspbv.qgsp.R;

import java.io.File;

public class LuPingPlayActivity extends WrapperBaseActivity<ActivityVideoPlayBinding, BasePresenter> {
    private VideoPlayer mVideoPlayer;
    private String input;
    LuPingBean entity;
    /**
     * -1 means no database record, matching the default given to getIntExtra in initView.
     */
    private int entityId = -1;
    /**
     * Set by the fullscreen button's listener and read there to decide whether to enter or leave
     * fullscreen.
     */
    private Boolean isFullScreen = false;
    private ImageView imageButtonFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before the content view is added, so this call
        // precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setDataBindingLayout(R.layout.activity_video_play);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Unlike the reversing screen, playback starts as soon as the player is ready and the player
     * view keeps its default controls.
     */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.prepare(this, input);
        mVideoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        initToolBar("视频播放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.icon_rename);
        setRightImageOnClickListener();

        input = getIntent().getStringExtra("videoPath");
        entityId = getIntent().getIntExtra("entityId", -1);

        // Example: "/x/a.gif" takes the image branch, no player is created and mVideoPlayer stays
        // null, which rename and onDestroy check for.
        if (VTBStringUtils.lastName(input).equals(".gif")) {
            binding.iv.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            // With DiskCacheStrategy.NONE Glide keeps no disk copy and reads the file again on
            // each load; the same icon serves as placeholder and error image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(input).apply(options).into(binding.iv);
        } else {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.iv.setVisibility(View.GONE);
            initVideo();
        }

        // Without an id, entity stays null and the rename icon does nothing.
        if (entityId != -1) {
            entity = DatabaseManager.getInstance(mContext).getLuPingDao().queryById(entityId);
        }


        // 全屏按钮
        imageButtonFullScreen = findViewById(R.id.exo_fullscreen_button);

        // Entering fullscreen adds FLAG_FULLSCREEN and hides the action bar; leaving clears that
        // flag through the window attributes and also clears FLAG_LAYOUT_NO_LIMITS before showing
        // the bar again.
        imageButtonFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFullScreen) {
                    // 全屏并隐藏标题栏
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    isFullScreen = true;

                } else {
                    //取消全屏
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // Only the fullscreen bit is cleared; all other window flags are kept.
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    isFullScreen = false;

                }
                // 设置全屏或者恢复的图标
                imageButtonFullScreen.setImageResource(isFullScreen ? R.mipmap.icon_full_screen_exit : R.mipmap.icon_full_screen);
            }
        });

    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_right) {
            if(entity!=null){
                rename();
            }
        }
    }

    /**
     * The input box is prefilled with the file name taken from input, while the rename itself
     * works on the record's path.
     */
    private void rename(){
        InputInfo inputInfo = new InputInfo();
        inputInfo.setThemeColor(mContext.getResources().getColor(R.color.colorF5C72A));

        new InputDialog("重命名", "请输入你要修改的文件名", "确定", "取消")
                .setCancelable(false)
                .setInputInfo(inputInfo)
                .setInputText(new File(input).getName())
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        //根据绝对路径创建File对象
                        File oldFile = new File(entity.getPath());
                        // The typed text becomes the whole new file name in the same folder,
                        // extension included. Example: "/a/b/rec.mp4" renamed to "new.mp4" gives
                        // path "/a/b/new.mp4".
                        if(FileUtils.rename(entity.getPath(),inputStr)){
                            entity.setVideo_name(inputStr);
                            entity.setPath(oldFile.getParent()+File.separator+inputStr);

                            // The record and its database row change only after the rename on disk
                            // succeeds, so the row keeps pointing at an existing file.
                            DatabaseManager.getInstance(mContext).getLuPingDao().update(entity);
                            dialog.dismiss();

                            // Updating input makes the next rename dialog prefill the new name and
                            // gives the rebuilt player its new source.
                            input = entity.getPath();
                            // The player is rebuilt because its source path changed with the
                            // rename; a GIF has no player.
                            if (mVideoPlayer != null) {
                                mVideoPlayer.release();
                                initVideo();
                            }
                        }
                        // Returning true leaves dismissal to the explicit call above, so the
                        // dialog stays open after a failed rename.
                        return true;
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when a GIF was shown, since initVideo never ran.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * Without "entityId" the screen reads -1, so the rename action stays inactive.
     */
    public static void startActivity(Context mContext, String videoPath) {
        Intent intent = new Intent(mContext, LuPingPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String videoPath, int entityId) {
        Intent intent = new Intent(mContext, LuPingPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("entityId", entityId);
        mContext.startActivity(intent);
    }
}
