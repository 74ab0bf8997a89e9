/*
 * Binds the activity_message_notification layout. inflate builds the tree under a RelativeLayout
 * root, and bind resolves the title bar, the SmartRefreshLayout and the RecyclerView by ID, in
 * that fixed order. Callers get one object whose public final fields point into that tree and
 * whose getRoot() returns the root to install. If any of the three views is missing, bind throws
 * instead of returning a partly filled binding.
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

public final class ActivityMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar mTitleBarMsg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMainHomeMessageNotification;

  private ActivityMessageNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar mTitleBarMsg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMainHomeMessageNotification) {
    this.rootView = rootView;
    this.mTitleBarMsg = mTitleBarMsg;
    this.refreshLayout = refreshLayout;
    this.rvMainHomeMessageNotification = rvMainHomeMessageNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so parent here only supplies layout parameters, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mTitleBar_msg;
      TitleBar mTitleBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarMsg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_main_home_message_notification;
      RecyclerView rvMainHomeMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvMainHomeMessageNotification == null) {
        break missingId;
      }

      return new ActivityMessageNotificationBinding((RelativeLayout) rootView, mTitleBarMsg,
          refreshLayout, rvMainHomeMessageNotification);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // refreshLayout is absent, id is R.id.refreshLayout, the message ends with its full resource
    // name, and the RecyclerView lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
