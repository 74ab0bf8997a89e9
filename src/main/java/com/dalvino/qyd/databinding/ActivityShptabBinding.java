/*
 * Binds the activity_shptab layout, giving typed access to a TitleBar, a SlidingTabLayout and a
 * ViewPager under a LinearLayout root. inflate creates the hierarchy and passes its root to bind.
 * bind resolves the three ids in order and builds the binding only if all exist; otherwise it
 * throws a NullPointerException naming the first missing id. The binding only hands out the views
 * and does not connect the tab layout to the pager itself.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityShptabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mTitleBarShp;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShptabBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mTitleBarShp,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mTitleBarShp = mTitleBarShp;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShptabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShptabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params fit it. Attaching happens in the next step, so the
    // view handed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_shptab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShptabBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go title bar, tab layout, pager. If tab_layout and view_pager are both missing, the
    // error names tab_layout, because the search stops at the first null.
    missingId: {
      id = R.id.mTitleBar_shp;
      TitleBar mTitleBarShp = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarShp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a non-LinearLayout root fails
      // with ClassCastException.
      return new ActivityShptabBinding((LinearLayout) rootView, mTitleBarShp, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
