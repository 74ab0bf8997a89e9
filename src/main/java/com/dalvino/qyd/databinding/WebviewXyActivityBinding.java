/*
 * Binds the webview_xy_activity layout: a LinearLayout root with a LoadingLayout, a TitleBar and a
 * WebView, all required. inflate inflates the layout, attaches it only on request, and passes the
 * top view to bind. bind checks loading_layout, mTitleBar and myWebView in that order and throws
 * naming the first one absent.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.LoadingLayout;

public final class WebviewXyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's own LoadingLayout widget, found by the loading_layout ID.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final WebView myWebView;

  private WebviewXyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull TitleBar mTitleBar,
      @NonNull WebView myWebView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.mTitleBar = mTitleBar;
    this.myWebView = myWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewXyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewXyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the addView below is the only attachment step,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_xy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewXyActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null result at any lookup breaks out at once, so a missing loading layout hides whether
    // the later two exist.
    missingId: {
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.myWebView;
      WebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WebviewXyActivityBinding((LinearLayout) rootView, loadingLayout, mTitleBar,
          myWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
