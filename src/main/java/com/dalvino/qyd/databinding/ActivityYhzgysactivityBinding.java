/*
 * Binds the activity_yhzgysactivity layout to three final fields: a RecyclerView, a TitleBar and a
 * SmartRefreshLayout under a RelativeLayout root. inflate and bind follow the same path as
 * ActivityYhzgxfactivityBinding: inflate detached, optionally add to parent, then bind, which
 * throws on the first missing ID.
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

public final class ActivityYhzgysactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Uses the same mTitleBar_yhzgxf ID as ActivityYhzgxfactivityBinding. Lookups stay within this
   * root's own tree, so the two layouts do not interfere.
   */
  @NonNull
  public final TitleBar mTitleBarYhzgxf;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityYhzgysactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBarYhzgxf,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBarYhzgxf = mTitleBarYhzgxf;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhzgysactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhzgysactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yhzgysactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhzgysactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so if mRecyclerView is missing the message names it even when
      // the other two are also absent.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      return new ActivityYhzgysactivityBinding((RelativeLayout) rootView, mRecyclerView,
          mTitleBarYhzgxf, refreshLayout);
    }
    // id still holds the value from the failed lookup, because each check assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
