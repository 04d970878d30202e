/*
 * Abstract holder for the tutorial list layout: it exposes the RecyclerView as a final field and
 * keeps the click listener in a protected field that the subclass setter writes and its binding
 * pass reads.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_video_list, the tutorial list;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ry;

  protected View.OnClickListener mOnClickListener;

  protected ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
