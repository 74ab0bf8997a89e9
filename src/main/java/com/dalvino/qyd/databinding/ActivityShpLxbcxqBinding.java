/*
 * Binds the activity_shp_lxbcxq layout, exposing its LinearLayout root, a FrameLayout with id
 * fl_main and a TitleBar with id mTitleBar_shp. Inflating passes the new root to bind. bind looks
 * up the two children in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityShpLxbcxqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TitleBar mTitleBarShp;

  private ActivityShpLxbcxqBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull TitleBar mTitleBarShp) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.mTitleBarShp = mTitleBarShp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShpLxbcxqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShpLxbcxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root for bind. Attaching
    // with a null parent fails at the addView that follows.
    View root = inflater.inflate(R.layout.activity_shp_lxbcxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShpLxbcxqBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Either missing child ends the block early. Only when both are found does the method return,
    // after casting the root to LinearLayout.
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.mTitleBar_shp;
      TitleBar mTitleBarShp = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarShp == null) {
        break missingId;
      }

      return new ActivityShpLxbcxqBinding((LinearLayout) rootView, flMain, mTitleBarShp);
    }
    // For example, a missing fl_main leaves id at R.id.fl_main, so the message names fl_main even
    // if the title bar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
