/*
 * Binds the fragment_view_flipper layout, rooted in a NestedScrollView, to four ViewFlipper
 * children. inflate builds the tree, optionally adds it to a parent and passes the root to bind.
 * bind fetches the flippers one id at a time and builds the binding only when all four are
 * present; the first missing one aborts with a NullPointerException naming its id. The binding
 * holds the views as final fields and keeps no other state.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class FragmentViewFlipperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewFlipper fadeInFlipper;

  @NonNull
  public final ViewFlipper hyperspaceFlipper;

  @NonNull
  public final ViewFlipper pushLeftFlipper;

  @NonNull
  public final ViewFlipper pushUpFlipper;

  private FragmentViewFlipperBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewFlipper fadeInFlipper, @NonNull ViewFlipper hyperspaceFlipper,
      @NonNull ViewFlipper pushLeftFlipper, @NonNull ViewFlipper pushUpFlipper) {
    this.rootView = rootView;
    this.fadeInFlipper = fadeInFlipper;
    this.hyperspaceFlipper = hyperspaceFlipper;
    this.pushLeftFlipper = pushLeftFlipper;
    this.pushUpFlipper = pushUpFlipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached and the caller must add it to a
    // container itself.
    View root = inflater.inflate(R.layout.fragment_view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFlipperBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The checks run fade_in, hyperspace, push_left, then push_up; that order decides which id is
    // named when more than one is absent.
    missingId: {
      id = R.id.fade_in_flipper;
      ViewFlipper fadeInFlipper = ViewBindings.findChildViewById(rootView, id);
      if (fadeInFlipper == null) {
        break missingId;
      }

      id = R.id.hyperspace_flipper;
      ViewFlipper hyperspaceFlipper = ViewBindings.findChildViewById(rootView, id);
      if (hyperspaceFlipper == null) {
        break missingId;
      }

      id = R.id.push_left_flipper;
      ViewFlipper pushLeftFlipper = ViewBindings.findChildViewById(rootView, id);
      if (pushLeftFlipper == null) {
        break missingId;
      }

      id = R.id.push_up_flipper;
      ViewFlipper pushUpFlipper = ViewBindings.findChildViewById(rootView, id);
      if (pushUpFlipper == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a layout with another root type fails with a
      // ClassCastException even when all four flippers exist.
      return new FragmentViewFlipperBinding((NestedScrollView) rootView, fadeInFlipper,
          hyperspaceFlipper, pushLeftFlipper, pushUpFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
