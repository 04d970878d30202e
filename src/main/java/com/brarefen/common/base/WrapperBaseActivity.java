/*
 * Adds a title bar to the screens of BaseActivity. createBinding first sets a frame layout as the
 * content, wires its left icon to close the screen, and inflates the page's binding layout into
 * the frame's fl_content area. The other methods reach the bar's title, background and right icon
 * by id. A click on the right icon reaches onClickCallback only after setRightImageOnClickListener
 * is called.
 */
package com.brarefen.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wpfltspbv.qgsp.R;

/**
 * Puts a title bar above the data-binding content; the bar shows once initToolBar is called.
 */
public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {

    @Override
    protected VDB createBinding(int layoutId) {
        // Must come first: fl_content and iv_title_left exist only once this frame is the content.
        setContentView(R.layout.activity_wrapper_base);
        // The left icon always closes the screen; a subclass can replace this listener after
        // setup.
        getImageViewLeft().setOnClickListener(v -> finish());
        // attachToRoot is true, so the page's views go straight into fl_content and the binding's
        // root is that inflated layout.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, (ViewGroup) findViewById(R.id.fl_content), true);
    }

    public void initToolBar(String title) {
        findViewById(R.id.rl_tool_bar).setVisibility(View.VISIBLE);
        getTopicTitle().setText(title);
    }

    public void setToolBarBg(Drawable background) {
        findViewById(R.id.rl_tool_bar).setBackground(background);
    }

    public TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }

    public ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_left);
    }

    public ImageView getRightImageRight() {
        return findViewById(R.id.iv_title_right);
    }

    public void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
    }

    public void setRightImageOnClickListener() {
        // The clicked icon is passed to the subclass's onClickCallback, which can tell it apart by
        // its id.
        getRightImageRight().setOnClickListener(this::onClickCallback);
    }
}
