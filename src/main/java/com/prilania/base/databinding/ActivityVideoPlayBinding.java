/*
 * Abstract holder for the video play layout, exposing the ExoPlayer PlayerView and an ImageView as
 * final fields set once by the subclass constructor; it declares no listener or variables.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for R.layout.activity_video_play, the players.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView iv;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.iv = iv;
  }
}
