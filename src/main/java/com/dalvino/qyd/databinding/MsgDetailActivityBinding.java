/*
 * Gives typed access to the title bar, web view and linear container of the msg_detail_activity
 * layout. bind checks the three ids in order and throws NullPointerException naming the first one
 * absent. Otherwise it wraps the RelativeLayout root, which callers reach through getRoot.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class MsgDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TitleBar from the imported com.hjq.bar library, so callers use it without a cast.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final WebView myWebView;

  @NonNull
  public final LinearLayout refreshLayout;

  private MsgDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull WebView myWebView, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.myWebView = myWebView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // If mTitleBar is found but myWebView is not, id still holds R.id.myWebView when the block is
    // left. The message then names myWebView, and refreshLayout is never looked up.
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

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new MsgDetailActivityBinding((RelativeLayout) rootView, mTitleBar, myWebView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
