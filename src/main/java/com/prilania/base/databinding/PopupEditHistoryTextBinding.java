/*
 * Gives typed access to the popup_edit_history_text layout: an EditText, two ImageViews and a
 * TextView under a LinearLayout root. Inflation and binding are split. The inflate overloads build
 * the tree and delegate to bind, so code that already has an inflated root can call bind directly
 * and get the same checks. Construction is private, so a binding never holds a null child.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wpfltspbv.qgsp.R;

public final class PopupEditHistoryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEditHistory;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final ImageView ivHistorySave;

  @NonNull
  public final TextView tvEditHistoryTitle;

  private PopupEditHistoryTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEditHistory, @NonNull ImageView ivHistoryDelete,
      @NonNull ImageView ivHistorySave, @NonNull TextView tvEditHistoryTitle) {
    this.rootView = rootView;
    this.etEditHistory = etEditHistory;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivHistorySave = ivHistorySave;
    this.tvEditHistoryTitle = tvEditHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. The caller must add it to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it still applies the parent's layout params.
    // attachToParent then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_edit_history_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditHistoryTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The four ids are tried in declaration order, and the labeled break skips straight to the
    // error path. id keeps the value set just before the failed lookup, so the message names the
    // first absent child, for example the delete icon if the EditText was found but it was not.
    missingId: {
      id = R.id.et_edit_history;
      EditText etEditHistory = rootView.findViewById(id);
      if (etEditHistory == null) {
        break missingId;
      }

      id = R.id.ivHistoryDelete;
      ImageView ivHistoryDelete = rootView.findViewById(id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_history_save;
      ImageView ivHistorySave = rootView.findViewById(id);
      if (ivHistorySave == null) {
        break missingId;
      }

      id = R.id.tv_edit_history_title;
      TextView tvEditHistoryTitle = rootView.findViewById(id);
      if (tvEditHistoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupEditHistoryTextBinding((LinearLayout) rootView, etEditHistory,
          ivHistoryDelete, ivHistorySave, tvEditHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
