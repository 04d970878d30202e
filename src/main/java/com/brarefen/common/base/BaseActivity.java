/*
 * Base for the app's screens: keeps the activity in mContext from onCreate and, when a subclass
 * calls setDataBindingLayout, creates the binding and then runs initView and bindEvent in that
 * order. Subclasses can change how the content is built by overriding createBinding.
 */
package com.brarefen.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Screen whose content is a data-binding layout; setDataBindingLayout sets it, then runs
 * initView() and then bindEvent().
 */
public abstract class BaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {

    protected VDB binding;
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so a subclass can use it in its own onCreate once it has
        // called super.
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // binding must be assigned before initView and bindEvent run, since both are expected to
        // reach views through it.
        binding = createBinding(layoutId);
        initView();
        bindEvent();
    }

    protected VDB createBinding(int layoutId) {
        // The layout becomes the whole content; WrapperBaseActivity overrides this to nest it
        // under a title bar.
        return DataBindingUtil.setContentView(this, layoutId);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
