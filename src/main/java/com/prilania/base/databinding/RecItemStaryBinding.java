/*
 * Declares the data-binding type for the rec_item_stary layout, exposing a RoundedImageView and a
 * TextView. The abstract class holds the typed fields, and the concrete instance comes from the
 * ViewDataBinding and DataBindingUtil machinery keyed by the layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which do the actual inflating or binding.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wpfltspbv.qgsp.R;

public abstract class RecItemStaryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView staryPic;

  @NonNull
  public final TextView staryText;

  protected RecItemStaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView staryPic, TextView staryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staryPic = staryPic;
    this.staryText = staryText;
  }

  @NonNull
  public static RecItemStaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecItemStaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecItemStaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rec_item_stary and returns the binding matched to that layout id.
    // Whether it is attached to root follows attachToRoot.
    return ViewDataBinding.<RecItemStaryBinding>inflateInternal(inflater, R.layout.rec_item_stary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecItemStaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecItemStaryBinding>inflateInternal(inflater, R.layout.rec_item_stary, null, false, component);
  }

  public static RecItemStaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecItemStaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells the data-binding mapper which concrete
    // binding to build, and the result is cast back to this type.
    return (RecItemStaryBinding)bind(component, view, R.layout.rec_item_stary);
  }
}
