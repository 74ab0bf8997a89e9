/*
 * Binds the fragment_scroll_layout layout, whose NestedScrollView root holds four custom views.
 * Three of them, VerticalScrollLayout, SmoothScrollLayout and VerticalScrollTextView, come from
 * this app's autoscrolllayout.widget package. TextSwitcherView comes from the separate com.ly
 * package. bind finds all four by id in a fixed order and constructs the object only when none is
 * missing.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.autoscrolllayout.widget.SmoothScrollLayout;
import com.dalvino.qyd.autoscrolllayout.widget.VerticalScrollLayout;
import com.dalvino.qyd.autoscrolllayout.widget.VerticalScrollTextView;
import com.ly.autoscrolllayout.widget.TextSwitcherView;

public final class FragmentScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from id scroll_layout. Its name differs from the id, so search for the id when changing
   * the layout.
   */
  @NonNull
  public final VerticalScrollLayout scrollLayout;

  @NonNull
  public final SmoothScrollLayout smoothScrollLayout;

  @NonNull
  public final TextSwitcherView textSwitcherView;

  /**
   * Bound from id v_text_view.
   */
  @NonNull
  public final VerticalScrollTextView vTextView;

  private FragmentScrollLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull VerticalScrollLayout scrollLayout, @NonNull SmoothScrollLayout smoothScrollLayout,
      @NonNull TextSwitcherView textSwitcherView, @NonNull VerticalScrollTextView vTextView) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    this.smoothScrollLayout = smoothScrollLayout;
    this.textSwitcherView = textSwitcherView;
    this.vTextView = vTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id below.
    int id;
    // The lookup order is scroll_layout, smoothScrollLayout, textSwitcherView, v_text_view. The
    // first absent id stops the search and is the only one reported.
    missingId: {
      id = R.id.scroll_layout;
      VerticalScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.smoothScrollLayout;
      SmoothScrollLayout smoothScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (smoothScrollLayout == null) {
        break missingId;
      }

      id = R.id.textSwitcherView;
      TextSwitcherView textSwitcherView = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcherView == null) {
        break missingId;
      }

      id = R.id.v_text_view;
      VerticalScrollTextView vTextView = ViewBindings.findChildViewById(rootView, id);
      if (vTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentScrollLayoutBinding((NestedScrollView) rootView, scrollLayout,
          smoothScrollLayout, textSwitcherView, vTextView);
    }
    // id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
