/*
 * Binds the activity_simple_image layout, exposing a PhotoView and a TitleBar under a
 * RelativeLayout root. Both inflate overloads end in bind. bind requires both child ids and
 * reports the first absent one by resource name in a NullPointerException.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivitySimpleImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivPhoto;

  /**
   * Bound from the id mTitleBar, not the mTitleBar_shp id used by several other bindings in this
   * package. A layout reusing that other id would fail this lookup.
   */
  @NonNull
  public final TitleBar mTitleBar;

  private ActivitySimpleImageBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivPhoto,
      @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleImageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // iv_photo is checked before mTitleBar, so with both missing the message names iv_photo.
      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      return new ActivitySimpleImageBinding((RelativeLayout) rootView, ivPhoto, mTitleBar);
    }
    // getResourceName gives a package:id/entry string, which is appended to the fixed message
    // prefix before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
