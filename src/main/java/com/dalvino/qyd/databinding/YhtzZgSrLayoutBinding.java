/*
 * Binds the yhtz_zg_sr_layout tree, which mixes two EditText fields, an ImageView, a RecyclerView,
 * a RelativeLayout and TextViews, to typed final fields. inflate builds the views from the layout
 * resource and calls bind. bind checks eight child ids in order, casts the root to LinearLayout,
 * and either constructs the binding or throws naming the first missing id. The root appears both
 * as getRoot and as linearYhtzYhzgZg.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class YhtzZgSrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editShpYhms;

  @NonNull
  public final EditText editTextShpFk;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final LinearLayout linearYhtzYhzgZg;

  @NonNull
  public final RecyclerView recyclerZgyqIv;

  @NonNull
  public final RelativeLayout relativeShpSffk;

  /**
   * Bound from the id text_1. Each field's declared type must match the real view, or bind fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textShpZgr;

  @NonNull
  public final LinearLayout timePickerPyhtzShp;

  /**
   * Reachable only through bind, so every stored view has been found and is non-null.
   */
  private YhtzZgSrLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editShpYhms,
      @NonNull EditText editTextShpFk, @NonNull ImageView imageAdd,
      @NonNull LinearLayout linearYhtzYhzgZg, @NonNull RecyclerView recyclerZgyqIv,
      @NonNull RelativeLayout relativeShpSffk, @NonNull TextView text1,
      @NonNull TextView textShpZgr, @NonNull LinearLayout timePickerPyhtzShp) {
    this.rootView = rootView;
    this.editShpYhms = editShpYhms;
    this.editTextShpFk = editTextShpFk;
    this.imageAdd = imageAdd;
    this.linearYhtzYhzgZg = linearYhtzYhzgZg;
    this.recyclerZgyqIv = recyclerZgyqIv;
    this.relativeShpSffk = relativeShpSffk;
    this.text1 = text1;
    this.textShpZgr = textShpZgr;
    this.timePickerPyhtzShp = timePickerPyhtzShp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhtzZgSrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhtzZgSrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still provides layout
    // params. The addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.yhtz_zg_sr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhtzZgSrLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every break follows an assignment to id, so the code after the block always reports the view
    // that failed, here starting with edit_shp_yhms.
    missingId: {
      id = R.id.edit_shp_yhms;
      EditText editShpYhms = ViewBindings.findChildViewById(rootView, id);
      if (editShpYhms == null) {
        break missingId;
      }

      id = R.id.edit_text_shp_fk;
      EditText editTextShpFk = ViewBindings.findChildViewById(rootView, id);
      if (editTextShpFk == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      // No lookup and no change to id: the root view is this field. A non-LinearLayout root throws
      // ClassCastException.
      LinearLayout linearYhtzYhzgZg = (LinearLayout) rootView;

      id = R.id.recycler_zgyq_iv;
      RecyclerView recyclerZgyqIv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerZgyqIv == null) {
        break missingId;
      }

      id = R.id.relative_shp_sffk;
      RelativeLayout relativeShpSffk = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpSffk == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_shp_zgr;
      TextView textShpZgr = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgr == null) {
        break missingId;
      }

      id = R.id.time_picker_pyhtz_shp;
      LinearLayout timePickerPyhtzShp = ViewBindings.findChildViewById(rootView, id);
      if (timePickerPyhtzShp == null) {
        break missingId;
      }

      return new YhtzZgSrLayoutBinding((LinearLayout) rootView, editShpYhms, editTextShpFk,
          imageAdd, linearYhtzYhzgZg, recyclerZgyqIv, relativeShpSffk, text1, textShpZgr,
          timePickerPyhtzShp);
    }
    // getResourceName gives the "package:type/entry" name of the failed id, for example the entry
    // name image_add if that ImageView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
