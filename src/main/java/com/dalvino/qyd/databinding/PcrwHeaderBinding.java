/*
 * Wraps the pcrw_header layout and its single required text view. inflate builds the tree and
 * passes the root to bind. bind either returns a binding around the LinearLayout root or throws
 * NullPointerException naming text_pcrw_rwqd when that view is absent.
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

public final class PcrwHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPcrwRwqd;

  private PcrwHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textPcrwRwqd) {
    this.rootView = rootView;
    this.textPcrwRwqd = textPcrwRwqd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcrwHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcrwHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pcrw_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcrwHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the labelled block with id still set. With a single lookup,
    // the thrown message can only ever name text_pcrw_rwqd.
    int id;
    missingId: {
      id = R.id.text_pcrw_rwqd;
      TextView textPcrwRwqd = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwRwqd == null) {
        break missingId;
      }

      // Reached only when the text view exists. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new PcrwHeaderBinding((LinearLayout) rootView, textPcrwRwqd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
