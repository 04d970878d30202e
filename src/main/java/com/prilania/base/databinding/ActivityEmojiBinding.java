/*
 * Abstract holder for the sticker screen layout. Six views are exposed as final fields, set once
 * by the subclass constructor. A protected listener field carries whatever setOnClickListener
 * receives into the subclass binding pass. Code that needs clicks must call the setter, because
 * the fields themselves attach nothing.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.view.VideoTextureView;

/**
 * Binding for R.layout.activity_emoji, the sticker screen;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityEmojiBinding extends ViewDataBinding {
  @NonNull
  public final VideoTextureView glsurfaceview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layoutSurfaceView;

  @NonNull
  public final FrameLayout llSt;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final TextView tvHintDelete;

  /**
   * Holds the latest listener between the setter call and the next binding pass; it stays null
   * until the setter runs.
   */
  protected View.OnClickListener mOnClickListener;

  protected ActivityEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTextureView glsurfaceview,
      ImageView ivPlay,
      FrameLayout layoutSurfaceView,
      FrameLayout llSt,
      RelativeLayout rlTuya,
      TextView tvHintDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llSt = llSt;
    this.rlTuya = rlTuya;
    this.tvHintDelete = tvHintDelete;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
