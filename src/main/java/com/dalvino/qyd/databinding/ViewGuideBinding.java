/*
 * Binds the view_guide layout: a RelativeLayout root with three required ImageView children,
 * view_guide_1 to view_guide_3. inflate inflates the layout and optionally attaches it before
 * calling bind. bind looks up the three children in numeric order and throws naming the first one
 * absent.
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

public final class ViewGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewGuide1;

  @NonNull
  public final ImageView viewGuide2;

  @NonNull
  public final ImageView viewGuide3;

  /**
   * Private so instances come only from bind once all three children have been found.
   */
  private ViewGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewGuide1,
      @NonNull ImageView viewGuide2, @NonNull ImageView viewGuide3) {
    this.rootView = rootView;
    this.viewGuide1 = viewGuide1;
    this.viewGuide2 = viewGuide2;
    this.viewGuide3 = viewGuide3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachment happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.view_guide_1;
      ImageView viewGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide1 == null) {
        break missingId;
      }

      id = R.id.view_guide_2;
      ImageView viewGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide2 == null) {
        break missingId;
      }

      id = R.id.view_guide_3;
      ImageView viewGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a RelativeLayout.
      return new ViewGuideBinding((RelativeLayout) rootView, viewGuide1, viewGuide2, viewGuide3);
    }
    // If, for example, view_guide_1 and view_guide_2 are found but view_guide_3 is not, id holds
    // view_guide_3 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
