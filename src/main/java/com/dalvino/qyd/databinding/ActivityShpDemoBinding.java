/*
 * Binds the activity_shp_demo layout to typed, final references for thirty-three child views plus
 * its FrameLayout root. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up each required id in a fixed order and builds the binding only when every
 * view is found. If a lookup comes back null, the search stops and a NullPointerException names
 * that id. bind can also wrap a hierarchy inflated elsewhere, as long as its root is a FrameLayout
 * and all ids are present. An instance holds only these references and never reassigns them.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.RecordMediaTextButton;
import com.dalvino.qyd.widget.StateButton;

/**
 * Instances can only come from bind, because the constructor is private. Every public field is
 * final and set once, so a caller that needs a new hierarchy must inflate or bind again rather
 * than swap views on an existing binding.
 */
public final class ActivityShpDemoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. getRoot's narrowed FrameLayout return type lets
   * callers use FrameLayout methods without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecordMediaTextButton btnAudio;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final RelativeLayout commonToolbar;

  @NonNull
  public final RelativeLayout commonToolbarBack;

  @NonNull
  public final TextView commonToolbarTitle;

  @NonNull
  public final EditText editShpYhmc;

  @NonNull
  public final EditText editShpYhms;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final RadioButton femalButtonId;

  @NonNull
  public final FrameLayout frameContext;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout linearContext;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar mTitleBarShp;

  @NonNull
  public final RadioButton maleButtonId;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RadioGroup radioGroupId;

  @NonNull
  public final RelativeLayout relativeShp;

  @NonNull
  public final RelativeLayout relativeShpSffk;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final NestedScrollView scrollviewContext;

  @NonNull
  public final Switch switchbuttonSffk;

  @NonNull
  public final Switch switchbuttonSfkf;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textAsr;

  @NonNull
  public final TextView textShpSffk;

  @NonNull
  public final TextView textShpSfkf;

  @NonNull
  public final TextView textShpSsgs;

  @NonNull
  public final TextView textShpYhlb;

  /**
   * Declared as plain View, so bind accepts a view of any class carrying the view_layout id, with
   * no type narrowing.
   */
  @NonNull
  public final View viewLayout;

  private ActivityShpDemoBinding(@NonNull FrameLayout rootView,
      @NonNull RecordMediaTextButton btnAudio, @NonNull StateButton btnSend,
      @NonNull RelativeLayout commonToolbar, @NonNull RelativeLayout commonToolbarBack,
      @NonNull TextView commonToolbarTitle, @NonNull EditText editShpYhmc,
      @NonNull EditText editShpYhms, @NonNull ImageView fab, @NonNull RadioButton femalButtonId,
      @NonNull FrameLayout frameContext, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio,
      @NonNull ImageView ivEmo, @NonNull LinearLayout linearChat,
      @NonNull LinearLayout linearContext, @NonNull LinearLayout llContent,
      @NonNull TitleBar mTitleBarShp, @NonNull RadioButton maleButtonId,
      @NonNull LinearLayout popLayout, @NonNull RadioGroup radioGroupId,
      @NonNull RelativeLayout relativeShp, @NonNull RelativeLayout relativeShpSffk,
      @NonNull RecyclerView rvChatList, @NonNull NestedScrollView scrollviewContext,
      @NonNull Switch switchbuttonSffk, @NonNull Switch switchbuttonSfkf, @NonNull TextView text1,
      @NonNull TextView textAsr, @NonNull TextView textShpSffk, @NonNull TextView textShpSfkf,
      @NonNull TextView textShpSsgs, @NonNull TextView textShpYhlb, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarTitle = commonToolbarTitle;
    this.editShpYhmc = editShpYhmc;
    this.editShpYhms = editShpYhms;
    this.fab = fab;
    this.femalButtonId = femalButtonId;
    this.frameContext = frameContext;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.linearChat = linearChat;
    this.linearContext = linearContext;
    this.llContent = llContent;
    this.mTitleBarShp = mTitleBarShp;
    this.maleButtonId = maleButtonId;
    this.popLayout = popLayout;
    this.radioGroupId = radioGroupId;
    this.relativeShp = relativeShp;
    this.relativeShpSffk = relativeShpSffk;
    this.rvChatList = rvChatList;
    this.scrollviewContext = scrollviewContext;
    this.switchbuttonSffk = switchbuttonSffk;
    this.switchbuttonSfkf = switchbuttonSfkf;
    this.text1 = text1;
    this.textAsr = textAsr;
    this.textShpSffk = textShpSffk;
    this.textShpSfkf = textShpSfkf;
    this.textShpSsgs = textShpSsgs;
    this.textShpYhlb = textShpYhlb;
    this.viewLayout = viewLayout;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a fresh inflation, so
   * repeated calls give one object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not resolved against
   * any container. Use the three-argument overload when the eventual parent is known.
   */
  @NonNull
  public static ActivityShpDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ActivityShpDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the inflater returns the layout's own
    // root rather than the parent. Passing parent still lets the inflater build layout params that
    // suit that container.
    View root = inflater.inflate(R.layout.activity_shp_demo, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root. bind needs that,
    // because it casts root to FrameLayout and searches below it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout that lacks one of the ids fails here with
    // nothing returned. Note that the view may already have been added to parent by then.
    return bind(root);
  }

  /**
   * Checks the whole hierarchy before anything is stored. All lookups run first, and the
   * FrameLayout cast happens only at construction. A root of another type with every id present
   * therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ActivityShpDemoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures. Any null lookup breaks out to the error
    // code after the block, while success returns from inside it. The throw is therefore reached
    // only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // absent. For example, if both btn_send and fab are missing, the search stops at btn_send
      // and fab is never looked up.
      id = R.id.btnAudio;
      RecordMediaTextButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      RelativeLayout commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.common_toolbar_back;
      RelativeLayout commonToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarBack == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title;
      TextView commonToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarTitle == null) {
        break missingId;
      }

      id = R.id.edit_shp_yhmc;
      EditText editShpYhmc = ViewBindings.findChildViewById(rootView, id);
      if (editShpYhmc == null) {
        break missingId;
      }

      id = R.id.edit_shp_yhms;
      EditText editShpYhms = ViewBindings.findChildViewById(rootView, id);
      if (editShpYhms == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.femalButtonId;
      RadioButton femalButtonId = ViewBindings.findChildViewById(rootView, id);
      if (femalButtonId == null) {
        break missingId;
      }

      id = R.id.frame_context;
      FrameLayout frameContext = ViewBindings.findChildViewById(rootView, id);
      if (frameContext == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.linear_chat;
      LinearLayout linearChat = ViewBindings.findChildViewById(rootView, id);
      if (linearChat == null) {
        break missingId;
      }

      id = R.id.linear_context;
      LinearLayout linearContext = ViewBindings.findChildViewById(rootView, id);
      if (linearContext == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This same mTitleBar_shp id is also looked up by the tab and lxbcxq bindings in this
      // package, each time as a TitleBar.
      id = R.id.mTitleBar_shp;
      TitleBar mTitleBarShp = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarShp == null) {
        break missingId;
      }

      id = R.id.maleButtonId;
      RadioButton maleButtonId = ViewBindings.findChildViewById(rootView, id);
      if (maleButtonId == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupId;
      RadioGroup radioGroupId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupId == null) {
        break missingId;
      }

      id = R.id.relative_shp;
      RelativeLayout relativeShp = ViewBindings.findChildViewById(rootView, id);
      if (relativeShp == null) {
        break missingId;
      }

      id = R.id.relative_shp_sffk;
      RelativeLayout relativeShpSffk = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpSffk == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.scrollview_context;
      NestedScrollView scrollviewContext = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContext == null) {
        break missingId;
      }

      id = R.id.switchbutton_sffk;
      Switch switchbuttonSffk = ViewBindings.findChildViewById(rootView, id);
      if (switchbuttonSffk == null) {
        break missingId;
      }

      id = R.id.switchbutton_sfkf;
      Switch switchbuttonSfkf = ViewBindings.findChildViewById(rootView, id);
      if (switchbuttonSfkf == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_asr;
      TextView textAsr = ViewBindings.findChildViewById(rootView, id);
      if (textAsr == null) {
        break missingId;
      }

      id = R.id.text_shp_sffk;
      TextView textShpSffk = ViewBindings.findChildViewById(rootView, id);
      if (textShpSffk == null) {
        break missingId;
      }

      id = R.id.text_shp_sfkf;
      TextView textShpSfkf = ViewBindings.findChildViewById(rootView, id);
      if (textShpSfkf == null) {
        break missingId;
      }

      id = R.id.text_shp_ssgs;
      TextView textShpSsgs = ViewBindings.findChildViewById(rootView, id);
      if (textShpSsgs == null) {
        break missingId;
      }

      id = R.id.text_shp_yhlb;
      TextView textShpYhlb = ViewBindings.findChildViewById(rootView, id);
      if (textShpYhlb == null) {
        break missingId;
      }

      // The last lookup; because viewLayout is a plain View, its result needs no specific class.
      id = R.id.view_layout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. Arguments must stay in the
      // constructor's parameter order. Many neighbouring parameters share a type, such as the five
      // TextViews near the end, so a swap would still compile but bind the wrong views.
      return new ActivityShpDemoBinding((FrameLayout) rootView, btnAudio, btnSend, commonToolbar,
          commonToolbarBack, commonToolbarTitle, editShpYhmc, editShpYhms, fab, femalButtonId,
          frameContext, ivAdd, ivAudio, ivEmo, linearChat, linearContext, llContent, mTitleBarShp,
          maleButtonId, popLayout, radioGroupId, relativeShp, relativeShpSffk, rvChatList,
          scrollviewContext, switchbuttonSffk, switchbuttonSfkf, text1, textAsr, textShpSffk,
          textShpSfkf, textShpSsgs, textShpYhlb, viewLayout);
    }
    // getResourceName turns the failing id into a package:id/entry string. For example, a missing
    // btn_send gives a message ending in ":id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
