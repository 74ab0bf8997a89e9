/*
 * Inflates or wraps the include_verify_code layout and keeps typed references to its LinearLayout
 * root, a ClearEditText, a RelativeLayout and a TextView. Both inflate overloads pass the new root
 * to bind. bind looks up each child by id and builds the object only when all three are found;
 * otherwise it throws naming the first absent id. The references are final and set once in the
 * private constructor, so a binding always mirrors the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.ClearEditText;

/**
 * Use the {@link IncludeVerifyCodeBinding#inflate} factory methods to create instances
 * of this class.
 */
public final class IncludeVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editVerifyCode;

  @NonNull
  public final RelativeLayout rayVerifyCode;

  @NonNull
  public final TextView tvVerifyCode;

  private IncludeVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editVerifyCode, @NonNull RelativeLayout rayVerifyCode,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.editVerifyCode = editVerifyCode;
    this.rayVerifyCode = rayVerifyCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params resolved
    // against the parent while adding it stays under the attachToParent flag below. The parent
    // must be non-null when that flag is true, because addView is called on it.
    View root = inflater.inflate(R.layout.include_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if edit_verify_code exists but ray_verify_code does not, the message
    // names ray_verify_code.
    missingId: {
      id = R.id.edit_verify_code;
      ClearEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.ray_verify_code;
      RelativeLayout rayVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (rayVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new IncludeVerifyCodeBinding((LinearLayout) rootView, editVerifyCode, rayVerifyCode,
          tvVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
