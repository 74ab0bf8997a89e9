/*
 * Binds the timeout layout, exposing its root LinearLayout as both rootView and llTimeout. bind
 * does no id lookups, so its only checks are the null test and the cast.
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

public final class LoadsirLayoutTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, set by the cast in bind.
   */
  @NonNull
  public final LinearLayout llTimeout;

  private LoadsirLayoutTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeout) {
    this.rootView = rootView;
    this.llTimeout = llTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirLayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsirLayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so any parent only sets LayoutParams; the optional addView
    // follows.
    View root = inflater.inflate(R.layout.loadsir_layout_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsirLayoutTimeoutBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast alone would let it through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llTimeout = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LoadsirLayoutTimeoutBinding((LinearLayout) rootView, llTimeout);
  }
}
