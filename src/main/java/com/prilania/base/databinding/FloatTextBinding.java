/*
 * Binds the float_text layout: a ConstraintLayout root, a Flow helper, eight image views, a
 * NestedScrollView and a TextView. inflate builds the layout and delegates to bind. bind resolves
 * every view by id in a fixed order and constructs the holder, or throws for the first id not
 * found. The container field is the root itself rather than a looked-up child, so clFloatContainer
 * and getRoot return the same object.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.wpfltspbv.qgsp.R;

public final class FloatTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout clFloatContainer;

  /**
   * A constraint helper that arranges the views it references; it is a View, so findViewById
   * returns it like the others.
   */
  @NonNull
  public final Flow flowControl;

  @NonNull
  public final ImageView ivFloatClose;

  @NonNull
  public final ImageView ivFloatMini;

  @NonNull
  public final ImageView ivFloatMove;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final ImageView ivScrollStartPause;

  @NonNull
  public final ImageView ivSpeedAdd;

  @NonNull
  public final ImageView ivSpeedReduce;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView tvText;

  private FloatTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloatContainer, @NonNull Flow flowControl,
      @NonNull ImageView ivFloatClose, @NonNull ImageView ivFloatMini,
      @NonNull ImageView ivFloatMove, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull ImageView ivScrollStartPause,
      @NonNull ImageView ivSpeedAdd, @NonNull ImageView ivSpeedReduce,
      @NonNull NestedScrollView nsvContainer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clFloatContainer = clFloatContainer;
    this.flowControl = flowControl;
    this.ivFloatClose = ivFloatClose;
    this.ivFloatMini = ivFloatMini;
    this.ivFloatMove = ivFloatMove;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivScrollStartPause = ivScrollStartPause;
    this.ivSpeedAdd = ivSpeedAdd;
    this.ivSpeedReduce = ivSpeedReduce;
    this.nsvContainer = nsvContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but the view is not attached yet. Attaching happens below
    // only when asked, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.float_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error, and this field can never be reported
      // missing.
      ConstraintLayout clFloatContainer = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so the break leaves id naming the view not found. Of
      // the eleven lookups, a missing iv_speed_add is reported even if later views are also
      // absent.
      id = R.id.flow_control;
      // findViewById infers the target type from the variable, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      Flow flowControl = rootView.findViewById(id);
      if (flowControl == null) {
        break missingId;
      }

      id = R.id.iv_float_close;
      ImageView ivFloatClose = rootView.findViewById(id);
      if (ivFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_float_mini;
      ImageView ivFloatMini = rootView.findViewById(id);
      if (ivFloatMini == null) {
        break missingId;
      }

      id = R.id.iv_float_move;
      ImageView ivFloatMove = rootView.findViewById(id);
      if (ivFloatMove == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = rootView.findViewById(id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      ImageView ivFontSizeReduce = rootView.findViewById(id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_scroll_start_pause;
      ImageView ivScrollStartPause = rootView.findViewById(id);
      if (ivScrollStartPause == null) {
        break missingId;
      }

      id = R.id.iv_speed_add;
      ImageView ivSpeedAdd = rootView.findViewById(id);
      if (ivSpeedAdd == null) {
        break missingId;
      }

      id = R.id.iv_speed_reduce;
      ImageView ivSpeedReduce = rootView.findViewById(id);
      if (ivSpeedReduce == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new FloatTextBinding((ConstraintLayout) rootView, clFloatContainer, flowControl,
          ivFloatClose, ivFloatMini, ivFloatMove, ivFontSizeAdd, ivFontSizeReduce,
          ivScrollStartPause, ivSpeedAdd, ivSpeedReduce, nsvContainer, tvText);
    }
    // getResourceName gives the full resource name of the id that broke out, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
