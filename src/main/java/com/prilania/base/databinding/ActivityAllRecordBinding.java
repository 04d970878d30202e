/*
 * Base of the recordings screen's binding, exposing the grid ry and the error text tvError. The
 * Impl subclass fills these from the view tree and applies the listener stored by
 * setOnClickListener.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_all_record, the recordings grid;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityAllRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView tvError;

  /**
   * Written by the Impl's setOnClickListener and read when bindings run.
   */
  protected View.OnClickListener mOnClickListener;

  /**
   * The Impl passes 0 local fields, as this layout observes no data.
   */
  protected ActivityAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ry,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
    this.tvError = tvError;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
