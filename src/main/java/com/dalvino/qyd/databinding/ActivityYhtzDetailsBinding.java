/*
 * Inflates the activity_yhtz_details layout and keeps typed references to its RelativeLayout root
 * and ten child views found by id. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree that already exists. bind is the only caller of the
 * private constructor, so every public field is set once and is never null. If a child is absent,
 * binding stops with a NullPointerException naming that id, and no instance is returned.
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
import com.dalvino.qyd.widget.YHTZDetailsZGView;

public final class ActivityYhtzDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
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
  public final TextView textPcrwCqjcDetailsState;

  @NonNull
  public final TextView textPcrwCqjcDetailsStateXf;

  @NonNull
  public final YHTZDetailsCLLCView yhtzDetailsCllcView;

  @NonNull
  public final DetailsHeaderView yhtzDetailsHeaderView;

  @NonNull
  public final YHTZDetailsXxView yhtzDetailsXxView;

  @NonNull
  public final YHTZDetailsYSView yhtzDetailsYsView;

  @NonNull
  public final YHTZDetailsZGView yhtzDetailsZgView;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has succeeded.
   */
  private ActivityYhtzDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameContext, @NonNull TitleBar mTitleBarPcrwCqjc,
      @NonNull NestedScrollView nsvDetails, @NonNull TextView textPcrwCqjcDetailsState,
      @NonNull TextView textPcrwCqjcDetailsStateXf, @NonNull YHTZDetailsCLLCView yhtzDetailsCllcView,
      @NonNull DetailsHeaderView yhtzDetailsHeaderView, @NonNull YHTZDetailsXxView yhtzDetailsXxView,
      @NonNull YHTZDetailsYSView yhtzDetailsYsView, @NonNull YHTZDetailsZGView yhtzDetailsZgView) {
    this.rootView = rootView;
    this.frameContext = frameContext;
    this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
    this.nsvDetails = nsvDetails;
    this.textPcrwCqjcDetailsState = textPcrwCqjcDetailsState;
    this.textPcrwCqjcDetailsStateXf = textPcrwCqjcDetailsStateXf;
    this.yhtzDetailsCllcView = yhtzDetailsCllcView;
    this.yhtzDetailsHeaderView = yhtzDetailsHeaderView;
    this.yhtzDetailsXxView = yhtzDetailsXxView;
    this.yhtzDetailsYsView = yhtzDetailsYsView;
    this.yhtzDetailsZgView = yhtzDetailsZgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhtzDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhtzDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // stays false. With true, the inflater would return the parent instead of the layout's root,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_yhtz_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhtzDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id just tried.
    // Only a pass where all ten views are found reaches the return inside it.
    missingId: {
      id = R.id.frame_context;
      // The generic result is cast to LinearLayout on assignment, so a view with this id but
      // another class throws ClassCastException instead of being treated as missing.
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

      id = R.id.text_pcrw_cqjc_details_state;
      TextView textPcrwCqjcDetailsState = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsState == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_state_xf;
      TextView textPcrwCqjcDetailsStateXf = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsStateXf == null) {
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

      id = R.id.yhtz_details_zg_view;
      YHTZDetailsZGView yhtzDetailsZgView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsZgView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a tree whose top view is not a RelativeLayout fails
      // here even after all children were found.
      return new ActivityYhtzDetailsBinding((RelativeLayout) rootView, frameContext,
          mTitleBarPcrwCqjc, nsvDetails, textPcrwCqjcDetailsState, textPcrwCqjcDetailsStateXf,
          yhtzDetailsCllcView, yhtzDetailsHeaderView, yhtzDetailsXxView, yhtzDetailsYsView,
          yhtzDetailsZgView);
    }
    // For example, if frame_context and the title bar are found but nsv_details is not, id still
    // equals R.id.nsv_details here. getResourceName then yields a name of the form
    // package:id/nsv_details for the message, and the two views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
