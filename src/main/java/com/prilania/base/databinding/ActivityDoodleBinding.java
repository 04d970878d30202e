/*
 * Abstract holder for the doodle screen layout. It exposes seven views as final fields, set once
 * by the subclass constructor. It also keeps the click listener in a protected field that the
 * subclass setter fills and its binding pass reads. Callers supply the listener through
 * setOnClickListener; the subclass decides which views receive it.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.view.TuyaView;
import com.example.videoedit.view.VideoTextureView;
import com.xw.repo.BubbleSeekBar;

/**
 * Binding for R.layout.activity_doodle, the doodle screen;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityDoodleBinding extends ViewDataBinding {
  @NonNull
  public final VideoTextureView glsurfaceview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layoutSurfaceView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final TuyaView tvVideo;

  @NonNull
  public final View view;

  /**
   * The last listener passed to setOnClickListener, or null until then; the subclass reads it when
   * a binding pass runs.
   */
  protected View.OnClickListener mOnClickListener;

  protected ActivityDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTextureView glsurfaceview,
      ImageView ivPlay,
      FrameLayout layoutSurfaceView,
      RelativeLayout rlTuya,
      BubbleSeekBar seekbar,
      TuyaView tvVideo,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlTuya = rlTuya;
    this.seekbar = seekbar;
    this.tvVideo = tvVideo;
    this.view = view;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
