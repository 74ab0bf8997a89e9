/*
 * Holds typed references to the views of the activity_yhysys_details layout, so a screen can reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or they call bind directly on a root they already have. bind looks up
 * all sixteen child views by ID and builds the binding only when every one is found; otherwise it
 * throws, naming the first missing ID. Every field is final and is set once by the private
 * constructor.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsZGView;

/**
 * yhtz
 * 隐患验收
 */
public final class ActivityYhysysDetailsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to RelativeLayout, so a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the sixteen public fields below matches one ID looked up in bind, and none is null
   * once construction succeeds.
   */
  @NonNull
  public final EditText editShpYhms;

  @NonNull
  public final LinearLayout frameContext;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final LinearLayout linearYhtzYsjg;

  @NonNull
  public final TitleBar mTitleBarPcrwCqjc;

  @NonNull
  public final NestedScrollView nsvDetails;

  @NonNull
  public final RadioGroup radioGroupId;

  @NonNull
  public final RecyclerView recyclerZgyqIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textPcrwCqjcDetailsTj;

  @NonNull
  public final RadioButton ybButtonId;

  /**
   * The project widgets are bound the same way as platform views. A view of a different class
   * under this ID fails with a ClassCastException when bind assigns it to its typed local.
   */
  @NonNull
  public final YHTZDetailsCLLCView yhtzDetailsCllcView;

  @NonNull
  public final DetailsHeaderView yhtzDetailsHeaderView;

  @NonNull
  public final YHTZDetailsXxView yhtzDetailsXxView;

  @NonNull
  public final YHTZDetailsZGView yhtzDetailsZgView;

  @NonNull
  public final RadioButton zdButtonId;

  /**
   * Private, so instances come only from bind, which has already checked every view; the arguments
   * are stored without further checks.
   */
  private ActivityYhysysDetailsBinding(@NonNull RelativeLayout rootView, @NonNull EditText editShpYhms,
      @NonNull LinearLayout frameContext, @NonNull ImageView imageAdd,
      @NonNull LinearLayout linearYhtzYsjg, @NonNull TitleBar mTitleBarPcrwCqjc,
      @NonNull NestedScrollView nsvDetails, @NonNull RadioGroup radioGroupId,
      @NonNull RecyclerView recyclerZgyqIv, @NonNull TextView text1,
      @NonNull TextView textPcrwCqjcDetailsTj, @NonNull RadioButton ybButtonId,
      @NonNull YHTZDetailsCLLCView yhtzDetailsCllcView,
      @NonNull DetailsHeaderView yhtzDetailsHeaderView,
      @NonNull YHTZDetailsXxView yhtzDetailsXxView, @NonNull YHTZDetailsZGView yhtzDetailsZgView,
      @NonNull RadioButton zdButtonId) {
    this.rootView = rootView;
    this.editShpYhms = editShpYhms;
    this.frameContext = frameContext;
    this.imageAdd = imageAdd;
    this.linearYhtzYsjg = linearYhtzYsjg;
    this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
    this.nsvDetails = nsvDetails;
    this.radioGroupId = radioGroupId;
    this.recyclerZgyqIv = recyclerZgyqIv;
    this.text1 = text1;
    this.textPcrwCqjcDetailsTj = textPcrwCqjcDetailsTj;
    this.ybButtonId = ybButtonId;
    this.yhtzDetailsCllcView = yhtzDetailsCllcView;
    this.yhtzDetailsHeaderView = yhtzDetailsHeaderView;
    this.yhtzDetailsXxView = yhtzDetailsXxView;
    this.yhtzDetailsZgView = yhtzDetailsZgView;
    this.zdButtonId = zdButtonId;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind; use this view when the whole layout
    // must be shown or attached.
    return rootView;
  }

  @NonNull
  public static ActivityYhysysDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params from the XML
    // are not resolved against any container; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhysysDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the new root rather than parent is returned and
    // handed to bind; parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_yhysys_details, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true, parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing ID throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYhysysDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. It is set before each search, so on a break it names
    // exactly the view that was not found.
    int id;
    // Any failed lookup breaks out to the throw below and skips the remaining lookups and the
    // constructor call; reaching the return means all sixteen views were found. Lookups run in
    // this fixed order, so only the first missing view is reported: with both text_1 and
    // zdButtonId absent, the message names text_1.
    missingId: {
      id = R.id.edit_shp_yhms;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this ID.
      EditText editShpYhms = ViewBindings.findChildViewById(rootView, id);
      if (editShpYhms == null) {
        break missingId;
      }

      id = R.id.frame_context;
      LinearLayout frameContext = ViewBindings.findChildViewById(rootView, id);
      if (frameContext == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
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

      id = R.id.radioGroupId;
      RadioGroup radioGroupId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupId == null) {
        break missingId;
      }

      id = R.id.recycler_zgyq_iv;
      RecyclerView recyclerZgyqIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerZgyqIv == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_details_tj;
      TextView textPcrwCqjcDetailsTj = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcDetailsTj == null) {
        break missingId;
      }

      id = R.id.ybButtonId;
      RadioButton ybButtonId = ViewBindings.findChildViewById(rootView, id);
      if (ybButtonId == null) {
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

      id = R.id.zdButtonId;
      RadioButton zdButtonId = ViewBindings.findChildViewById(rootView, id);
      if (zdButtonId == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only type check on the root itself.
      return new ActivityYhysysDetailsBinding((RelativeLayout) rootView, editShpYhms, frameContext,
          imageAdd, linearYhtzYsjg, mTitleBarPcrwCqjc, nsvDetails, radioGroupId, recyclerZgyqIv,
          text1, textPcrwCqjcDetailsTj, ybButtonId, yhtzDetailsCllcView, yhtzDetailsHeaderView,
          yhtzDetailsXxView, yhtzDetailsZgView, zdButtonId);
    }
    // Turns the numeric ID into its full resource name in package:type/name form, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because the required view reference would otherwise be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
