/*
 * Wraps main_my_fragment, a layout with a RelativeLayout root and fourteen required children: six
 * RelativeLayouts, four TextViews, two ImageViews, a LinearLayout and a DragBezierView from the
 * app's own view package. inflate builds the tree and hands it to bind, which checks every child
 * by id. bind stops at the first absent child with a NullPointerException and otherwise passes all
 * fourteen views to the private constructor. Callers therefore receive either a fully populated
 * binding or an exception, never null fields.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.view.DragBezierView;

public final class MainMyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearList1;

  @NonNull
  public final TextView mainMyTextExit;

  @NonNull
  public final ImageView myImageIcon2;

  @NonNull
  public final RelativeLayout myRelative;

  @NonNull
  public final TextView myText1;

  @NonNull
  public final TextView myText3;

  @NonNull
  public final TextView myText4;

  @NonNull
  public final RelativeLayout relativeMainMyMsg;

  @NonNull
  public final RelativeLayout relativeMainMyQy;

  @NonNull
  public final RelativeLayout relativeMainMyXx;

  @NonNull
  public final RelativeLayout relativeMainMyYhxy;

  @NonNull
  public final RelativeLayout relativeMainMyYszc;

  /**
   * Typed as ImageView despite its text prefix, so it takes drawables, not strings.
   */
  @NonNull
  public final ImageView textJt;

  /**
   * The layout must declare DragBezierView or a subclass at text_red_num; any other view type
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DragBezierView textRedNum;

  /**
   * Private, so an instance exists only after bind has found all fourteen children.
   */
  private MainMyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearList1, @NonNull TextView mainMyTextExit,
      @NonNull ImageView myImageIcon2, @NonNull RelativeLayout myRelative,
      @NonNull TextView myText1, @NonNull TextView myText3, @NonNull TextView myText4,
      @NonNull RelativeLayout relativeMainMyMsg, @NonNull RelativeLayout relativeMainMyQy,
      @NonNull RelativeLayout relativeMainMyXx, @NonNull RelativeLayout relativeMainMyYhxy,
      @NonNull RelativeLayout relativeMainMyYszc, @NonNull ImageView textJt,
      @NonNull DragBezierView textRedNum) {
    this.rootView = rootView;
    this.linearList1 = linearList1;
    this.mainMyTextExit = mainMyTextExit;
    this.myImageIcon2 = myImageIcon2;
    this.myRelative = myRelative;
    this.myText1 = myText1;
    this.myText3 = myText3;
    this.myText4 = myText4;
    this.relativeMainMyMsg = relativeMainMyMsg;
    this.relativeMainMyQy = relativeMainMyQy;
    this.relativeMainMyXx = relativeMainMyXx;
    this.relativeMainMyYhxy = relativeMainMyYhxy;
    this.relativeMainMyYszc = relativeMainMyYszc;
    this.textJt = textJt;
    this.textRedNum = textRedNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind cast from its argument, the same object on every
    // call.
    return rootView;
  }

  @NonNull
  public static MainMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved into LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view when asked, so parent still shapes LayoutParams
    // while bind gets the fragment's own root; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.main_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if linear_list_1 through my_text_4 are all found but relative_main_my_msg is
    // missing, id is left as R.id.relative_main_my_msg, the last six lookups are skipped, and the
    // message names id/relative_main_my_msg.
    missingId: {
      id = R.id.linear_list_1;
      LinearLayout linearList1 = ViewBindings.findChildViewById(rootView, id);
      if (linearList1 == null) {
        break missingId;
      }

      id = R.id.main_my_text_exit;
      TextView mainMyTextExit = ViewBindings.findChildViewById(rootView, id);
      if (mainMyTextExit == null) {
        break missingId;
      }

      id = R.id.my_image_icon_2;
      ImageView myImageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (myImageIcon2 == null) {
        break missingId;
      }

      id = R.id.my_relative;
      RelativeLayout myRelative = ViewBindings.findChildViewById(rootView, id);
      if (myRelative == null) {
        break missingId;
      }

      id = R.id.my_text_1;
      TextView myText1 = ViewBindings.findChildViewById(rootView, id);
      if (myText1 == null) {
        break missingId;
      }

      id = R.id.my_text_3;
      TextView myText3 = ViewBindings.findChildViewById(rootView, id);
      if (myText3 == null) {
        break missingId;
      }

      id = R.id.my_text_4;
      TextView myText4 = ViewBindings.findChildViewById(rootView, id);
      if (myText4 == null) {
        break missingId;
      }

      id = R.id.relative_main_my_msg;
      RelativeLayout relativeMainMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (relativeMainMyMsg == null) {
        break missingId;
      }

      id = R.id.relative_main_my_qy;
      RelativeLayout relativeMainMyQy = ViewBindings.findChildViewById(rootView, id);
      if (relativeMainMyQy == null) {
        break missingId;
      }

      id = R.id.relative_main_my_xx;
      RelativeLayout relativeMainMyXx = ViewBindings.findChildViewById(rootView, id);
      if (relativeMainMyXx == null) {
        break missingId;
      }

      id = R.id.relative_main_my_yhxy;
      RelativeLayout relativeMainMyYhxy = ViewBindings.findChildViewById(rootView, id);
      if (relativeMainMyYhxy == null) {
        break missingId;
      }

      id = R.id.relative_main_my_yszc;
      RelativeLayout relativeMainMyYszc = ViewBindings.findChildViewById(rootView, id);
      if (relativeMainMyYszc == null) {
        break missingId;
      }

      id = R.id.text_jt;
      ImageView textJt = ViewBindings.findChildViewById(rootView, id);
      if (textJt == null) {
        break missingId;
      }

      id = R.id.text_red_num;
      DragBezierView textRedNum = ViewBindings.findChildViewById(rootView, id);
      if (textRedNum == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here even though every child lookup passed.
      return new MainMyFragmentBinding((RelativeLayout) rootView, linearList1, mainMyTextExit,
          myImageIcon2, myRelative, myText1, myText3, myText4, relativeMainMyMsg, relativeMainMyQy,
          relativeMainMyXx, relativeMainMyYhxy, relativeMainMyYszc, textJt, textRedNum);
    }
    // Converts the failing int id to its resource name, such as package:id/text_red_num, so the
    // exception shows which view is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
