/*
 * Wraps the main_home_message_notification_item_layout layout, whose root is a FrameLayout, and
 * holds its six required children: one RelativeLayout, two ImageViews and three TextViews. The
 * inflate overloads build the tree and delegate to bind, which finds the children by id in order.
 * The private constructor runs only when all six are present. Otherwise bind throws a
 * NullPointerException carrying the name of the first absent id, so it never returns a partly
 * filled binding.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class MainHomeMessageNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a RelativeLayout even though its name starts with image, so it is a container of other
   * views, not an ImageView.
   */
  @NonNull
  public final RelativeLayout imageMainHomeMessageNotification1;

  @NonNull
  public final ImageView imageMainHomeMessageNotificationItem2;

  @NonNull
  public final ImageView imageMainHomeMessageNotificationItem3;

  @NonNull
  public final TextView textMainHomeMessageNotificationItem4;

  @NonNull
  public final TextView textMainHomeMessageNotificationItem5;

  @NonNull
  public final TextView textMainHomeMessageNotificationItem6;

  /**
   * Reachable only from bind, which guarantees that each argument is non-null.
   */
  private MainHomeMessageNotificationItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout imageMainHomeMessageNotification1,
      @NonNull ImageView imageMainHomeMessageNotificationItem2,
      @NonNull ImageView imageMainHomeMessageNotificationItem3,
      @NonNull TextView textMainHomeMessageNotificationItem4,
      @NonNull TextView textMainHomeMessageNotificationItem5,
      @NonNull TextView textMainHomeMessageNotificationItem6) {
    this.rootView = rootView;
    this.imageMainHomeMessageNotification1 = imageMainHomeMessageNotification1;
    this.imageMainHomeMessageNotificationItem2 = imageMainHomeMessageNotificationItem2;
    this.imageMainHomeMessageNotificationItem3 = imageMainHomeMessageNotificationItem3;
    this.textMainHomeMessageNotificationItem4 = textMainHomeMessageNotificationItem4;
    this.textMainHomeMessageNotificationItem5 = textMainHomeMessageNotificationItem5;
    this.textMainHomeMessageNotificationItem6 = textMainHomeMessageNotificationItem6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from its argument, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static MainHomeMessageNotificationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeMessageNotificationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView afterwards keeps bind working on the
    // inflated root rather than on parent, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_message_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeMessageNotificationItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the first three views are found but text_main_home_message_notification_item_4
    // is not, id holds that id, items 5 and 6 are never looked up, and the message names
    // id/text_main_home_message_notification_item_4.
    missingId: {
      id = R.id.image_main_home_message_notification_1;
      RelativeLayout imageMainHomeMessageNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (imageMainHomeMessageNotification1 == null) {
        break missingId;
      }

      id = R.id.image_main_home_message_notification_item_2;
      ImageView imageMainHomeMessageNotificationItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMainHomeMessageNotificationItem2 == null) {
        break missingId;
      }

      id = R.id.image_main_home_message_notification_item_3;
      ImageView imageMainHomeMessageNotificationItem3 = ViewBindings.findChildViewById(rootView, id);
      if (imageMainHomeMessageNotificationItem3 == null) {
        break missingId;
      }

      id = R.id.text_main_home_message_notification_item_4;
      TextView textMainHomeMessageNotificationItem4 = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeMessageNotificationItem4 == null) {
        break missingId;
      }

      id = R.id.text_main_home_message_notification_item_5;
      TextView textMainHomeMessageNotificationItem5 = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeMessageNotificationItem5 == null) {
        break missingId;
      }

      id = R.id.text_main_home_message_notification_item_6;
      TextView textMainHomeMessageNotificationItem6 = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeMessageNotificationItem6 == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; otherwise this cast throws ClassCastException after
      // all six lookups have passed.
      return new MainHomeMessageNotificationItemLayoutBinding((FrameLayout) rootView,
          imageMainHomeMessageNotification1, imageMainHomeMessageNotificationItem2,
          imageMainHomeMessageNotificationItem3, textMainHomeMessageNotificationItem4,
          textMainHomeMessageNotificationItem5, textMainHomeMessageNotificationItem6);
    }
    // Uses the view's own Resources to turn the failing int id into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
