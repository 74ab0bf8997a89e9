/*
 * Binds the activity_info_ris_major_event layout, whose RelativeLayout root contains a
 * NestedScrollView, two LinearLayouts, a TitleBar, eight TextViews and a YHTZDetailsCLLCView.
 * inflate builds the tree from that resource and hands it to bind. bind resolves all thirteen
 * children in a fixed order and throws a NullPointerException naming the first one that is absent.
 * Only a complete tree yields a binding, so every public field is non-null for the life of the
 * instance. The constructor stores references to the views and nothing more.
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
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;

public final class ActivityInfoRisMajorEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.frame_context and required to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout frameContext;

  @NonNull
  public final TitleBar mTitleBarFxsh;

  @NonNull
  public final NestedScrollView nsvDetails;

  @NonNull
  public final TextView textFxshItemEventName;

  @NonNull
  public final TextView textFxshItemYh;

  @NonNull
  public final TextView textPcrwCqjcDetailsContent;

  @NonNull
  public final TextView textPcrwCqjcDetailsDiscription;

  @NonNull
  public final TextView textPcrwCqjcDetailsQx;

  @NonNull
  public final TextView textPcrwCqjcDetailsSource;

  @NonNull
  public final TextView textPcrwCqjcDetailsTj;

  @NonNull
  public final TextView textShpNo;

  @NonNull
  public final LinearLayout timePickerLlShp;

  /**
   * bind requires the view under yhtz_details_cllc_view to be of this type or a subclass of it.
   */
  @NonNull
  public final YHTZDetailsCLLCView yhtzDetailsCllcView;

  private ActivityInfoRisMajorEventBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameContext, @NonNull TitleBar mTitleBarFxsh,
      @NonNull NestedScrollView nsvDetails, @NonNull TextView textFxshItemEventName,
      @NonNull TextView textFxshItemYh, @NonNull TextView textPcrwCqjcDetailsContent,
      @NonNull TextView textPcrwCqjcDetailsDiscription, @NonNull TextView textPcrwCqjcDetailsQx,
      @NonNull TextView textPcrwCqjcDetailsSource, @NonNull TextView textPcrwCqjcDetailsTj,
      @NonNull TextView textShpNo, @NonNull LinearLayout timePickerLlShp,
      @NonNull YHTZDetailsCLLCView yhtzDetailsCllcView) {
    this.rootView = rootView;
    this.frameContext = frameContext;
    this.mTitleBarFxsh = mTitleBarFxsh;
    this.nsvDetails = nsvDetails;
    this.textFxshItemEventName = textFxshItemEventName;
    this.textFxshItemYh = textFxshItemYh;
    this.textPcrwCqjcDetailsContent = textPcrwCqjcDetailsContent;
    this.textPcrwCqjcDetailsDiscription = textPcrwCqjcDetailsDiscription;
    this.textPcrwCqjcDetailsQx = textPcrwCqjcDetailsQx;
    this.textPcrwCqjcDetailsSource = textPcrwCqjcDetailsSource;
    this.textPcrwCqjcDetailsTj = textPcrwCqjcDetailsTj;
    this.textShpNo = textShpNo;
    this.timePickerLlShp = timePickerLlShp;
    this.yhtzDetailsCllcView = yhtzDetailsCllcView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoRisMajorEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoRisMajorEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView, so a caller passing true
    // must supply the parent.
    View root = inflater.inflate(R.layout.activity_info_ris_major_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoRisMajorEventBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.frame_context;
      LinearLayout frameContext = ViewBindings.findChildViewById(rootView, id);
      if (frameContext == null) {
        break missingId;
      }

      // The activity_fxshactivity binding uses the same ID name; R.id values are app-wide, but
      // this lookup only searches this rootView.
      id = R.id.mTitleBar_fxsh;
      TitleBar mTitleBarFxsh = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarFxsh == null) {
        break missingId;
      }

      id = R.id.nsv_details;
      // The lookup searches the whole subtree below rootView, so views nested at any depth are
      // found.
      NestedScrollView nsvDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetails == null) {
        break missingId;
      }

      id = R.id.text_fxsh_item_eventName;
      TextView textFxshItemEventName = ViewBindings.findChildViewById(rootView, id);
      if (textFxshItemEventName == null) {
        break missingId;
      }

      id = R.id.text_fxsh_item_yh;
      TextView textFxshItemYh = ViewBindings.findChildViewById(rootView, id);
      if (textFxshItemYh == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_content;
      TextView textPcrwCqjcDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsContent == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_discription;
      TextView textPcrwCqjcDetailsDiscription = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsDiscription == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_qx;
      TextView textPcrwCqjcDetailsQx = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsQx == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_source;
      TextView textPcrwCqjcDetailsSource = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsSource == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_tj;
      TextView textPcrwCqjcDetailsTj = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsTj == null) {
        break missingId;
      }

      id = R.id.text_shp_no;
      TextView textShpNo = ViewBindings.findChildViewById(rootView, id);
      if (textShpNo == null) {
        break missingId;
      }

      id = R.id.time_picker_ll_shp;
      LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLlShp == null) {
        break missingId;
      }

      // This is the last of the thirteen checks; reaching the return below means every lookup
      // succeeded.
      id = R.id.yhtz_details_cllc_view;
      YHTZDetailsCLLCView yhtzDetailsCllcView = ViewBindings.findChildViewById(rootView, id);
      if (yhtzDetailsCllcView == null) {
        break missingId;
      }

      // Arguments go to the constructor in the same order as the lookups; the cast to
      // RelativeLayout throws ClassCastException for any other root class.
      return new ActivityInfoRisMajorEventBinding((RelativeLayout) rootView, frameContext,
          mTitleBarFxsh, nsvDetails, textFxshItemEventName, textFxshItemYh,
          textPcrwCqjcDetailsContent, textPcrwCqjcDetailsDiscription, textPcrwCqjcDetailsQx,
          textPcrwCqjcDetailsSource, textPcrwCqjcDetailsTj, textShpNo, timePickerLlShp,
          yhtzDetailsCllcView);
    }
    // Example: if only yhtz_details_cllc_view is missing, twelve lookups pass, id holds
    // R.id.yhtz_details_cllc_view, and the exception message ends with id/yhtz_details_cllc_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
