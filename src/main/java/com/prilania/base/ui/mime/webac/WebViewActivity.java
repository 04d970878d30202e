/*
 * Activity that inflates activity_web_view and, in initView, sets up the JZVideoPlayer in it with
 * the "url" extra. onPause releases every player, and the back key goes to the player before the
 * activity. bindEvent and onClickCallback do nothing.
 */
package com.prilania.base.ui.mime.webac;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.prilania.base.databinding.ActivityWebViewBinding;
import com.wpfltspbv.qgsp.R;

/**
 * Plays the tutorial video given in the "url" extra.
 */
public class WebViewActivity extends WrapperBaseActivity<ActivityWebViewBinding, BasePresenter> {

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // SCREEN_WINDOW_NORMAL sets the player up inline rather than full screen.
        binding.playerView.setUp(getIntent().getStringExtra("url"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_web_view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZVideoPlayer whenever the screen loses the foreground, not only this
        // one.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player is offered the back press first.
        if (!JZVideoPlayer.backPress()) {
            // Reached only when the player did not use the back press itself.
            super.onBackPressed();
        }
    }
}
