/*
 * Gives typed access to the three TextViews of the activity_listenterprise_item layout under a
 * LinearLayout root. Both inflate overloads build the tree and hand it to bind. bind looks each
 * view up by ID and, only when all three are found, creates the instance through the private
 * constructor. The fields never change after that.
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

public final class ActivityListenterpriseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textListenterpriseItemDefaultItem;

  @NonNull
  public final TextView textListenterpriseItemDiscriptionItem;

  @NonNull
  public final TextView textListenterpriseItemSetItem;

  private ActivityListenterpriseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textListenterpriseItemDefaultItem,
      @NonNull TextView textListenterpriseItemDiscriptionItem,
      @NonNull TextView textListenterpriseItemSetItem) {
    this.rootView = rootView;
    this.textListenterpriseItemDefaultItem = textListenterpriseItemDefaultItem;
    this.textListenterpriseItemDiscriptionItem = textListenterpriseItemDiscriptionItem;
    this.textListenterpriseItemSetItem = textListenterpriseItemSetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenterpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenterpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is passed only so the root gets layout params from
    // it, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_listenterprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenterpriseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If the
    // description TextView is absent, the error names text_listenterprise_item_discription_item
    // and the set item is never searched.
    missingId: {
      id = R.id.text_listenterprise_item_default_item;
      TextView textListenterpriseItemDefaultItem = ViewBindings.findChildViewById(rootView, id);
      if (textListenterpriseItemDefaultItem == null) {
        break missingId;
      }

      id = R.id.text_listenterprise_item_discription_item;
      TextView textListenterpriseItemDiscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (textListenterpriseItemDiscriptionItem == null) {
        break missingId;
      }

      id = R.id.text_listenterprise_item_set_item;
      TextView textListenterpriseItemSetItem = ViewBindings.findChildViewById(rootView, id);
      if (textListenterpriseItemSetItem == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout,
      // with all three views present, throws ClassCastException.
      return new ActivityListenterpriseItemBinding((LinearLayout) rootView,
          textListenterpriseItemDefaultItem, textListenterpriseItemDiscriptionItem,
          textListenterpriseItemSetItem);
    }
    // getResourceName turns the int ID into its readable name, for example
    // package:id/text_listenterprise_item_set_item, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
