/*
 * Holds typed references to the views of the vediolocal_date_item layout so callers can reach them
 * without repeated lookups. Each inflate overload inflates that layout and hands its root to bind.
 * bind looks up nine child IDs in a fixed order and either builds the holder or throws for the
 * first ID it cannot find. bind casts the root to LinearLayout, so the bound tree's top view must
 * be one, and all fields are final and fixed at construction.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class VediolocalDateItemBinding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed through getRoot; it is the same object bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShpLxbcIcon;

  @NonNull
  public final LinearLayout linearShpLxbc1;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textInspectionDuration;

  @NonNull
  public final TextView textInspectionObject;

  @NonNull
  public final TextView textShpLxbcDelete;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textVedio;

  @NonNull
  public final View viewShpLxbcLine;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private VediolocalDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageShpLxbcIcon, @NonNull LinearLayout linearShpLxbc1,
      @NonNull TextView textImage, @NonNull TextView textInspectionDuration,
      @NonNull TextView textInspectionObject, @NonNull TextView textShpLxbcDelete,
      @NonNull TextView textStartTime, @NonNull TextView textVedio, @NonNull View viewShpLxbcLine) {
    this.rootView = rootView;
    this.imageShpLxbcIcon = imageShpLxbcIcon;
    this.linearShpLxbc1 = linearShpLxbc1;
    this.textImage = textImage;
    this.textInspectionDuration = textInspectionDuration;
    this.textInspectionObject = textInspectionObject;
    this.textShpLxbcDelete = textShpLxbcDelete;
    this.textStartTime = textStartTime;
    this.textVedio = textVedio;
    this.viewShpLxbcLine = viewShpLxbcLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VediolocalDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VediolocalDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; attaching is done separately
    // below, and the returned view is the layout's own top view.
    View root = inflater.inflate(R.layout.vediolocal_date_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VediolocalDateItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the block is
    // otherwise left only through its return.
    missingId: {
      id = R.id.image_shp_lxbc_icon;
      ImageView imageShpLxbcIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShpLxbcIcon == null) {
        break missingId;
      }

      id = R.id.linear_shp_lxbc_1;
      LinearLayout linearShpLxbc1 = ViewBindings.findChildViewById(rootView, id);
      if (linearShpLxbc1 == null) {
        break missingId;
      }

      id = R.id.text_image;
      TextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.text_inspectionDuration;
      TextView textInspectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (textInspectionDuration == null) {
        break missingId;
      }

      id = R.id.text_inspectionObject;
      TextView textInspectionObject = ViewBindings.findChildViewById(rootView, id);
      if (textInspectionObject == null) {
        break missingId;
      }

      id = R.id.text_shp_lxbc_delete;
      TextView textShpLxbcDelete = ViewBindings.findChildViewById(rootView, id);
      if (textShpLxbcDelete == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_vedio;
      TextView textVedio = ViewBindings.findChildViewById(rootView, id);
      if (textVedio == null) {
        break missingId;
      }

      id = R.id.view_shp_lxbc_line;
      View viewShpLxbcLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShpLxbcLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new VediolocalDateItemBinding((LinearLayout) rootView, imageShpLxbcIcon,
          linearShpLxbc1, textImage, textInspectionDuration, textInspectionObject,
          textShpLxbcDelete, textStartTime, textVedio, viewShpLxbcLine);
    }
    // id still holds the first ID that failed, so if, say, only text_start_time were missing, the
    // message would end with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
