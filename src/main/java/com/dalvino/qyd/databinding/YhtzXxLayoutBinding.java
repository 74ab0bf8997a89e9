/*
 * Binds the yhtz_xx_layout layout: a LinearLayout root with seven required children, two
 * LinearLayouts, one RecyclerView and four TextViews. inflate inflates the layout, attaches it
 * only on request, and passes the top view to bind. bind looks up the seven IDs in a fixed order
 * and either builds the holder or throws naming the first ID not found, so a holder never has a
 * missing child.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class YhtzXxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout container found separately from the TextView textPcrwCqjcBhgDetailsJwd; the two
   * are distinct IDs.
   */
  @NonNull
  public final LinearLayout linearPcrwCqjcBhgDetailsJwd;

  @NonNull
  public final RecyclerView recyclerShpIv;

  /**
   * Despite its recycler prefix, this field is typed and looked up as a TextView.
   */
  @NonNull
  public final TextView recyclerShpIvFjName;

  @NonNull
  public final TextView textPcrwCqjcBhgDetailsAddress;

  @NonNull
  public final TextView textPcrwCqjcBhgDetailsJwd;

  @NonNull
  public final TextView textPcrwCqjcBhgDetailsYhms;

  /**
   * A LinearLayout, not a picker, looked up by time_picker_ll_shp.
   */
  @NonNull
  public final LinearLayout timePickerLlShp;

  /**
   * Private so instances come only from bind, after all seven lookups have succeeded.
   */
  private YhtzXxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPcrwCqjcBhgDetailsJwd,
      @NonNull RecyclerView recyclerShpIv, @NonNull TextView recyclerShpIvFjName,
      @NonNull TextView textPcrwCqjcBhgDetailsAddress, @NonNull TextView textPcrwCqjcBhgDetailsJwd,
      @NonNull TextView textPcrwCqjcBhgDetailsYhms, @NonNull LinearLayout timePickerLlShp) {
    this.rootView = rootView;
    this.linearPcrwCqjcBhgDetailsJwd = linearPcrwCqjcBhgDetailsJwd;
    this.recyclerShpIv = recyclerShpIv;
    this.recyclerShpIvFjName = recyclerShpIvFjName;
    this.textPcrwCqjcBhgDetailsAddress = textPcrwCqjcBhgDetailsAddress;
    this.textPcrwCqjcBhgDetailsJwd = textPcrwCqjcBhgDetailsJwd;
    this.textPcrwCqjcBhgDetailsYhms = textPcrwCqjcBhgDetailsYhms;
    this.timePickerLlShp = timePickerLlShp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhtzXxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhtzXxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.yhtz_xx_layout, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhtzXxLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups follow field order; the first null breaks out, so later IDs go unchecked and
    // unreported.
    missingId: {
      id = R.id.linear_pcrw_cqjc_bhg_details_jwd;
      LinearLayout linearPcrwCqjcBhgDetailsJwd = ViewBindings.findChildViewById(rootView, id);
      if (linearPcrwCqjcBhgDetailsJwd == null) {
        break missingId;
      }

      id = R.id.recycler_shp_iv;
      RecyclerView recyclerShpIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShpIv == null) {
        break missingId;
      }

      id = R.id.recycler_shp_iv_fj_name;
      TextView recyclerShpIvFjName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShpIvFjName == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_bhg_details_address;
      TextView textPcrwCqjcBhgDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcBhgDetailsAddress == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_bhg_details_jwd;
      TextView textPcrwCqjcBhgDetailsJwd = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcBhgDetailsJwd == null) {
        break missingId;
      }

      id = R.id.text_pcrw_cqjc_bhg_details_yhms;
      TextView textPcrwCqjcBhgDetailsYhms = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwCqjcBhgDetailsYhms == null) {
        break missingId;
      }

      id = R.id.time_picker_ll_shp;
      LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLlShp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new YhtzXxLayoutBinding((LinearLayout) rootView, linearPcrwCqjcBhgDetailsJwd,
          recyclerShpIv, recyclerShpIvFjName, textPcrwCqjcBhgDetailsAddress,
          textPcrwCqjcBhgDetailsJwd, textPcrwCqjcBhgDetailsYhms, timePickerLlShp);
    }
    // If, for example, every view up to text_pcrw_cqjc_bhg_details_address is found but
    // text_pcrw_cqjc_bhg_details_jwd is not, id holds the latter and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
