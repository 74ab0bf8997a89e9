/*
 * Binds the view_guide1 layout, whose top view is a RelativeLayout with one required ImageView
 * child, image_xiayibu. inflate inflates the layout without attaching unless asked and passes the
 * top view to bind, which checks for that child and builds the holder.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ViewGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageXiayibu;

  /**
   * Points at the root itself rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout relativeGuide;

  private ViewGuide1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageXiayibu,
      @NonNull RelativeLayout relativeGuide) {
    this.rootView = rootView;
    this.imageXiayibu = imageXiayibu;
    this.relativeGuide = relativeGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuide1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_xiayibu;
      ImageView imageXiayibu = ViewBindings.findChildViewById(rootView, id);
      if (imageXiayibu == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and is the same
      // object as rootView.
      RelativeLayout relativeGuide = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewGuide1Binding((RelativeLayout) rootView, imageXiayibu, relativeGuide);
    }
    // Only the image_xiayibu lookup can break out, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
