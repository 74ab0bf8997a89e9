/*
 * Binds the include_info_ris_major_event layout to a RecyclerView, six TextViews and a
 * LinearLayout; its top-level views are inflated straight into a caller's parent. Unlike a layout
 * with a single root, inflate has no detached form: it requires a non-null parent, inflates into
 * it and binds the parent itself. getRoot therefore returns that parent rather than a view from
 * the layout. bind searches under the given view for each child id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

import java.util.Objects;

public final class IncludeInfoRisMajorEventBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the layout was inflated into or handed
   * to bind; it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerShpIv;

  @NonNull
  public final TextView textFxshAddress;

  @NonNull
  public final TextView textFxshDiscription;

  @NonNull
  public final TextView textFxshElementTypeName;

  @NonNull
  public final TextView textFxshLatitude;

  @NonNull
  public final TextView textFxshTypeName;

  @NonNull
  public final TextView textShpNo;

  @NonNull
  public final LinearLayout timePickerLlShp;

  private IncludeInfoRisMajorEventBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerShpIv, @NonNull TextView textFxshAddress,
      @NonNull TextView textFxshDiscription, @NonNull TextView textFxshElementTypeName,
      @NonNull TextView textFxshLatitude, @NonNull TextView textFxshTypeName,
      @NonNull TextView textShpNo, @NonNull LinearLayout timePickerLlShp) {
    this.rootView = rootView;
    this.recyclerShpIv = recyclerShpIv;
    this.textFxshAddress = textFxshAddress;
    this.textFxshDiscription = textFxshDiscription;
    this.textFxshElementTypeName = textFxshElementTypeName;
    this.textFxshLatitude = textFxshLatitude;
    this.textFxshTypeName = textFxshTypeName;
    this.textShpNo = textShpNo;
    this.timePickerLlShp = timePickerLlShp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoRisMajorEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message parent when parent is null, before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument form attaches the inflated views to parent. Its
    // return value is ignored because the binding is built from parent.
    inflater.inflate(R.layout.include_info_ris_major_event, parent);
    // bind searches from parent, the container now holding the inflated views.
    return bind(parent);
  }

  @NonNull
  public static IncludeInfoRisMajorEventBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The lookups follow field order. The ids mix casing (text_fxsh_Latitude, text_fxsh_typeName),
    // and each must match the layout's id exactly for its lookup to succeed.
    missingId: {
      id = R.id.recycler_shp_iv;
      RecyclerView recyclerShpIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShpIv == null) {
        break missingId;
      }

      id = R.id.text_fxsh_address;
      TextView textFxshAddress = ViewBindings.findChildViewById(rootView, id);
      if (textFxshAddress == null) {
        break missingId;
      }

      id = R.id.text_fxsh_discription;
      TextView textFxshDiscription = ViewBindings.findChildViewById(rootView, id);
      if (textFxshDiscription == null) {
        break missingId;
      }

      id = R.id.text_fxsh_elementTypeName;
      TextView textFxshElementTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textFxshElementTypeName == null) {
        break missingId;
      }

      id = R.id.text_fxsh_Latitude;
      TextView textFxshLatitude = ViewBindings.findChildViewById(rootView, id);
      if (textFxshLatitude == null) {
        break missingId;
      }

      id = R.id.text_fxsh_typeName;
      TextView textFxshTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textFxshTypeName == null) {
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

      // No cast is applied, so a root of any View type is accepted as long as all eight children
      // are found under it.
      return new IncludeInfoRisMajorEventBinding(rootView, recyclerShpIv, textFxshAddress,
          textFxshDiscription, textFxshElementTypeName, textFxshLatitude, textFxshTypeName,
          textShpNo, timePickerLlShp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
