/*
 * Inflates activity_yhysxf_details and binds its RelativeLayout root and ten child views to public
 * final fields. It shares frame_context, the title bar, nsv_details and four yhtz_details views
 * with ActivityYhtzDetailsBinding. It has no yhtz_details_ys_view or the two state texts, and adds
 * linear_yhtz_ysjg, text_pcrw_cqjc_details_tj and text_shp_zgr. As in that binding, inflate
 * delegates to bind, which builds an instance only when every child is found and otherwise throws
 * NullPointerException naming the first missing id.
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
import com.dalvino.qyd.widget.YHTZDetailsZGView;

public final class ActivityYhysxfDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout frameContext;

  @NonNull
  public final LinearLayout linearYhtzYsjg;

  @NonNull
  public final TitleBar mTitleBarPcrwCqjc;

  @NonNull
  public final NestedScrollView nsvDetails;

  @NonNull
  public final TextView textPcrwCqjcDetailsTj;

  @NonNull
  public final TextView textShpZgr;

  @NonNull
  public final YHTZDetailsCLLCView yhtzDetailsCllcView;

  @NonNull
  public final DetailsHeaderView yhtzDetailsHeaderView;

  @NonNull
  public final YHTZDetailsXxView yhtzDetailsXxView;

  @NonNull
  public final YHTZDetailsZGView yhtzDetailsZgView;

  /**
   * Private; instances exist only through bind, after all ten lookups succeed.
   */
  private ActivityYhysxfDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameContext, @NonNull LinearLayout linearYhtzYsjg,
      @NonNull TitleBar mTitleBarPcrwCqjc, @NonNull NestedScrollView nsvDetails,
      @NonNull TextView textPcrwCqjcDetailsTj, @NonNull TextView textShpZgr,
      @NonNull YHTZDetailsCLLCView yhtzDetailsCllcView,
      @NonNull DetailsHeaderView yhtzDetailsHeaderView, @NonNull YHTZDetailsXxView yhtzDetailsXxView,
      @NonNull YHTZDetailsZGView yhtzDetailsZgView) {
    this.rootView = rootView;
    this.frameContext = frameContext;
    this.linearYhtzYsjg = linearYhtzYsjg;
    this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
    this.nsvDetails = nsvDetails;
    this.textPcrwCqjcDetailsTj = textPcrwCqjcDetailsTj;
    this.textShpZgr = textShpZgr;
    this.yhtzDetailsCllcView = yhtzDetailsCllcView;
    this.yhtzDetailsHeaderView = yhtzDetailsHeaderView;
    this.yhtzDetailsXxView = yhtzDetailsXxView;
    this.yhtzDetailsZgView = yhtzDetailsZgView;
  }

  /**
   * Returns the root as RelativeLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhysxfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhysxfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately so the
    // inflater returns the layout's root rather than the parent, since the root is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.activity_yhysxf_details, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhysxfDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from any check skips the return below and reaches the throw with id naming the view
    // just looked for.
    missingId: {
      id = R.id.frame_context;
      LinearLayout frameContext = ViewBindings.findChildViewById(rootView, id);
      if (frameContext == null) {
        break missingId;
      }

      id = R.id.linear_yhtz_ysjg;
      LinearLayout linearYhtzYsjg = ViewBindings.findChildViewById(rootView, id);
      if (linearYhtzYsjg == null) {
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

      id = R.id.text_shp_zgr;
      TextView textShpZgr = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgr == null) {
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

      id = R.id.yhtz_details_zg_view;
      YHTZDetailsZGView yhtzDetailsZgView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsZgView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup passed.
      return new ActivityYhysxfDetailsBinding((RelativeLayout) rootView, frameContext,
          linearYhtzYsjg, mTitleBarPcrwCqjc, nsvDetails, textPcrwCqjcDetailsTj, textShpZgr,
          yhtzDetailsCllcView, yhtzDetailsHeaderView, yhtzDetailsXxView, yhtzDetailsZgView);
    }
    // For example, if frame_context is found but linear_yhtz_ysjg is not, the second check breaks
    // with id equal to R.id.linear_yhtz_ysjg. The message then ends in a name of the form
    // package:id/linear_yhtz_ysjg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
