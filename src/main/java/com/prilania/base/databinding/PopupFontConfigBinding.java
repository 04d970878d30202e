/*
 * Binds the popup_font_config layout: two AlphaTileView colour swatches, two BubbleSeekBar
 * sliders, two SwitchMaterial toggles and two LinearLayout rows under a LinearLayout root. The
 * inflate overloads inflate the layout and defer to bind, which resolves all eight children by id
 * before calling the private constructor. If any child is missing, bind throws naming that id, so
 * a caller either gets a fully populated binding or an exception, never a partly filled one.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.colorpickerview.AlphaTileView;
import com.prilania.base.ui.mime.main.prompt.seekbar.BubbleSeekBar;
import com.wpfltspbv.qgsp.R;

public final class PopupFontConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphaTileView atvFloatBackgroundColor;

  @NonNull
  public final AlphaTileView atvFontTextColor;

  @NonNull
  public final BubbleSeekBar bsbFloatHeight;

  @NonNull
  public final BubbleSeekBar bsbFloatWidth;

  @NonNull
  public final SwitchMaterial smFontTextBold;

  @NonNull
  public final SwitchMaterial smFontTextItalic;

  @NonNull
  public final LinearLayout vConfigFloatBackgroundColor;

  @NonNull
  public final LinearLayout vConfigTextColor;

  private PopupFontConfigBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaTileView atvFloatBackgroundColor, @NonNull AlphaTileView atvFontTextColor,
      @NonNull BubbleSeekBar bsbFloatHeight, @NonNull BubbleSeekBar bsbFloatWidth,
      @NonNull SwitchMaterial smFontTextBold, @NonNull SwitchMaterial smFontTextItalic,
      @NonNull LinearLayout vConfigFloatBackgroundColor, @NonNull LinearLayout vConfigTextColor) {
    this.rootView = rootView;
    this.atvFloatBackgroundColor = atvFloatBackgroundColor;
    this.atvFontTextColor = atvFontTextColor;
    this.bsbFloatHeight = bsbFloatHeight;
    this.bsbFloatWidth = bsbFloatWidth;
    this.smFontTextBold = smFontTextBold;
    this.smFontTextItalic = smFontTextItalic;
    this.vConfigFloatBackgroundColor = vConfigFloatBackgroundColor;
    this.vConfigTextColor = vConfigTextColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFontConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFontConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The explicit addView below
    // attaches the view when requested, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.popup_font_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFontConfigBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Eight lookups run in declaration order, each recording its id first so a break reports the
    // exact child that was absent. For example, a layout lacking sm_font_text_italic passes the
    // first five checks and then throws with that id, leaving the two row lookups unrun. Assigning
    // a found view to its declared type is a checked cast, so a child whose id matches but whose
    // class differs throws ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.atv_float_background_color;
      AlphaTileView atvFloatBackgroundColor = rootView.findViewById(id);
      if (atvFloatBackgroundColor == null) {
        break missingId;
      }

      id = R.id.atv_font_text_color;
      AlphaTileView atvFontTextColor = rootView.findViewById(id);
      if (atvFontTextColor == null) {
        break missingId;
      }

      id = R.id.bsb_float_height;
      BubbleSeekBar bsbFloatHeight = rootView.findViewById(id);
      if (bsbFloatHeight == null) {
        break missingId;
      }

      id = R.id.bsb_float_width;
      BubbleSeekBar bsbFloatWidth = rootView.findViewById(id);
      if (bsbFloatWidth == null) {
        break missingId;
      }

      id = R.id.sm_font_text_bold;
      SwitchMaterial smFontTextBold = rootView.findViewById(id);
      if (smFontTextBold == null) {
        break missingId;
      }

      id = R.id.sm_font_text_italic;
      SwitchMaterial smFontTextItalic = rootView.findViewById(id);
      if (smFontTextItalic == null) {
        break missingId;
      }

      id = R.id.v_config_float_background_color;
      LinearLayout vConfigFloatBackgroundColor = rootView.findViewById(id);
      if (vConfigFloatBackgroundColor == null) {
        break missingId;
      }

      id = R.id.v_config_text_color;
      LinearLayout vConfigTextColor = rootView.findViewById(id);
      if (vConfigTextColor == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupFontConfigBinding((LinearLayout) rootView, atvFloatBackgroundColor,
          atvFontTextColor, bsbFloatHeight, bsbFloatWidth, smFontTextBold, smFontTextItalic,
          vConfigFloatBackgroundColor, vConfigTextColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
