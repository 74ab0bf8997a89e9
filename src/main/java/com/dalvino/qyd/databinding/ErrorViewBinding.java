/*
 * Binds the error_view layout, a LinearLayout root with a retry image and a retry text. bind finds
 * those two by id and reuses the root itself as loadingView, so loadingView is identical to
 * getRoot(). Both inflate overloads inflate the layout and route to bind.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorRetry;

  /**
   * Same object as rootView. It is not found by id and can never be reported as missing.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView tvErrorRetry;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorRetry,
      @NonNull LinearLayout loadingView, @NonNull TextView tvErrorRetry) {
    this.rootView = rootView;
    this.ivErrorRetry = ivErrorRetry;
    this.loadingView = loadingView;
    this.tvErrorRetry = tvErrorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id below.
    int id;
    missingId: {
      id = R.id.iv_error_retry;
      ImageView ivErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorRetry == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before
      // tv_error_retry is looked up.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.tv_error_retry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      // The root and loadingView are passed as the same object.
      return new ErrorViewBinding((LinearLayout) rootView, ivErrorRetry, loadingView, tvErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
