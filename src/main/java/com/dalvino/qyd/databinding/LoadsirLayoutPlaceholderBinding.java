/*
 * Binds the placeholder layout, exposing its root LinearLayout as both rootView and llPlaceholder.
 * inflate produces the tree, and bind wraps the root without searching for any child.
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

public final class LoadsirLayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root, so it is the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout llPlaceholder;

  private LoadsirLayoutPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaceholder) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirLayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirLayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams; attaching is left to addView, which needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.loadsir_layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirLayoutPlaceholderBinding bind(@NonNull View rootView) {
    // This check is what stops a null root from producing a binding with null fields, since the
    // cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llPlaceholder = (LinearLayout) rootView;

    // A root of another view type throws ClassCastException at this cast.
    return new LoadsirLayoutPlaceholderBinding((LinearLayout) rootView, llPlaceholder);
  }
}
