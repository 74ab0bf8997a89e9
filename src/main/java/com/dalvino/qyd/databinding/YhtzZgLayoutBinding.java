/*
 * Binds the yhtz_zg_layout tree to typed fields: inflate creates the views and delegates to bind,
 * and bind resolves eight child ids in a fixed order before building the binding. The root
 * LinearLayout is exposed twice, through getRoot and through linearYhtzYhzgZg. The first id that
 * cannot be found stops the lookups and is reported through a NullPointerException carrying its
 * resource name. Reordering the lookups only changes which missing view is reported first.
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

public final class YhtzZgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPyhtzDetailsFj;

  @NonNull
  public final LinearLayout linearPyhtzDetailsZgzj;

  @NonNull
  public final LinearLayout linearYhtzYhzgZg;

  @NonNull
  public final RecyclerView recyclerYhtzIv;

  @NonNull
  public final TextView textPyhtzDetailsZgqx;

  @NonNull
  public final TextView textPyhtzDetailsZgr;

  @NonNull
  public final TextView textPyhtzDetailsZgyq;

  @NonNull
  public final TextView textPyhtzDetailsZgzj;

  /**
   * Typed as LinearLayout, so the view with id time_picker_pyhtz_shp must be a LinearLayout or a
   * subclass of it. findChildViewById returns a generic type, so a mismatch fails with
   * ClassCastException at the assignment in bind, not inside the lookup.
   */
  @NonNull
  public final LinearLayout timePickerPyhtzShp;

  /**
   * Stores the views without checks; bind guarantees none is null, and the argument order must
   * match the call in bind.
   */
  private YhtzZgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPyhtzDetailsFj, @NonNull LinearLayout linearPyhtzDetailsZgzj,
      @NonNull LinearLayout linearYhtzYhzgZg, @NonNull RecyclerView recyclerYhtzIv,
      @NonNull TextView textPyhtzDetailsZgqx, @NonNull TextView textPyhtzDetailsZgr,
      @NonNull TextView textPyhtzDetailsZgyq, @NonNull TextView textPyhtzDetailsZgzj,
      @NonNull LinearLayout timePickerPyhtzShp) {
    this.rootView = rootView;
    this.linearPyhtzDetailsFj = linearPyhtzDetailsFj;
    this.linearPyhtzDetailsZgzj = linearPyhtzDetailsZgzj;
    this.linearYhtzYhzgZg = linearYhtzYhzgZg;
    this.recyclerYhtzIv = recyclerYhtzIv;
    this.textPyhtzDetailsZgqx = textPyhtzDetailsZgqx;
    this.textPyhtzDetailsZgr = textPyhtzDetailsZgr;
    this.textPyhtzDetailsZgyq = textPyhtzDetailsZgyq;
    this.textPyhtzDetailsZgzj = textPyhtzDetailsZgzj;
    this.timePickerPyhtzShp = timePickerPyhtzShp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhtzZgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhtzZgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; addView does that only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yhtz_zg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhtzZgLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step assigns id before the lookup, so after a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.linear_pyhtz_details_fj;
      LinearLayout linearPyhtzDetailsFj = ViewBindings.findChildViewById(rootView, id);
      if (linearPyhtzDetailsFj == null) {
        break missingId;
      }

      id = R.id.linear_pyhtz_details_zgzj;
      LinearLayout linearPyhtzDetailsZgzj = ViewBindings.findChildViewById(rootView, id);
      if (linearPyhtzDetailsZgzj == null) {
        break missingId;
      }

      // The root doubles as this field and needs no lookup. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout linearYhtzYhzgZg = (LinearLayout) rootView;

      id = R.id.recycler_yhtz_iv;
      RecyclerView recyclerYhtzIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYhtzIv == null) {
        break missingId;
      }

      id = R.id.text_pyhtz_details_zgqx;
      TextView textPyhtzDetailsZgqx = ViewBindings.findChildViewById(rootView, id);
      if (textPyhtzDetailsZgqx == null) {
        break missingId;
      }

      id = R.id.text_pyhtz_details_zgr;
      TextView textPyhtzDetailsZgr = ViewBindings.findChildViewById(rootView, id);
      if (textPyhtzDetailsZgr == null) {
        break missingId;
      }

      id = R.id.text_pyhtz_details_zgyq;
      TextView textPyhtzDetailsZgyq = ViewBindings.findChildViewById(rootView, id);
      if (textPyhtzDetailsZgyq == null) {
        break missingId;
      }

      id = R.id.text_pyhtz_details_zgzj;
      TextView textPyhtzDetailsZgzj = ViewBindings.findChildViewById(rootView, id);
      if (textPyhtzDetailsZgzj == null) {
        break missingId;
      }

      id = R.id.time_picker_pyhtz_shp;
      LinearLayout timePickerPyhtzShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerPyhtzShp == null) {
        break missingId;
      }

      return new YhtzZgLayoutBinding((LinearLayout) rootView, linearPyhtzDetailsFj,
          linearPyhtzDetailsZgzj, linearYhtzYhzgZg, recyclerYhtzIv, textPyhtzDetailsZgqx,
          textPyhtzDetailsZgr, textPyhtzDetailsZgyq, textPyhtzDetailsZgzj, timePickerPyhtzShp);
    }
    // For example, if text_pyhtz_details_zgr is absent, the lookups for the two ids before it
    // succeed, id is set to text_pyhtz_details_zgr, the lookup returns null, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
