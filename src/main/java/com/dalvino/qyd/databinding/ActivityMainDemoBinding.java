/*
 * Gives typed access to the TitleBar and the TextView of the activity_main_demo layout under a
 * CoordinatorLayout root. inflate builds the tree and passes it to bind. bind finds tb_main_bar
 * and then tv_about_version, and creates the instance only when both exist.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityMainDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TitleBar tbMainBar;

  @NonNull
  public final TextView tvAboutVersion;

  private ActivityMainDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TitleBar tbMainBar, @NonNull TextView tvAboutVersion) {
    this.rootView = rootView;
    this.tbMainBar = tbMainBar;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout's root comes back and the parent only supplies
    // layout params. addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.tb_main_bar;
      // findChildViewById is generic, so the result is cast to TitleBar on assignment. A
      // tb_main_bar ID on another view class throws ClassCastException.
      TitleBar tbMainBar = ViewBindings.findChildViewById(rootView, id);
      if (tbMainBar == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after both lookups succeed.
      return new ActivityMainDemoBinding((CoordinatorLayout) rootView, tbMainBar, tvAboutVersion);
    }
    // If tb_main_bar is missing, id still holds it, so the message names that view and
    // tv_about_version is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
