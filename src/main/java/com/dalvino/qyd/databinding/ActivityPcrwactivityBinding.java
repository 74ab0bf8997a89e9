/*
 * Binds the activity_pcrwactivity layout's TitleBar, TabLayout and ViewPager2 to final fields.
 * inflate loads the layout without attaching it, optionally adds it to parent, and passes the root
 * to bind, which finds all three views by id before constructing the binding. If any view is
 * absent, bind throws a NullPointerException naming its resource, so a returned binding always
 * holds all three views and a LinearLayout root.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityPcrwactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mTitleBarYhpc;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityPcrwactivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar mTitleBarYhpc, @NonNull TabLayout tablayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.mTitleBarYhpc = mTitleBarYhpc;
    this.tablayout = tablayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcrwactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcrwactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that the inflated LinearLayout, not parent,
    // is returned and handed to bind; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_pcrwactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcrwactivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On a failed lookup, id keeps the missing view's id, which the code after the block turns
    // into a resource name for the exception message.
    missingId: {
      id = R.id.mTitleBar_yhpc;
      TitleBar mTitleBarYhpc = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarYhpc == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // three lookups succeeded.
      return new ActivityPcrwactivityBinding((LinearLayout) rootView, mTitleBarYhpc, tablayout,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
