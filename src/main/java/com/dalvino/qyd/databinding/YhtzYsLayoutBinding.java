/*
 * Wraps the yhtz_ys_layout view tree so callers reach its views through typed final fields instead
 * of repeated id lookups. The inflate overloads turn the layout resource into a view and pass it
 * to bind. bind looks up each required child by id and either throws with the missing view's
 * resource name or hands every view to the private constructor. The root must be a LinearLayout,
 * and it is exposed both through getRoot and as the field linearYhtzYsjg.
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

public final class YhtzYsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPyhtzDetailsFj;

  @NonNull
  public final LinearLayout linearPyhtzDetailsYsyj;

  @NonNull
  public final LinearLayout linearYhtzYsjg;

  @NonNull
  public final RecyclerView recyclerYhtzYsIv;

  @NonNull
  public final TextView textPyhtzDetailsYsjj;

  @NonNull
  public final TextView textPyhtzDetailsYsyj;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private YhtzYsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPyhtzDetailsFj, @NonNull LinearLayout linearPyhtzDetailsYsyj,
      @NonNull LinearLayout linearYhtzYsjg, @NonNull RecyclerView recyclerYhtzYsIv,
      @NonNull TextView textPyhtzDetailsYsjj, @NonNull TextView textPyhtzDetailsYsyj) {
    this.rootView = rootView;
    this.linearPyhtzDetailsFj = linearPyhtzDetailsFj;
    this.linearPyhtzDetailsYsyj = linearPyhtzDetailsYsyj;
    this.linearYhtzYsjg = linearYhtzYsjg;
    this.recyclerYhtzYsIv = recyclerYhtzYsIv;
    this.textPyhtzDetailsYsjj = textPyhtzDetailsYsjj;
    this.textPyhtzDetailsYsyj = textPyhtzDetailsYsyj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhtzYsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhtzYsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.yhtz_ys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhtzYsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id holding the view that was not
    // found; only a full pass reaches the return.
    missingId: {
      id = R.id.linear_pyhtz_details_fj;
      LinearLayout linearPyhtzDetailsFj = ViewBindings.findChildViewById(rootView, id);
      if (linearPyhtzDetailsFj == null) {
        break missingId;
      }

      id = R.id.linear_pyhtz_details_ysyj;
      LinearLayout linearPyhtzDetailsYsyj = ViewBindings.findChildViewById(rootView, id);
      if (linearPyhtzDetailsYsyj == null) {
        break missingId;
      }

      // The root itself is this field, so no lookup is done and id is left unchanged. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout linearYhtzYsjg = (LinearLayout) rootView;

      id = R.id.recycler_yhtz_ys_iv;
      RecyclerView recyclerYhtzYsIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYhtzYsIv == null) {
        break missingId;
      }

      id = R.id.text_pyhtz_details_ysjj;
      TextView textPyhtzDetailsYsjj = ViewBindings.findChildViewById(rootView, id);
      if (textPyhtzDetailsYsjj == null) {
        break missingId;
      }

      id = R.id.text_pyhtz_details_ysyj;
      TextView textPyhtzDetailsYsyj = ViewBindings.findChildViewById(rootView, id);
      if (textPyhtzDetailsYsyj == null) {
        break missingId;
      }

      return new YhtzYsLayoutBinding((LinearLayout) rootView, linearPyhtzDetailsFj,
          linearPyhtzDetailsYsyj, linearYhtzYsjg, recyclerYhtzYsIv, textPyhtzDetailsYsjj,
          textPyhtzDetailsYsyj);
    }
    // getResourceName turns the int id into its "package:type/entry" form, so a missing
    // text_pyhtz_details_ysjj is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
