/*
 * Holds typed references to the views of the activity_find_poi layout. inflate inflates the layout
 * and hands its root to bind, or bind is given a view that is already inflated. bind finds the ten
 * child views by id, in a fixed order, and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root returned by
 * getRoot must be a RelativeLayout.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityFindPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final ImageView icBaselineClose;

  @NonNull
  public final ImageView icBaselineOk;

  @NonNull
  public final ImageView imageMyLocation;

  @NonNull
  public final ImageView ivDelIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView layoutRecycleContainer;

  @NonNull
  public final TextView tvSearchEnd;

  /**
   * Typed only as View, so any view class under view_line_base is accepted.
   */
  @NonNull
  public final View viewLineBase;

  private ActivityFindPoiBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout headerBar, @NonNull ImageView icBaselineClose,
      @NonNull ImageView icBaselineOk, @NonNull ImageView imageMyLocation,
      @NonNull ImageView ivDelIcon, @NonNull ImageView ivSearchIcon,
      @NonNull RecyclerView layoutRecycleContainer, @NonNull TextView tvSearchEnd,
      @NonNull View viewLineBase) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headerBar = headerBar;
    this.icBaselineClose = icBaselineClose;
    this.icBaselineOk = icBaselineOk;
    this.imageMyLocation = imageMyLocation;
    this.ivDelIcon = ivDelIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutRecycleContainer = layoutRecycleContainer;
    this.tvSearchEnd = tvSearchEnd;
    this.viewLineBase = viewLineBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, and not parent, is what gets bound. If
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPoiBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each id is stored before its lookup, and a miss breaks out here so the error names that id.
    // Lookups run in a fixed order, so if both et_search and tv_search_end are absent, only
    // et_search is reported.
    missingId: {
      id = R.id.et_search;
      // Only children of rootView are searched. A view of a mismatched type under this id throws
      // ClassCastException at the assignment.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header_bar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ic_baseline_close;
      ImageView icBaselineClose = ViewBindings.findChildViewById(rootView, id);
      if (icBaselineClose == null) {
        break missingId;
      }

      id = R.id.ic_baseline_ok;
      ImageView icBaselineOk = ViewBindings.findChildViewById(rootView, id);
      if (icBaselineOk == null) {
        break missingId;
      }

      id = R.id.image_my_location;
      ImageView imageMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_del_icon;
      ImageView ivDelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDelIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_recycle_container;
      RecyclerView layoutRecycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycleContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_end;
      TextView tvSearchEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEnd == null) {
        break missingId;
      }

      id = R.id.view_line_base;
      View viewLineBase = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBase == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null. The root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityFindPoiBinding((RelativeLayout) rootView, etSearch, headerBar,
          icBaselineClose, icBaselineOk, imageMyLocation, ivDelIcon, ivSearchIcon,
          layoutRecycleContainer, tvSearchEnd, viewLineBase);
    }
    // getResourceName renders the id as package:type/name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
