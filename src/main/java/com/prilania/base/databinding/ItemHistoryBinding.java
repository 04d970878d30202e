/*
 * Holds typed references to the four children of the item_history layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the new root to bind, which
 * looks up each child by id and either builds the binding or throws. The constructor is private,
 * so every instance comes from bind with all fields set to views that were found.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wpfltspbv.qgsp.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistoryEdit;

  @NonNull
  public final ImageView ivHistoryShow;

  @NonNull
  public final TextView tvHistoryText;

  @NonNull
  public final TextView tvHistoryTime;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHistoryEdit,
      @NonNull ImageView ivHistoryShow, @NonNull TextView tvHistoryText,
      @NonNull TextView tvHistoryTime) {
    this.rootView = rootView;
    this.ivHistoryEdit = ivHistoryEdit;
    this.ivHistoryShow = ivHistoryShow;
    this.tvHistoryText = tvHistoryText;
    this.tvHistoryTime = tvHistoryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // without adding the view. The add happens below only on request, so attachToParent true needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the one that failed.
    // For example, if iv_history_show is absent, the last two lookups never run and the message
    // names iv_history_show.
    missingId: {
      id = R.id.iv_history_edit;
      ImageView ivHistoryEdit = rootView.findViewById(id);
      if (ivHistoryEdit == null) {
        break missingId;
      }

      id = R.id.iv_history_show;
      ImageView ivHistoryShow = rootView.findViewById(id);
      if (ivHistoryShow == null) {
        break missingId;
      }

      id = R.id.tv_history_text;
      TextView tvHistoryText = rootView.findViewById(id);
      if (tvHistoryText == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = rootView.findViewById(id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, ivHistoryEdit, ivHistoryShow,
          tvHistoryText, tvHistoryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
