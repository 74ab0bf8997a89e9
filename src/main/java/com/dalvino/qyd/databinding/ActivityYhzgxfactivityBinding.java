/*
 * Binds the activity_yhzgxfactivity layout: a RelativeLayout root holding a RecyclerView, a
 * TitleBar and a SmartRefreshLayout, each kept in a final public field. inflate builds the layout
 * and passes the root to bind. bind finds the three views by ID and returns the binding, or throws
 * naming the first ID it could not find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityYhzgxfactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerViewYhzg;

  @NonNull
  public final TitleBar mTitleBarYhzgxf;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityYhzgxfactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerViewYhzg, @NonNull TitleBar mTitleBarYhzgxf,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mRecyclerViewYhzg = mRecyclerViewYhzg;
    this.mTitleBarYhzgxf = mTitleBarYhzgxf;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhzgxfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhzgxfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; parent, if given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_yhzgxfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhzgxfactivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order recycler, title bar, refresh layout. The first null breaks to the
    // throw, with id still holding that view's ID.
    missingId: {
      id = R.id.mRecyclerView_yhzg;
      RecyclerView mRecyclerViewYhzg = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewYhzg == null) {
        break missingId;
      }

      id = R.id.mTitleBar_yhzgxf;
      TitleBar mTitleBarYhzgxf = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarYhzgxf == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityYhzgxfactivityBinding((RelativeLayout) rootView, mRecyclerViewYhzg,
          mTitleBarYhzgxf, refreshLayout);
    }
    // Reports the resource name of the missing ID rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
