/*
 * Binds the views of the activity_pcrw_cqjc_wpc_bhg_details layout to typed final fields, so
 * callers read them without their own findViewById calls. Either inflate overload loads the layout
 * and hands its root to bind. bind looks up twenty-one required descendants by id and calls the
 * private constructor only after all are found; it can also be called on a view inflated
 * elsewhere. Once an instance exists every field is non-null and fixed, and getRoot returns the
 * RelativeLayout root. A missing id aborts the whole binding with a NullPointerException naming
 * that id, so a partly filled instance is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityPcrwCqjcWpcBhgDetailsBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, which the ViewBinding interface
   * requires; bind sets it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a successful lookup in
   * bind, so code using a binding needs no null check on them.
   */
  @NonNull
  public final EditText editShpLat;

  @NonNull
  public final EditText editShpLng;

  @NonNull
  public final EditText editShpYhmc;

  @NonNull
  public final EditText editShpYhms;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final LinearLayout linearContext;

  @NonNull
  public final RadioGroup radioGroupId;

  @NonNull
  public final RecyclerView recyclerShpIv;

  @NonNull
  public final RelativeLayout relativeShpDizhi;

  @NonNull
  public final RelativeLayout relativeShpYhlb;

  @NonNull
  public final RelativeLayout relativeShpZgqx;

  @NonNull
  public final RelativeLayout relativeShpZgr;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textShpDizhi;

  @NonNull
  public final TextView textShpDizhiTitle;

  @NonNull
  public final TextView textShpYhlb;

  @NonNull
  public final TextView textShpZgqx;

  @NonNull
  public final TextView textShpZgr;

  @NonNull
  public final TextView textShpZgrTitle;

  @NonNull
  public final RadioButton ybButtonId;

  @NonNull
  public final RadioButton zdButtonId;

  /**
   * Private, so an instance can only come from bind or inflate, which make sure every one of the
   * twenty-two arguments was found first; the constructor stores them without further checks.
   */
  private ActivityPcrwCqjcWpcBhgDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editShpLat, @NonNull EditText editShpLng, @NonNull EditText editShpYhmc,
      @NonNull EditText editShpYhms, @NonNull ImageView imageAdd,
      @NonNull LinearLayout linearContext, @NonNull RadioGroup radioGroupId,
      @NonNull RecyclerView recyclerShpIv, @NonNull RelativeLayout relativeShpDizhi,
      @NonNull RelativeLayout relativeShpYhlb, @NonNull RelativeLayout relativeShpZgqx,
      @NonNull RelativeLayout relativeShpZgr, @NonNull TextView text1,
      @NonNull TextView textShpDizhi, @NonNull TextView textShpDizhiTitle,
      @NonNull TextView textShpYhlb, @NonNull TextView textShpZgqx, @NonNull TextView textShpZgr,
      @NonNull TextView textShpZgrTitle, @NonNull RadioButton ybButtonId,
      @NonNull RadioButton zdButtonId) {
    this.rootView = rootView;
    this.editShpLat = editShpLat;
    this.editShpLng = editShpLng;
    this.editShpYhmc = editShpYhmc;
    this.editShpYhms = editShpYhms;
    this.imageAdd = imageAdd;
    this.linearContext = linearContext;
    this.radioGroupId = radioGroupId;
    this.recyclerShpIv = recyclerShpIv;
    this.relativeShpDizhi = relativeShpDizhi;
    this.relativeShpYhlb = relativeShpYhlb;
    this.relativeShpZgqx = relativeShpZgqx;
    this.relativeShpZgr = relativeShpZgr;
    this.text1 = text1;
    this.textShpDizhi = textShpDizhi;
    this.textShpDizhiTitle = textShpDizhiTitle;
    this.textShpYhlb = textShpYhlb;
    this.textShpZgqx = textShpZgqx;
    this.textShpZgr = textShpZgr;
    this.textShpZgrTitle = textShpZgrTitle;
    this.ybButtonId = ybButtonId;
    this.zdButtonId = zdButtonId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityPcrwCqjcWpcBhgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityPcrwCqjcWpcBhgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout params for parent's
    // type, while still returning the inflated root itself rather than parent, which is what bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.activity_pcrw_cqjc_wpc_bhg_details, parent, false);
    if (attachToParent) {
      // Adding the view after inflation still leaves root, not parent, as the value handed to
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in a fixed order. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityPcrwCqjcWpcBhgDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a jump target: every null result breaks to the code after the
    // block, where id still holds the id that just failed, and reaching the return inside means
    // all lookups succeeded.
    missingId: {
      // The order of lookups decides which id is reported when several are absent; for example, if
      // both edit_shp_lng and text_1 were missing, only edit_shp_lng is named because its check
      // comes first.
      id = R.id.edit_shp_lat;
      EditText editShpLat = ViewBindings.findChildViewById(rootView, id);
      if (editShpLat == null) {
        break missingId;
      }

      id = R.id.edit_shp_lng;
      EditText editShpLng = ViewBindings.findChildViewById(rootView, id);
      if (editShpLng == null) {
        break missingId;
      }

      id = R.id.edit_shp_yhmc;
      EditText editShpYhmc = ViewBindings.findChildViewById(rootView, id);
      if (editShpYhmc == null) {
        break missingId;
      }

      id = R.id.edit_shp_yhms;
      EditText editShpYhms = ViewBindings.findChildViewById(rootView, id);
      if (editShpYhms == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.linear_context;
      LinearLayout linearContext = ViewBindings.findChildViewById(rootView, id);
      if (linearContext == null) {
        break missingId;
      }

      id = R.id.radioGroupId;
      RadioGroup radioGroupId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupId == null) {
        break missingId;
      }

      id = R.id.recycler_shp_iv;
      RecyclerView recyclerShpIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShpIv == null) {
        break missingId;
      }

      id = R.id.relative_shp_dizhi;
      RelativeLayout relativeShpDizhi = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpDizhi == null) {
        break missingId;
      }

      id = R.id.relative_shp_yhlb;
      RelativeLayout relativeShpYhlb = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpYhlb == null) {
        break missingId;
      }

      id = R.id.relative_shp_zgqx;
      RelativeLayout relativeShpZgqx = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpZgqx == null) {
        break missingId;
      }

      id = R.id.relative_shp_zgr;
      RelativeLayout relativeShpZgr = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpZgr == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_shp_dizhi;
      TextView textShpDizhi = ViewBindings.findChildViewById(rootView, id);
      if (textShpDizhi == null) {
        break missingId;
      }

      id = R.id.text_shp_dizhi_title;
      TextView textShpDizhiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShpDizhiTitle == null) {
        break missingId;
      }

      id = R.id.text_shp_yhlb;
      TextView textShpYhlb = ViewBindings.findChildViewById(rootView, id);
      if (textShpYhlb == null) {
        break missingId;
      }

      id = R.id.text_shp_zgqx;
      TextView textShpZgqx = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgqx == null) {
        break missingId;
      }

      id = R.id.text_shp_zgr;
      TextView textShpZgr = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgr == null) {
        break missingId;
      }

      id = R.id.text_shp_zgr_title;
      TextView textShpZgrTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgrTitle == null) {
        break missingId;
      }

      // The two radio buttons are found by searching from the root, not from radioGroupId, so bind
      // does not depend on where they sit in the tree.
      id = R.id.ybButtonId;
      RadioButton ybButtonId = ViewBindings.findChildViewById(rootView, id);
      if (ybButtonId == null) {
        break missingId;
      }

      id = R.id.zdButtonId;
      RadioButton zdButtonId = ViewBindings.findChildViewById(rootView, id);
      if (zdButtonId == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a RelativeLayout, matching the field
      // type and getRoot's return type.
      return new ActivityPcrwCqjcWpcBhgDetailsBinding((RelativeLayout) rootView, editShpLat,
          editShpLng, editShpYhmc, editShpYhms, imageAdd, linearContext, radioGroupId,
          recyclerShpIv, relativeShpDizhi, relativeShpYhlb, relativeShpZgqx, relativeShpZgr, text1,
          textShpDizhi, textShpDizhiTitle, textShpYhlb, textShpZgqx, textShpZgr, textShpZgrTitle,
          ybButtonId, zdButtonId);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view as it is written in resources, for example ending in id/edit_shp_lat rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract, so the failure surfaces
    // at bind time instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
