/*
 * Plays the video whose path arrives in the "videoPath" intent extra in a JZVideoPlayer view,
 * drawn behind a transparent status bar. Playback is released whenever the screen pauses, and the
 * back key goes to the player first.
 */
package com.prilania.base.ui.mime.main.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.prilania.base.databinding.ActivityDetailBinding;
import com.wpfltspbv.qgsp.R;

public class DetailActivity extends WrapperBaseActivity<ActivityDetailBinding, BasePresenter> {

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        String videoPath = getIntent().getStringExtra("videoPath");
        // An empty string is passed as the title, so the player shows no caption.
        binding.playerView.setUp(videoPath, JZVideoPlayer.SCREEN_WINDOW_LIST, "");
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_detail);
        // setStatusBarColor exists only from Lollipop on. The layout flags let the content draw
        // under the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause stops playback as soon as the screen leaves the foreground, not
        // only when it is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            //播放器已处理返回事件
        } else {
            super.onBackPressed();
        }
    }
}
