/*
 * Binds the activity_splash layout, exposing three ImageViews with ids
 * image_activity_splash_icon_1 through _3 under a RelativeLayout root. inflate creates the view
 * tree and delegates to bind. bind requires all three icons, checked in numeric order, and throws
 * a NullPointerException naming the first one it cannot find. The binding holds only final view
 * references, so it stays valid for as long as those views are used.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageActivitySplashIcon1;

  @NonNull
  public final ImageView imageActivitySplashIcon2;

  @NonNull
  public final ImageView imageActivitySplashIcon3;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageActivitySplashIcon1, @NonNull ImageView imageActivitySplashIcon2,
      @NonNull ImageView imageActivitySplashIcon3) {
    this.rootView = rootView;
    this.imageActivitySplashIcon1 = imageActivitySplashIcon1;
    this.imageActivitySplashIcon2 = imageActivitySplashIcon2;
    this.imageActivitySplashIcon3 = imageActivitySplashIcon3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value pointing at the splash layout root, which bind
    // expects. parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out to the throw after the block. Assigning id before each
    // lookup is what lets that throw name the right view, for example icon_2 when icon_1 exists
    // but icon_2 does not.
    missingId: {
      id = R.id.image_activity_splash_icon_1;
      ImageView imageActivitySplashIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageActivitySplashIcon1 == null) {
        break missingId;
      }

      id = R.id.image_activity_splash_icon_2;
      ImageView imageActivitySplashIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageActivitySplashIcon2 == null) {
        break missingId;
      }

      id = R.id.image_activity_splash_icon_3;
      ImageView imageActivitySplashIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageActivitySplashIcon3 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new ActivitySplashBinding((RelativeLayout) rootView, imageActivitySplashIcon1,
          imageActivitySplashIcon2, imageActivitySplashIcon3);
    }
    // Only the first missing icon is reported. Fixing it and running again may reveal the next
    // missing one, since later lookups were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
