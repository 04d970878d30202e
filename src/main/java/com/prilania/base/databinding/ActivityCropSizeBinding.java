/*
 * Base of the crop screen's binding, exposing the crop view mCropVideoView, the play icon mIvPlay
 * and the ratio choices radioGroup. The Impl subclass fills these from the view tree and applies
 * the listener stored by setOnClickListener.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilania.base.widget.view.CropVideoView;

/**
 * Binding for R.layout.activity_crop_size, the crop screen;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityCropSizeBinding extends ViewDataBinding {
  @NonNull
  public final CropVideoView mCropVideoView;

  @NonNull
  public final ImageView mIvPlay;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Written by the Impl's setOnClickListener and read when bindings run.
   */
  protected View.OnClickListener mOnClickListener;

  /**
   * The Impl passes 0 local fields, as this layout observes no data.
   */
  protected ActivityCropSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropVideoView mCropVideoView,
      ImageView mIvPlay,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCropVideoView = mCropVideoView;
    this.mIvPlay = mIvPlay;
    this.radioGroup = radioGroup;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
