/*
 * Abstract holder for the mute screen layout: it exposes the ExoPlayer PlayerView as a final field
 * and keeps the click listener in a protected field written by the subclass setter and read by its
 * binding pass.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for R.layout.activity_mute, the mute screen;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityMuteBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  protected View.OnClickListener mOnClickListener;

  protected ActivityMuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
