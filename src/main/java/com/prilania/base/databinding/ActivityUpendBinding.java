/*
 * Abstract holder for the reverse screen layout. The play image and the PlayerView are final
 * fields, set once by the subclass constructor. A protected listener field carries whatever
 * setOnClickListener receives into the subclass binding pass.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for R.layout.activity_upend, the reverse screen;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityUpendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  /**
   * Null until setOnClickListener is first called.
   */
  protected View.OnClickListener mOnClickListener;

  protected ActivityUpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.playerView = playerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
