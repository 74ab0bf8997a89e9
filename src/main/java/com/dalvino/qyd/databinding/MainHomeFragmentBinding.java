/*
 * Binds the home fragment layout to typed fields: a banner, a TextView, an inner RelativeLayout, a
 * refresh layout and a RecyclerView. All five are found by id beneath a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which looks up the five children in order.
 * If any is absent, bind throws a NullPointerException naming the first absent id, so callers
 * receive either every view or none.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView mainHomeText2;

  @NonNull
  public final RelativeLayout myRelative;

  /**
   * Typed as SmartRefreshLayout. LinkActivityBinding binds the same id, refreshLayout, to a
   * LinearLayout, and each binding resolves it only within its own root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMainList;

  private MainHomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView mainHomeText2, @NonNull RelativeLayout myRelative,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMainList) {
    this.rootView = rootView;
    this.banner = banner;
    this.mainHomeText2 = mainHomeText2;
    this.myRelative = myRelative;
    this.refreshLayout = refreshLayout;
    this.rvMainList = rvMainList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only gives the root its LayoutParams;
    // addView attaches it when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for reporting: if both banner and rv_main_list were absent, the message
    // would name banner, the first one checked.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.main_home_text_2;
      TextView mainHomeText2 = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeText2 == null) {
        break missingId;
      }

      id = R.id.my_relative;
      RelativeLayout myRelative = ViewBindings.findChildViewById(rootView, id);
      if (myRelative == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of a different type throws
      // ClassCastException here.
      return new MainHomeFragmentBinding((RelativeLayout) rootView, banner, mainHomeText2,
          myRelative, refreshLayout, rvMainList);
    }
    // Example: a layout without my_relative reaches this line with id equal to R.id.my_relative,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
