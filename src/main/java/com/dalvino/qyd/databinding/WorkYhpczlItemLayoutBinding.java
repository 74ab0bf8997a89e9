/*
 * Binds the work_yhpczl_item_layout layout, a RelativeLayout root with one required TextView,
 * text_main_workbench_yhpc. inflate inflates it, attaches only on request, and passes the top view
 * to bind.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class WorkYhpczlItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textMainWorkbenchYhpc;

  private WorkYhpczlItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textMainWorkbenchYhpc) {
    this.rootView = rootView;
    this.textMainWorkbenchYhpc = textMainWorkbenchYhpc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkYhpczlItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkYhpczlItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.work_yhpczl_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkYhpczlItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text_main_workbench_yhpc;
      TextView textMainWorkbenchYhpc = ViewBindings.findChildViewById(rootView, id);
      if (textMainWorkbenchYhpc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WorkYhpczlItemLayoutBinding((RelativeLayout) rootView, textMainWorkbenchYhpc);
    }
    // Only one lookup can fail, so the message always names text_main_workbench_yhpc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
