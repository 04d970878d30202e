/*
 * Abstract holder for the mirror screen layout: it exposes the texture view as a final field and
 * keeps the click listener in a protected field that the subclass setter writes and its binding
 * pass reads.
 */
package com.prilania.base.databinding;

import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_mirror, the mirror screen;
 * setOnClickListener puts the listener on its clickable views.
 */
public abstract class ActivityMirrorBinding extends ViewDataBinding {
  @NonNull
  public final TextureView textureView;

  protected View.OnClickListener mOnClickListener;

  protected ActivityMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureView = textureView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
