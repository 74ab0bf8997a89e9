/*
 * Binds the webview_all_activity layout: a LinearLayout root holding a TitleBar, a WebView and a
 * ProgressBar, each required. inflate inflates the layout and, if asked, attaches it before
 * handing the top view to bind. bind checks the three IDs in title bar, web view, progress bar
 * order.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class WebviewAllActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the mTitleBar ID before the web view and progress bar.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final WebView myWebView;

  @NonNull
  public final ProgressBar progressBar;

  private WebviewAllActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull WebView myWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.myWebView = myWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent, if any, only supplies layout parameters; attaching
    // is a separate addView step.
    View root = inflater.inflate(R.layout.webview_all_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewAllActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first lookup to return null breaks out, so later IDs are not checked; if both the web
    // view and progress bar were missing, only myWebView would be reported.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new WebviewAllActivityBinding((LinearLayout) rootView, mTitleBar, myWebView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
