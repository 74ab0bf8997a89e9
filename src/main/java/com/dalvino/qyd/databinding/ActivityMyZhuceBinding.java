/*
 * Binds the activity_my_zhuce layout. inflate builds the view tree under a FrameLayout root, and
 * bind resolves fifteen child views by ID, including two EditTexts and a CommonVerifyCode, into
 * public final fields. Its field set shares most IDs with the other bindings in this package, but
 * each binding searches only its own root. bind either returns a binding with every field set or
 * throws naming the first missing ID.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.CommonVerifyCode;

public final class ActivityMyZhuceBinding implements ViewBinding {
  /**
   * The layout's root, cast by bind and returned unchanged by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and assigned once in the constructor. Like the other public fields, it references a view
   * inside rootView that was found at bind time.
   */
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
  public final LinearLayout myLinear6;

  @NonNull
  public final TextView myLoginQihuan;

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

  @NonNull
  public final CommonVerifyCode verifyCode;

  /**
   * Private and reached only from bind once all fifteen lookups are non-null. The parameter order
   * must track the argument list in bind, because same-typed neighbours such as the TextViews
   * would swap silently.
   */
  private ActivityMyZhuceBinding(@NonNull FrameLayout rootView, @NonNull EditText myEditText4,
      @NonNull EditText myEditText5, @NonNull ImageView myImageBg, @NonNull ImageView myImageIcon1,
      @NonNull LinearLayout myLinear4, @NonNull LinearLayout myLinear5,
      @NonNull LinearLayout myLinear6, @NonNull TextView myLoginQihuan, @NonNull TextView myText2,
      @NonNull TextView myText3, @NonNull TextView myText6, @NonNull TextView myText7,
      @NonNull TextView myText8, @NonNull TextView myText9, @NonNull CommonVerifyCode verifyCode) {
    this.rootView = rootView;
    this.myEditText4 = myEditText4;
    this.myEditText5 = myEditText5;
    this.myImageBg = myImageBg;
    this.myImageIcon1 = myImageIcon1;
    this.myLinear4 = myLinear4;
    this.myLinear5 = myLinear5;
    this.myLinear6 = myLinear6;
    this.myLoginQihuan = myLoginQihuan;
    this.myText2 = myText2;
    this.myText3 = myText3;
    this.myText6 = myText6;
    this.myText7 = myText7;
    this.myText8 = myText8;
    this.myText9 = myText9;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyZhuceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyZhuceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_my_zhuce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyZhuceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed check breaks to the statement after this block, so the return is reached only
    // when none of the fifteen lookups came back null.
    missingId: {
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

      id = R.id.my_linear_6;
      LinearLayout myLinear6 = ViewBindings.findChildViewById(rootView, id);
      if (myLinear6 == null) {
        break missingId;
      }

      // my_login_qihuan is resolved here as in the activity_my_login binding. This layout also
      // carries my_linear_6 but has no CheckBox or password container lookups.
      id = R.id.my_login_qihuan;
      TextView myLoginQihuan = ViewBindings.findChildViewById(rootView, id);
      if (myLoginQihuan == null) {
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

      id = R.id.verify_code;
      CommonVerifyCode verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, the type getRoot() returns.
      return new ActivityMyZhuceBinding((FrameLayout) rootView, myEditText4, myEditText5,
          myImageBg, myImageIcon1, myLinear4, myLinear5, myLinear6, myLoginQihuan, myText2, myText3,
          myText6, myText7, myText8, myText9, verifyCode);
    }
    // Example: if my_linear_6 is missing, the six earlier lookups succeed and id is
    // R.id.my_linear_6. The exception message ends with that ID's full resource name, and the
    // lookups from my_login_qihuan onward are not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
