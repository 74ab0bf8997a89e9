/*
 * Binds the fragment_shp_lxbc layout, whose root view is itself a RecyclerView. No child lookup
 * takes place. bind casts the root and stores it twice, as rootView and as mRecyclerView.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvino.qyd.R;

public final class FragmentShpLxbcBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as getRoot().
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentShpLxbcBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShpLxbcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShpLxbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shp_lxbc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShpLxbcBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null check is the only failure reported by name. It gives
    // the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rootView_ = (RecyclerView) rootView;

    // The same root is passed twice, once as the root and once as mRecyclerView.
    return new FragmentShpLxbcBinding((RecyclerView) rootView, rootView_);
  }
}
