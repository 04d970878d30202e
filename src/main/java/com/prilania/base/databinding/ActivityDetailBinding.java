/*
 * Abstract view holder for the full-screen player layout: its only public member is the player
 * view, handed in by the subclass constructor and fixed for the binding's life.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Binding for R.layout.activity_detail, the full-screen player.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final JZVideoPlayerStandard playerView;

  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JZVideoPlayerStandard playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
