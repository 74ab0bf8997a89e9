/*
 * Wraps the root FrameLayout of the activity_map_container layout. inflate creates the view tree
 * and hands it to bind, which only checks for null and casts, because this layout exposes no child
 * views by ID. Callers keep the binding and pass getRoot() to whatever hosts the view.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvino.qyd.R;

public final class ActivityMapContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMapContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters, and the next step
    // does the attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_map_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMapContainerBinding((FrameLayout) rootView);
  }
}
