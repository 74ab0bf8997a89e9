/*
 * Binds activity_yhtz_cl_item_layout, giving callers an image, two LinearLayouts, three text views
 * and three plain View fields under a LinearLayout root. bind requires all nine children and
 * checks them in declaration order, throwing with the name of the first one absent. The plain View
 * fields are looked up with type View, so any view class with those ids satisfies them. Either
 * inflate overload creates the view and passes it to bind.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityYhtzClItemLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout itself, distinct from linear1 and linear12, which are looked up as
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageYhtzClMz;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final TextView textYhtzClMz;

  @NonNull
  public final TextView textYhtzClSj;

  @NonNull
  public final TextView textYhtzClYhdj;

  /**
   * Typed as plain View, so the lookup for it places no requirement on its class.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewY2;

  private ActivityYhtzClItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageYhtzClMz, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear12, @NonNull TextView textYhtzClMz, @NonNull TextView textYhtzClSj,
      @NonNull TextView textYhtzClYhdj, @NonNull View viewLine1, @NonNull View viewLine3,
      @NonNull View viewY2) {
    this.rootView = rootView;
    this.imageYhtzClMz = imageYhtzClMz;
    this.linear1 = linear1;
    this.linear12 = linear12;
    this.textYhtzClMz = textYhtzClMz;
    this.textYhtzClSj = textYhtzClSj;
    this.textYhtzClYhdj = textYhtzClYhdj;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewY2 = viewY2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhtzClItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhtzClItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here. The view joins it through
    // addView below only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_yhtz_cl_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhtzClItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if view_line_3 and view_y_2 are both absent, the first seven lookups pass, the
    // eighth breaks with id set to view_line_3, and that is the name in the exception.
    missingId: {
      id = R.id.image_yhtz_cl_mz;
      ImageView imageYhtzClMz = ViewBindings.findChildViewById(rootView, id);
      if (imageYhtzClMz == null) {
        break missingId;
      }

      id = R.id.linear_1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_12;
      LinearLayout linear12 = ViewBindings.findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.text_yhtz_cl_mz;
      TextView textYhtzClMz = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzClMz == null) {
        break missingId;
      }

      id = R.id.text_yhtz_cl_sj;
      TextView textYhtzClSj = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzClSj == null) {
        break missingId;
      }

      id = R.id.text_yhtz_cl_yhdj;
      TextView textYhtzClYhdj = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzClYhdj == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_y_2;
      View viewY2 = ViewBindings.findChildViewById(rootView, id);
      if (viewY2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout; all nine views
      // are non-null by this point.
      return new ActivityYhtzClItemLayoutBinding((LinearLayout) rootView, imageYhtzClMz, linear1,
          linear12, textYhtzClMz, textYhtzClSj, textYhtzClYhdj, viewLine1, viewLine3, viewY2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
