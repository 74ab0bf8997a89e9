/*
 * Inflates or wraps the main_home_fragment_header layout and exposes its LinearLayout root plus
 * seven required child views as final fields. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and either builds an instance or throws. The constructor is
 * private and only bind calls it, so every instance holds non-null references to all seven views
 * and callers need no null checks.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class MainHomeFragmentHeaderBinding implements ViewBinding {
  /**
   * This is the same object bind received; bind casts it to LinearLayout, so a layout whose root
   * is another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMainHomeKjgl;

  @NonNull
  public final LinearLayout linearMainHomeYhpc;

  @NonNull
  public final RecyclerView recyclerHomeKjgn;

  @NonNull
  public final TextView textCeshi;

  @NonNull
  public final TextView textMainHomeDclyhGs;

  @NonNull
  public final TextView textMainHomeFragmentJyb;

  @NonNull
  public final TextView textMainHomeFragmentSpjc;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to create an instance.
   */
  private MainHomeFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearMainHomeKjgl, @NonNull LinearLayout linearMainHomeYhpc,
      @NonNull RecyclerView recyclerHomeKjgn, @NonNull TextView textCeshi,
      @NonNull TextView textMainHomeDclyhGs, @NonNull TextView textMainHomeFragmentJyb,
      @NonNull TextView textMainHomeFragmentSpjc) {
    this.rootView = rootView;
    this.linearMainHomeKjgl = linearMainHomeKjgl;
    this.linearMainHomeYhpc = linearMainHomeYhpc;
    this.recyclerHomeKjgn = recyclerHomeKjgn;
    this.textCeshi = textCeshi;
    this.textMainHomeDclyhGs = textMainHomeDclyhGs;
    this.textMainHomeFragmentJyb = textMainHomeFragmentJyb;
    this.textMainHomeFragmentSpjc = textMainHomeFragmentSpjc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_ attributes into
    // LayoutParams, so they only take effect once some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so parent still supplies
    // LayoutParams while bind receives root rather than parent; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_home_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if linear_main_home_kjgl is found but linear_main_home_yhpc is not, id stays
    // R.id.linear_main_home_yhpc, the five later lookups never run, and the message ends in
    // id/linear_main_home_yhpc.
    missingId: {
      id = R.id.linear_main_home_kjgl;
      LinearLayout linearMainHomeKjgl = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHomeKjgl == null) {
        break missingId;
      }

      id = R.id.linear_main_home_yhpc;
      LinearLayout linearMainHomeYhpc = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHomeYhpc == null) {
        break missingId;
      }

      id = R.id.recycler_home_kjgn;
      RecyclerView recyclerHomeKjgn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHomeKjgn == null) {
        break missingId;
      }

      id = R.id.text_ceshi;
      TextView textCeshi = ViewBindings.findChildViewById(rootView, id);
      if (textCeshi == null) {
        break missingId;
      }

      id = R.id.text_main_home_dclyh_gs;
      TextView textMainHomeDclyhGs = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeDclyhGs == null) {
        break missingId;
      }

      id = R.id.text_main_home_fragment_jyb;
      TextView textMainHomeFragmentJyb = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeFragmentJyb == null) {
        break missingId;
      }

      id = R.id.text_main_home_fragment_spjc;
      TextView textMainHomeFragmentSpjc = ViewBindings.findChildViewById(rootView, id);
      if (textMainHomeFragmentSpjc == null) {
        break missingId;
      }

      return new MainHomeFragmentHeaderBinding((LinearLayout) rootView, linearMainHomeKjgl,
          linearMainHomeYhpc, recyclerHomeKjgn, textCeshi, textMainHomeDclyhGs,
          textMainHomeFragmentJyb, textMainHomeFragmentSpjc);
    }
    // Resolves the int id to a name of the form package:id/entry, so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
