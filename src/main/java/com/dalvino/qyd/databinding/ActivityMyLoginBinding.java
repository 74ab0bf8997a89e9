/*
 * Binds the activity_my_login layout. inflate builds the view tree under a FrameLayout root, and
 * bind resolves seventeen child views by ID, among them a CheckBox, two EditTexts and a
 * CommonVerifyCode, storing them in public final fields. bind checks the IDs one after another and
 * stops at the first absent view, so a binding only exists when every field is set. Callers use
 * the fields to reach the views and getRoot() to obtain the tree to show.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.CommonVerifyCode;

public final class ActivityMyLoginBinding implements ViewBinding {
  /**
   * Kept apart from the child fields and exposed only through getRoot(). It is typed as
   * FrameLayout because bind casts the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below references a view inside rootView. They are final and assigned once,
   * so they keep pointing at the same views for the life of the binding, even if the tree is later
   * changed.
   */
  @NonNull
  public final CheckBox cbDisplayPassword;

  @NonNull
  public final EditText myEditText4;

  @NonNull
  public final EditText myEditText5;

  @NonNull
  public final ImageView myImageBg;

  @NonNull
  public final ImageView myImageIcon1;

  @NonNull
  public final LinearLayout myLinear4;

  @NonNull
  public final LinearLayout myLinear5;

  @NonNull
  public final TextView myLoginQihuan;

  @NonNull
  public final CommonVerifyCode myLoginVerifyCode;

  @NonNull
  public final RelativeLayout myPassword;

  @NonNull
  public final RelativeLayout myRelative5;

  @NonNull
  public final TextView myText2;

  @NonNull
  public final TextView myText3;

  @NonNull
  public final TextView myText6;

  @NonNull
  public final TextView myText7;

  @NonNull
  public final TextView myText8;

  @NonNull
  public final TextView myText9;

  /**
   * Only bind calls this, after every lookup returned non-null, so the parameter order here must
   * match the call in bind exactly. Several arguments share a type, so a swap would still compile.
   */
  private ActivityMyLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbDisplayPassword, @NonNull EditText myEditText4,
      @NonNull EditText myEditText5, @NonNull ImageView myImageBg, @NonNull ImageView myImageIcon1,
      @NonNull LinearLayout myLinear4, @NonNull LinearLayout myLinear5,
      @NonNull TextView myLoginQihuan, @NonNull CommonVerifyCode myLoginVerifyCode,
      @NonNull RelativeLayout myPassword, @NonNull RelativeLayout myRelative5,
      @NonNull TextView myText2, @NonNull TextView myText3, @NonNull TextView myText6,
      @NonNull TextView myText7, @NonNull TextView myText8, @NonNull TextView myText9) {
    this.rootView = rootView;
    this.cbDisplayPassword = cbDisplayPassword;
    this.myEditText4 = myEditText4;
    this.myEditText5 = myEditText5;
    this.myImageBg = myImageBg;
    this.myImageIcon1 = myImageIcon1;
    this.myLinear4 = myLinear4;
    this.myLinear5 = myLinear5;
    this.myLoginQihuan = myLoginQihuan;
    this.myLoginVerifyCode = myLoginVerifyCode;
    this.myPassword = myPassword;
    this.myRelative5 = myRelative5;
    this.myText2 = myText2;
    this.myText3 = myText3;
    this.myText6 = myText6;
    this.myText7 = myText7;
    this.myText8 = myText8;
    this.myText9 = myText9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent itself when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A labeled block: any failed lookup breaks out past the return, so control falls to the throw
    // below with id naming the view that was missing.
    missingId: {
      id = R.id.cbDisplayPassword;
      CheckBox cbDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbDisplayPassword == null) {
        break missingId;
      }

      // The my_editText_*, my_text_* and several other R.id constants are also looked up by the
      // other bindings in this package. Each search stays inside this rootView, so matches from
      // another layout never mix in.
      id = R.id.my_editText_4;
      EditText myEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (myEditText4 == null) {
        break missingId;
      }

      id = R.id.my_editText_5;
      EditText myEditText5 = ViewBindings.findChildViewById(rootView, id);
      if (myEditText5 == null) {
        break missingId;
      }

      id = R.id.my_image_bg;
      ImageView myImageBg = ViewBindings.findChildViewById(rootView, id);
      if (myImageBg == null) {
        break missingId;
      }

      id = R.id.my_image_icon_1;
      ImageView myImageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (myImageIcon1 == null) {
        break missingId;
      }

      id = R.id.my_linear_4;
      LinearLayout myLinear4 = ViewBindings.findChildViewById(rootView, id);
      if (myLinear4 == null) {
        break missingId;
      }

      id = R.id.my_linear_5;
      LinearLayout myLinear5 = ViewBindings.findChildViewById(rootView, id);
      if (myLinear5 == null) {
        break missingId;
      }

      id = R.id.my_login_qihuan;
      TextView myLoginQihuan = ViewBindings.findChildViewById(rootView, id);
      if (myLoginQihuan == null) {
        break missingId;
      }

      id = R.id.my_login_verify_code;
      CommonVerifyCode myLoginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (myLoginVerifyCode == null) {
        break missingId;
      }

      id = R.id.my_password;
      RelativeLayout myPassword = ViewBindings.findChildViewById(rootView, id);
      if (myPassword == null) {
        break missingId;
      }

      id = R.id.my_relative_5;
      RelativeLayout myRelative5 = ViewBindings.findChildViewById(rootView, id);
      if (myRelative5 == null) {
        break missingId;
      }

      id = R.id.my_text_2;
      TextView myText2 = ViewBindings.findChildViewById(rootView, id);
      if (myText2 == null) {
        break missingId;
      }

      id = R.id.my_text_3;
      TextView myText3 = ViewBindings.findChildViewById(rootView, id);
      if (myText3 == null) {
        break missingId;
      }

      id = R.id.my_text_6;
      TextView myText6 = ViewBindings.findChildViewById(rootView, id);
      if (myText6 == null) {
        break missingId;
      }

      id = R.id.my_text_7;
      TextView myText7 = ViewBindings.findChildViewById(rootView, id);
      if (myText7 == null) {
        break missingId;
      }

      id = R.id.my_text_8;
      TextView myText8 = ViewBindings.findChildViewById(rootView, id);
      if (myText8 == null) {
        break missingId;
      }

      id = R.id.my_text_9;
      TextView myText9 = ViewBindings.findChildViewById(rootView, id);
      if (myText9 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type would throw
      // ClassCastException here, after all lookups passed.
      return new ActivityMyLoginBinding((FrameLayout) rootView, cbDisplayPassword, myEditText4,
          myEditText5, myImageBg, myImageIcon1, myLinear4, myLinear5, myLoginQihuan,
          myLoginVerifyCode, myPassword, myRelative5, myText2, myText3, myText6, myText7, myText8,
          myText9);
    }
    // Example: if my_text_6 is absent, the checks for cbDisplayPassword through my_text_3 pass,
    // and id is R.id.my_text_6. The message then ends with its full resource name in
    // package:type/entry form, and my_text_7 to my_text_9 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
