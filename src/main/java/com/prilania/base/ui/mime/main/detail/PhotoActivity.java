/*
 * Shows one image, loaded by Glide from the path in the "photopath" intent extra, below a toolbar
 * with a black fixed title and a back icon. In onCreate the status bar is set to light icons
 * through ImmersionBar.
 */
package com.prilania.base.ui.mime.main.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.prilania.base.databinding.ActivityPhotoBinding;
import com.wpfltspbv.qgsp.R;

public class PhotoActivity extends WrapperBaseActivity<ActivityPhotoBinding, BasePresenter> {

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        initToolBar("");
        // Passing null for the background leaves the toolbar without its own background, which is
        // why the title is set to black.
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.BLACK);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        getTopicTitle().setText("我的照片");
        String photopath = getIntent().getStringExtra("photopath");
        // Glide loads asynchronously, so the image appears after initView returns.
        Glide.with(mContext).load(photopath).into(binding.photoPath);

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo);
        // statusBarDarkFont(false) asks for light status bar icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
