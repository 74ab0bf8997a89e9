/*
 * Gives typed references to the three text views of one pcrw_list_item row. inflate builds the row
 * and always hands it to bind. bind finds the three ids in order and wraps the LinearLayout root,
 * or throws NullPointerException naming the first id not found, so no binding exists with a null
 * field.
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

public final class PcrwListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPcrwItemCxzj;

  @NonNull
  public final TextView textPcrwItemRwts;

  @NonNull
  public final TextView textPcrwItemYwcrw;

  /**
   * Private, so a binding can only come from bind, after all three lookups have succeeded.
   */
  private PcrwListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textPcrwItemCxzj,
      @NonNull TextView textPcrwItemRwts, @NonNull TextView textPcrwItemYwcrw) {
    this.rootView = rootView;
    this.textPcrwItemCxzj = textPcrwItemCxzj;
    this.textPcrwItemRwts = textPcrwItemRwts;
    this.textPcrwItemYwcrw = textPcrwItemYwcrw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcrwListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcrwListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root. Attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pcrw_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcrwListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // If text_pcrw_item_cxzj is found but text_pcrw_item_rwts is missing, the second break fires
    // with id still set to text_pcrw_item_rwts, so the message names that view.
    // text_pcrw_item_ywcrw is then never checked.
    missingId: {
      id = R.id.text_pcrw_item_cxzj;
      TextView textPcrwItemCxzj = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwItemCxzj == null) {
        break missingId;
      }

      id = R.id.text_pcrw_item_rwts;
      TextView textPcrwItemRwts = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwItemRwts == null) {
        break missingId;
      }

      id = R.id.text_pcrw_item_ywcrw;
      TextView textPcrwItemYwcrw = ViewBindings.findChildViewById(rootView, id);
      if (textPcrwItemYwcrw == null) {
        break missingId;
      }

      // Built only after every lookup returned a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PcrwListItemBinding((LinearLayout) rootView, textPcrwItemCxzj, textPcrwItemRwts,
          textPcrwItemYwcrw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
