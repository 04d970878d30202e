/*
 * Abstract holder for the photo viewer layout, exposing its single ImageView as a final field set
 * once by the subclass constructor; it has no variables or listeners.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_photo, the photo viewer.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoPath;

  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoPath = photoPath;
  }
}
