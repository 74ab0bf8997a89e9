/*
 * Binds the activity_pushmsglist_activity layout's RecyclerView, TitleBar and SmartRefreshLayout
 * to final fields on a RelativeLayout root. Both inflate overloads end in bind, which checks the
 * three ids in turn and builds the instance only when all are found. A missing view produces a
 * NullPointerException carrying its resource name, never a binding with a null field.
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

public final class ActivityPushmsglistActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mPushRecyclerView;

  @NonNull
  public final TitleBar mTitleBarYhzgxf;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityPushmsglistActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mPushRecyclerView, @NonNull TitleBar mTitleBarYhzgxf,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mPushRecyclerView = mPushRecyclerView;
    this.mTitleBarYhzgxf = mTitleBarYhzgxf;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushmsglistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushmsglistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the layout's own root; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pushmsglist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushmsglistActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // When several views are absent, only the first in this order is reported:
      // mPushRecyclerView, then mTitleBar_yhzgxf, then refreshLayout.
      id = R.id.mPushRecyclerView;
      RecyclerView mPushRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPushRecyclerView == null) {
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

      // The cast assumes the layout's root element is a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ActivityPushmsglistActivityBinding((RelativeLayout) rootView, mPushRecyclerView,
          mTitleBarYhzgxf, refreshLayout);
    }
    // id still holds the failed lookup's id, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
