/*
 * Binds the activity_yhgzxf_details layout: a RelativeLayout root holding a LinearLayout, a
 * TitleBar, a NestedScrollView, a TextView and four widgets from com.dalvino.qyd.widget. bind
 * checks the eight children one by one in a fixed order and stops at the first one absent,
 * throwing with its resource name. Only when all eight are found does it cast the root and call
 * the private constructor. Both inflate overloads end in bind, so every instance has all fields
 * non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsYSView;

public final class ActivityYhgzxfDetailsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout frameContext;

  @NonNull
  public final TitleBar mTitleBarPcrwCqjc;

  @NonNull
  public final NestedScrollView nsvDetails;

  @NonNull
  public final TextView textPcrwCqjcDetailsTj;

  @NonNull
  public final YHTZDetailsCLLCView yhtzDetailsCllcView;

  @NonNull
  public final DetailsHeaderView yhtzDetailsHeaderView;

  @NonNull
  public final YHTZDetailsXxView yhtzDetailsXxView;

  @NonNull
  public final YHTZDetailsYSView yhtzDetailsYsView;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityYhgzxfDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameContext, @NonNull TitleBar mTitleBarPcrwCqjc,
      @NonNull NestedScrollView nsvDetails, @NonNull TextView textPcrwCqjcDetailsTj,
      @NonNull YHTZDetailsCLLCView yhtzDetailsCllcView,
      @NonNull DetailsHeaderView yhtzDetailsHeaderView, @NonNull YHTZDetailsXxView yhtzDetailsXxView,
      @NonNull YHTZDetailsYSView yhtzDetailsYsView) {
    this.rootView = rootView;
    this.frameContext = frameContext;
    this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
    this.nsvDetails = nsvDetails;
    this.textPcrwCqjcDetailsTj = textPcrwCqjcDetailsTj;
    this.yhtzDetailsCllcView = yhtzDetailsCllcView;
    this.yhtzDetailsHeaderView = yhtzDetailsHeaderView;
    this.yhtzDetailsXxView = yhtzDetailsXxView;
    this.yhtzDetailsYsView = yhtzDetailsYsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhgzxfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case: the view is inflated with no container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhgzxfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only supplies layout params and
    // the view is added below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_yhgzxf_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhgzxfDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for eight nested ifs: each failed lookup breaks out with id
    // still set to the id that failed. If both nsv_details and yhtz_details_ys_view are missing,
    // nsv_details is reported, since it is checked third and the other last.
    missingId: {
      id = R.id.frame_context;
      LinearLayout frameContext = ViewBindings.findChildViewById(rootView, id);
      if (frameContext == null) {
        break missingId;
      }

      id = R.id.mTitleBar_pcrw_cqjc;
      TitleBar mTitleBarPcrwCqjc = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarPcrwCqjc == null) {
        break missingId;
      }

      id = R.id.nsv_details;
      NestedScrollView nsvDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetails == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_tj;
      TextView textPcrwCqjcDetailsTj = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsTj == null) {
        break missingId;
      }

      id = R.id.yhtz_details_cllc_view;
      YHTZDetailsCLLCView yhtzDetailsCllcView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsCllcView == null) {
        break missingId;
      }

      id = R.id.yhtz_details_header_view;
      DetailsHeaderView yhtzDetailsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsHeaderView == null) {
        break missingId;
      }

      id = R.id.yhtz_details_xx_view;
      YHTZDetailsXxView yhtzDetailsXxView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsXxView == null) {
        break missingId;
      }

      id = R.id.yhtz_details_ys_view;
      YHTZDetailsYSView yhtzDetailsYsView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsYsView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityYhgzxfDetailsBinding((RelativeLayout) rootView, frameContext,
          mTitleBarPcrwCqjc, nsvDetails, textPcrwCqjcDetailsTj, yhtzDetailsCllcView,
          yhtzDetailsHeaderView, yhtzDetailsXxView, yhtzDetailsYsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
