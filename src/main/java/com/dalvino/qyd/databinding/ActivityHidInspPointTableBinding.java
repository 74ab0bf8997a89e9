/*
 * Binds the activity_hid_insp_point_table layout, a RelativeLayout root holding an EditText, a
 * RecyclerView, a TitleBar, an inner RelativeLayout, two TextViews and a FrameLayout. Both inflate
 * overloads lead into bind. bind checks the seven IDs in a fixed order and passes the found views,
 * together with the root, to the private constructor. Bindings share no state; each call builds a
 * new instance for the tree it receives.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityHidInspPointTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editShpSs;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBarYhpc;

  @NonNull
  public final RelativeLayout relativeSs;

  @NonNull
  public final TextView shpLryhTj;

  @NonNull
  public final TextView textShpSs;

  /**
   * Bound as a FrameLayout, so the view under text_submit must be of that class, or the assignment
   * from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout textSubmit;

  private ActivityHidInspPointTableBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editShpSs, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBarYhpc, @NonNull RelativeLayout relativeSs,
      @NonNull TextView shpLryhTj, @NonNull TextView textShpSs, @NonNull FrameLayout textSubmit) {
    this.rootView = rootView;
    this.editShpSs = editShpSs;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBarYhpc = mTitleBarYhpc;
    this.relativeSs = relativeSs;
    this.shpLryhTj = shpLryhTj;
    this.textShpSs = textShpSs;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHidInspPointTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHidInspPointTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is attached through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hid_insp_point_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHidInspPointTableBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still set, so one throw site serves all seven checks.
    missingId: {
      id = R.id.edit_shp_ss;
      EditText editShpSs = ViewBindings.findChildViewById(rootView, id);
      if (editShpSs == null) {
        break missingId;
      }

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

      id = R.id.relative_ss;
      RelativeLayout relativeSs = ViewBindings.findChildViewById(rootView, id);
      if (relativeSs == null) {
        break missingId;
      }

      id = R.id.shp_lryh_tj;
      TextView shpLryhTj = ViewBindings.findChildViewById(rootView, id);
      if (shpLryhTj == null) {
        break missingId;
      }

      id = R.id.text_shp_ss;
      TextView textShpSs = ViewBindings.findChildViewById(rootView, id);
      if (textShpSs == null) {
        break missingId;
      }

      id = R.id.text_submit;
      FrameLayout textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other class throws ClassCastException
      // after all the children were found.
      return new ActivityHidInspPointTableBinding((RelativeLayout) rootView, editShpSs,
          mRecyclerView, mTitleBarYhpc, relativeSs, shpLryhTj, textShpSs, textSubmit);
    }
    // Example: a tree lacking shp_lryh_tj but holding the four views checked before it ends here
    // with id equal to R.id.shp_lryh_tj, which gives a message ending in id/shp_lryh_tj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
