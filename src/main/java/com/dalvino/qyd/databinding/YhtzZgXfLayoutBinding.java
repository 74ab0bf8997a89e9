/*
 * Binds the small yhtz_zg_xf_layout tree: the root LinearLayout plus two TextViews and one
 * LinearLayout found by id. inflate creates the views and calls bind. bind either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class YhtzZgXfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout linearYhtzYhzgZg;

  @NonNull
  public final TextView textShpZgqx;

  @NonNull
  public final TextView textShpZgr;

  @NonNull
  public final LinearLayout timePickerPyhtzShp;

  private YhtzZgXfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearYhtzYhzgZg, @NonNull TextView textShpZgqx,
      @NonNull TextView textShpZgr, @NonNull LinearLayout timePickerPyhtzShp) {
    this.rootView = rootView;
    this.linearYhtzYhzgZg = linearYhtzYhzgZg;
    this.textShpZgqx = textShpZgqx;
    this.textShpZgr = textShpZgr;
    this.timePickerPyhtzShp = timePickerPyhtzShp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhtzZgXfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhtzZgXfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so only when attachToParent is true, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.yhtz_zg_xf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhtzZgXfLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root cast comes before id is first assigned. That is valid because every break below
      // follows an assignment to id, so the name lookup after the block always has a value.
      LinearLayout linearYhtzYhzgZg = (LinearLayout) rootView;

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

      // The view with this id must be a LinearLayout, or the assignment throws ClassCastException
      // instead of taking the missing-view path.
      id = R.id.time_picker_pyhtz_shp;
      LinearLayout timePickerPyhtzShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerPyhtzShp == null) {
        break missingId;
      }

      return new YhtzZgXfLayoutBinding((LinearLayout) rootView, linearYhtzYhzgZg, textShpZgqx,
          textShpZgr, timePickerPyhtzShp);
    }
    // Reached only by a break, and reports, for example, the entry name text_shp_zgr when that
    // TextView is not in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
