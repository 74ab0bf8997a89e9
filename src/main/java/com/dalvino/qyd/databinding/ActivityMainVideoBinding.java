/*
 * Gives typed access to three TextViews and a TitleBar of the activity_main_video layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks them up in the
 * order button_demo, button_jc, button_kq, mTitleBar and creates the instance only when all four
 * exist. The fields are final and are set once by the private constructor.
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

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityMainVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so any TextView subclass at button_demo passes the cast in bind.
   */
  @NonNull
  public final TextView buttonDemo;

  @NonNull
  public final TextView buttonJc;

  @NonNull
  public final TextView buttonKq;

  @NonNull
  public final TitleBar mTitleBar;

  private ActivityMainVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonDemo,
      @NonNull TextView buttonJc, @NonNull TextView buttonKq, @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.buttonDemo = buttonDemo;
    this.buttonJc = buttonJc;
    this.buttonKq = buttonKq;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView below, so the layout's root is returned and not the
    // parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.button_demo;
      TextView buttonDemo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDemo == null) {
        break missingId;
      }

      // Reached only when button_demo exists. If button_jc is missing, id holds it and the message
      // names button_jc.
      id = R.id.button_jc;
      TextView buttonJc = ViewBindings.findChildViewById(rootView, id);
      if (buttonJc == null) {
        break missingId;
      }

      id = R.id.button_kq;
      TextView buttonKq = ViewBindings.findChildViewById(rootView, id);
      if (buttonKq == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, after all four views are found.
      return new ActivityMainVideoBinding((LinearLayout) rootView, buttonDemo, buttonJc, buttonKq,
          mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
