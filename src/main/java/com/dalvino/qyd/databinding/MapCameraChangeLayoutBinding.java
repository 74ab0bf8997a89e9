/*
 * Gives typed references to the views of the map_camera_change_layout layout. inflate builds the
 * view tree and hands its root to bind. bind finds six required children in a fixed order and
 * either wraps the RelativeLayout root or throws NullPointerException naming the first id it could
 * not find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class MapCameraChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView mapDone;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textMapTitle;

  @NonNull
  public final RelativeLayout viewContext;

  private MapCameraChangeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider2,
      @NonNull ImageView mapDone, @NonNull TextView textAddress, @NonNull TextView textDistance,
      @NonNull TextView textMapTitle, @NonNull RelativeLayout viewContext) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.mapDone = mapDone;
    this.textAddress = textAddress;
    this.textDistance = textDistance;
    this.textMapTitle = textMapTitle;
    this.viewContext = viewContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCameraChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCameraChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout parameters
    // from parent without adding it. The addView below attaches it only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.map_camera_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCameraChangeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The order of the lookups decides which id is reported. If both map_done and text_distance
    // are absent, the break after map_done fires first, so the message names map_done and
    // text_distance is never looked up.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.map_done;
      ImageView mapDone = ViewBindings.findChildViewById(rootView, id);
      if (mapDone == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_map_title;
      TextView textMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMapTitle == null) {
        break missingId;
      }

      id = R.id.view_context;
      RelativeLayout viewContext = ViewBindings.findChildViewById(rootView, id);
      if (viewContext == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new MapCameraChangeLayoutBinding((RelativeLayout) rootView, divider2, mapDone,
          textAddress, textDistance, textMapTitle, viewContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
