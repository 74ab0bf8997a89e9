/*
 * Binds the add_popup_dialog layout, whose LinearLayout root contains a RecyclerView. inflate
 * builds the layout detached and hands its root to bind. bind returns the binding once the
 * RecyclerView is found, and otherwise throws naming its ID.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

/**
 * 我的添加浮窗  列表  add_popup_dialog.xml
 */
public final class AddPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rlPoppup;

  private AddPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rlPoppup) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rlPoppup = rlPoppup;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPopupDialogBinding bind(@NonNull View rootView) {
    // The root is cast instead of searched, because findChildViewById looks only below rootView.
    // The cast happens before the ID check, so a root that is not a LinearLayout fails even before
    // rl_poppup is looked for.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rl_poppup;
      RecyclerView rlPoppup = ViewBindings.findChildViewById(rootView, id);
      if (rlPoppup == null) {
        break missingId;
      }

      return new AddPopupDialogBinding((LinearLayout) rootView, llContent, rlPoppup);
    }
    // rl_poppup is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
