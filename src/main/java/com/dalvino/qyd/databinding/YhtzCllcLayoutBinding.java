/*
 * Binds the yhtz_cllc_layout layout, a LinearLayout root with one required RecyclerView,
 * recycler_yhtz_cllc. inflate inflates it, attaches only on request, and passes the top view to
 * bind, which throws if the RecyclerView is absent.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class YhtzCllcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; any adapter or layout manager must be set by callers.
   */
  @NonNull
  public final RecyclerView recyclerYhtzCllc;

  private YhtzCllcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerYhtzCllc) {
    this.rootView = rootView;
    this.recyclerYhtzCllc = recyclerYhtzCllc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhtzCllcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhtzCllcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only lends layout parameters; attaching is the separate
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yhtz_cllc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhtzCllcLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_yhtz_cllc;
      RecyclerView recyclerYhtzCllc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYhtzCllc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new YhtzCllcLayoutBinding((LinearLayout) rootView, recyclerYhtzCllc);
    }
    // Only one lookup can fail, so the message always names recycler_yhtz_cllc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
