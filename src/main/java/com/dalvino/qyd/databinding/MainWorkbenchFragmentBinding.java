/*
 * Gives typed, direct references to the views of the main_workbench_fragment layout so callers
 * need no per-view lookups. Both inflate overloads end in bind, which looks up eleven required
 * child ids in a fixed order and stops at the first one missing by throwing NullPointerException
 * with its resource name. Only when every lookup succeeds is the binding built around the root,
 * which must be a RelativeLayout. The root stays private and is reached through getRoot.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

/**
 * Every public field is final and set once in the private constructor. They are non-null only
 * because bind never constructs the object while a lookup has failed.
 */
public final class MainWorkbenchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearMainHome2;

  @NonNull
  public final LinearLayout linearMainHome3;

  @NonNull
  public final LinearLayout linearMainHome4;

  @NonNull
  public final LinearLayout linearMainHomeYhpc;

  @NonNull
  public final TextView mainMyText1;

  @NonNull
  public final RelativeLayout myRelative;

  @NonNull
  public final RecyclerView recyclerWorkYhpczl;

  @NonNull
  public final TextView textMainWorkbenchFxsh;

  @NonNull
  public final TextView textMainWorkbenchJypx;

  @NonNull
  public final TextView textMainWorkbenchTzck;

  @NonNull
  public final TextView textMainWorkbenchWghfw;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MainWorkbenchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearMainHome2, @NonNull LinearLayout linearMainHome3,
      @NonNull LinearLayout linearMainHome4, @NonNull LinearLayout linearMainHomeYhpc,
      @NonNull TextView mainMyText1, @NonNull RelativeLayout myRelative,
      @NonNull RecyclerView recyclerWorkYhpczl, @NonNull TextView textMainWorkbenchFxsh,
      @NonNull TextView textMainWorkbenchJypx, @NonNull TextView textMainWorkbenchTzck,
      @NonNull TextView textMainWorkbenchWghfw) {
    this.rootView = rootView;
    this.linearMainHome2 = linearMainHome2;
    this.linearMainHome3 = linearMainHome3;
    this.linearMainHome4 = linearMainHome4;
    this.linearMainHomeYhpc = linearMainHomeYhpc;
    this.mainMyText1 = mainMyText1;
    this.myRelative = myRelative;
    this.recyclerWorkYhpczl = recyclerWorkYhpczl;
    this.textMainWorkbenchFxsh = textMainWorkbenchFxsh;
    this.textMainWorkbenchJypx = textMainWorkbenchJypx;
    this.textMainWorkbenchTzck = textMainWorkbenchTzck;
    this.textMainWorkbenchWghfw = textMainWorkbenchWghfw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // The explicit addView below attaches it, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_workbench_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWorkbenchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that failed. If
    // linear_main_home_2 and linear_main_home_3 are found but linear_main_home_4 is not, the third
    // break fires and the message names linear_main_home_4. A later missing view is never
    // reported.
    missingId: {
      id = R.id.linear_main_home_2;
      LinearLayout linearMainHome2 = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHome2 == null) {
        break missingId;
      }

      id = R.id.linear_main_home_3;
      LinearLayout linearMainHome3 = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHome3 == null) {
        break missingId;
      }

      id = R.id.linear_main_home_4;
      LinearLayout linearMainHome4 = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHome4 == null) {
        break missingId;
      }

      id = R.id.linear_main_home_yhpc;
      LinearLayout linearMainHomeYhpc = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHomeYhpc == null) {
        break missingId;
      }

      id = R.id.main_my_text_1;
      TextView mainMyText1 = ViewBindings.findChildViewById(rootView, id);
      if (mainMyText1 == null) {
        break missingId;
      }

      id = R.id.my_relative;
      RelativeLayout myRelative = ViewBindings.findChildViewById(rootView, id);
      if (myRelative == null) {
        break missingId;
      }

      id = R.id.recycler_work_yhpczl;
      RecyclerView recyclerWorkYhpczl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorkYhpczl == null) {
        break missingId;
      }

      id = R.id.text_main_workbench_fxsh;
      TextView textMainWorkbenchFxsh = ViewBindings.findChildViewById(rootView, id);
      if (textMainWorkbenchFxsh == null) {
        break missingId;
      }

      id = R.id.text_main_workbench_jypx;
      TextView textMainWorkbenchJypx = ViewBindings.findChildViewById(rootView, id);
      if (textMainWorkbenchJypx == null) {
        break missingId;
      }

      id = R.id.text_main_workbench_tzck;
      TextView textMainWorkbenchTzck = ViewBindings.findChildViewById(rootView, id);
      if (textMainWorkbenchTzck == null) {
        break missingId;
      }

      id = R.id.text_main_workbench_wghfw;
      TextView textMainWorkbenchWghfw = ViewBindings.findChildViewById(rootView, id);
      if (textMainWorkbenchWghfw == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The cast throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new MainWorkbenchFragmentBinding((RelativeLayout) rootView, linearMainHome2,
          linearMainHome3, linearMainHome4, linearMainHomeYhpc, mainMyText1, myRelative,
          recyclerWorkYhpczl, textMainWorkbenchFxsh, textMainWorkbenchJypx, textMainWorkbenchTzck,
          textMainWorkbenchWghfw);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
