/*
 * Gives typed references to the views of one push_msg_list_item row: a nested LinearLayout and
 * three text views. The inflate overloads create the row and pass its root to bind. bind looks up
 * the four ids in a fixed order and either returns a binding around the LinearLayout root or
 * throws NullPointerException naming the first id missing.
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

public final class PushMsgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root, looked up by the linear_shp_lxbc_1 id and kept separate
   * from the root.
   */
  @NonNull
  public final LinearLayout linearShpLxbc1;

  @NonNull
  public final TextView textMainHomeItemZt;

  @NonNull
  public final TextView textPushTime;

  @NonNull
  public final TextView textPushTitle;

  private PushMsgListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearShpLxbc1, @NonNull TextView textMainHomeItemZt,
      @NonNull TextView textPushTime, @NonNull TextView textPushTitle) {
    this.rootView = rootView;
    this.linearShpLxbc1 = linearShpLxbc1;
    this.textMainHomeItemZt = textMainHomeItemZt;
    this.textPushTime = textPushTime;
    this.textPushTitle = textPushTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent is honoured by the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.push_msg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMsgListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is updated before each lookup, so it always names the view whose lookup failed. If
    // linear_shp_lxbc_1 and text_main_home_item_zt are found but text_push_time is not, the
    // message names text_push_time and text_push_title is never looked up.
    missingId: {
      id = R.id.linear_shp_lxbc_1;
      LinearLayout linearShpLxbc1 = ViewBindings.findChildViewById(rootView, id);
      if (linearShpLxbc1 == null) {
        break missingId;
      }

      id = R.id.text_main_home_item_zt;
      TextView textMainHomeItemZt = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeItemZt == null) {
        break missingId;
      }

      id = R.id.text_push_time;
      TextView textPushTime = ViewBindings.findChildViewById(rootView, id);
      if (textPushTime == null) {
        break missingId;
      }

      id = R.id.text_push_title;
      TextView textPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPushTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PushMsgListItemBinding((LinearLayout) rootView, linearShpLxbc1, textMainHomeItemZt,
          textPushTime, textPushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
