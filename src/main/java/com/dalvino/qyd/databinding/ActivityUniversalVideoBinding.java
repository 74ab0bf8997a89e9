/*
 * Binds the activity_universal_video layout, exposing its media controller, the frame around the
 * video, the video view and a back image as final fields. Instances are built only through bind,
 * reached directly or through either inflate overload. bind succeeds only when all four children
 * exist under the given root, and getRoot hands back that same root.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.video.UniversalMediaController;
import com.dalvino.qyd.widget.video.UniversalVideoView;

public final class ActivityUniversalVideoBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as RelativeLayout to match the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final UniversalVideoView videoView;

  @NonNull
  public final ImageView viewBack;

  private ActivityUniversalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalMediaController mediaController, @NonNull FrameLayout videoLayout,
      @NonNull UniversalVideoView videoView, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.mediaController = mediaController;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to take layout params from and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps a single path into bind; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_universal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the exception message names whichever of the
    // four was first absent. For example, a layout lacking both video_layout and view_back reports
    // video_layout, because it is checked earlier.
    missingId: {
      id = R.id.media_controller;
      UniversalMediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      UniversalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityUniversalVideoBinding((RelativeLayout) rootView, mediaController,
          videoLayout, videoView, viewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
