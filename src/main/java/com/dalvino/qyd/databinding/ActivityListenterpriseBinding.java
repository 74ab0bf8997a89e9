/*
 * Binds the activity_listenterprise layout, a RelativeLayout root holding a RecyclerView and a
 * TitleBar. inflate builds the tree and passes it to bind. bind checks both IDs and either
 * constructs the binding or throws, naming the missing view.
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

public final class ActivityListenterpriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBarYhpc;

  private ActivityListenterpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBarYhpc) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBarYhpc = mTitleBarYhpc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is left to the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_listenterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenterpriseBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // mRecyclerView is checked before mTitleBar_yhpc, so if both are absent the message names
      // mRecyclerView.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar_yhpc;
      TitleBar mTitleBarYhpc = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarYhpc == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException for any other root
      // class.
      return new ActivityListenterpriseBinding((RelativeLayout) rootView, mRecyclerView,
          mTitleBarYhpc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
