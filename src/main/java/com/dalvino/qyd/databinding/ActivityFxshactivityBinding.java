/*
 * Gives typed access to the activity_fxshactivity layout: a LinearLayout root holding a TitleBar,
 * a SmartRefreshLayout, a RelativeLayout, a RecyclerView, a TextView and a plain View. inflate
 * creates the tree from the layout resource and passes it to bind. bind finds the six children by
 * ID and either returns a binding or throws, naming the first one that is absent. Callers reach
 * the whole tree through getRoot and each child through its public final field.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFxshactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mTitleBarFxsh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final RecyclerView rvFxsh;

  @NonNull
  public final TextView textFxshSelect1;

  @NonNull
  public final View textFxshSelectLine;

  private ActivityFxshactivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar mTitleBarFxsh, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeView, @NonNull RecyclerView rvFxsh,
      @NonNull TextView textFxshSelect1, @NonNull View textFxshSelectLine) {
    this.rootView = rootView;
    this.mTitleBarFxsh = mTitleBarFxsh;
    this.refreshLayout = refreshLayout;
    this.relativeView = relativeView;
    this.rvFxsh = rvFxsh;
    this.textFxshSelect1 = textFxshSelect1;
    this.textFxshSelectLine = textFxshSelectLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxshactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and left detached;
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxshactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fxshactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxshactivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // mTitleBar_fxsh is checked first, so when several views are absent the error names this one
      // before refreshLayout or the others.
      id = R.id.mTitleBar_fxsh;
      TitleBar mTitleBarFxsh = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarFxsh == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // carrying this ID would not match.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_view;
      RelativeLayout relativeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.rv_fxsh;
      RecyclerView rvFxsh = ViewBindings.findChildViewById(rootView, id);
      if (rvFxsh == null) {
        break missingId;
      }

      id = R.id.text_fxsh_select_1;
      TextView textFxshSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (textFxshSelect1 == null) {
        break missingId;
      }

      id = R.id.text_fxsh_select_line;
      View textFxshSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (textFxshSelectLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new ActivityFxshactivityBinding((LinearLayout) rootView, mTitleBarFxsh, refreshLayout,
          relativeView, rvFxsh, textFxshSelect1, textFxshSelectLine);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
