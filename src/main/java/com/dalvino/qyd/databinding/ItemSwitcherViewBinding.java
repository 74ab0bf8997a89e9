/*
 * Wraps the item_switcher_view layout, whose binding exposes only its LinearLayout root and no
 * child views. bind makes no id lookups; it checks the root for null and casts it.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvino.qyd.R;

/**
 * Use the {@link ItemSwitcherViewBinding#inflate} factory methods to create instances
 * of this class.
 */
public final class ItemSwitcherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSwitcherViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitcherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitcherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switcher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitcherViewBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, so a null root fails here with the message
    // "rootView" instead of producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemSwitcherViewBinding((LinearLayout) rootView);
  }
}
