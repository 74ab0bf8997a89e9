/*
 * Binds the views of the activity_shp layout to typed fields, so callers reach each view without
 * looking it up by id. Either inflate method builds the view tree and passes its root to bind.
 * Bind finds each required child by id and, only if all of them are present, builds one immutable
 * instance that holds them all. If any lookup fails, bind throws before any instance exists.
 * Callers usually inflate first, then pass getRoot() to setContentView or a parent, then use the
 * public fields.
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
 * Holds one public final reference for each of the 41 views bind looks up, plus the root. All of
 * them are set once in the constructor and never change, so a caller can cache the binding for as
 * long as the view tree lives.
 */
public final class ActivityShpBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed FrameLayout because bind casts the view
   * it receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The widget types here are fixed at compile time. If the layout declares a different class for
   * this id, the typed assignment in bind fails with a ClassCastException rather than returning
   * null.
   */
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
  public final EditText editShpZgyq;

  @NonNull
  public final EditText editTextShpFk;

  @NonNull
  public final EditText editTextShpKf;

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

  /**
   * TitleBar comes from the com.hjq.bar library. Its field name drops the underscore of the id
   * mTitleBar_shp and capitalises the next letter, as every other field does.
   */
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
  public final RelativeLayout relativeShpSfkf;

  /**
   * Only the RecyclerView instance is bound here. Nothing in this class sets an adapter or a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final NestedScrollView scrollviewContext;

  /**
   * This and switchbuttonSfkf are android.widget.Switch, not an AndroidX switch, so only the
   * framework Switch API applies without a cast.
   */
  @NonNull
  public final Switch switchbuttonSffk;

  @NonNull
  public final Switch switchbuttonSfkf;

  /**
   * Named text1 because the id text_1 loses its underscore when turned into a field name.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textAsr;

  @NonNull
  public final TextView textShpPcrq;

  @NonNull
  public final TextView textShpSffk;

  @NonNull
  public final TextView textShpSfkf;

  @NonNull
  public final TextView textShpSsgs;

  @NonNull
  public final TextView textShpXmfbs;

  @NonNull
  public final TextView textShpYhlb;

  @NonNull
  public final TextView textShpZgqx;

  @NonNull
  public final TextView textShpZgr;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View viewLayout;

  private ActivityShpBinding(@NonNull FrameLayout rootView, @NonNull RecordMediaTextButton btnAudio,
      @NonNull StateButton btnSend, @NonNull RelativeLayout commonToolbar,
      @NonNull RelativeLayout commonToolbarBack, @NonNull TextView commonToolbarTitle,
      @NonNull EditText editShpYhmc, @NonNull EditText editShpYhms, @NonNull EditText editShpZgyq,
      @NonNull EditText editTextShpFk, @NonNull EditText editTextShpKf, @NonNull ImageView fab,
      @NonNull RadioButton femalButtonId, @NonNull FrameLayout frameContext,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAudio, @NonNull ImageView ivEmo,
      @NonNull LinearLayout linearChat, @NonNull LinearLayout linearContext,
      @NonNull LinearLayout llContent, @NonNull TitleBar mTitleBarShp,
      @NonNull RadioButton maleButtonId, @NonNull LinearLayout popLayout,
      @NonNull RadioGroup radioGroupId, @NonNull RelativeLayout relativeShp,
      @NonNull RelativeLayout relativeShpSffk, @NonNull RelativeLayout relativeShpSfkf,
      @NonNull RecyclerView rvChatList, @NonNull NestedScrollView scrollviewContext,
      @NonNull Switch switchbuttonSffk, @NonNull Switch switchbuttonSfkf, @NonNull TextView text1,
      @NonNull TextView textAsr, @NonNull TextView textShpPcrq, @NonNull TextView textShpSffk,
      @NonNull TextView textShpSfkf, @NonNull TextView textShpSsgs, @NonNull TextView textShpXmfbs,
      @NonNull TextView textShpYhlb, @NonNull TextView textShpZgqx, @NonNull TextView textShpZgr,
      @NonNull View viewLayout) {
    // Plain field assignment in the same order as the parameters. The arguments must be passed in
    // exactly this order, since many neighbouring parameters share a type and a swap would still
    // compile.
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarTitle = commonToolbarTitle;
    this.editShpYhmc = editShpYhmc;
    this.editShpYhms = editShpYhms;
    this.editShpZgyq = editShpZgyq;
    this.editTextShpFk = editTextShpFk;
    this.editTextShpKf = editTextShpKf;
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
    this.relativeShpSfkf = relativeShpSfkf;
    this.rvChatList = rvChatList;
    this.scrollviewContext = scrollviewContext;
    this.switchbuttonSffk = switchbuttonSffk;
    this.switchbuttonSfkf = switchbuttonSfkf;
    this.text1 = text1;
    this.textAsr = textAsr;
    this.textShpPcrq = textShpPcrq;
    this.textShpSffk = textShpSffk;
    this.textShpSfkf = textShpSfkf;
    this.textShpSsgs = textShpSsgs;
    this.textShpXmfbs = textShpXmfbs;
    this.textShpYhlb = textShpYhlb;
    this.textShpZgqx = textShpZgqx;
    this.textShpZgr = textShpZgr;
    this.viewLayout = viewLayout;
  }

  /**
   * Returns the outermost view of the inflated layout, not any of the fields. Pass this to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then has no parent to build layout
   * params from, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static ActivityShpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by LayoutInflater to build layout params for the root. If
   * attachToParent is true, parent must not be null, because it is dereferenced at addView.
   */
  @NonNull
  public static ActivityShpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. With attach true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_shp, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, which does all the lookups and any failure reporting.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate. The tree needs every id below
   * present beneath rootView, and rootView itself must be a FrameLayout for the cast when the
   * instance is built.
   */
  @NonNull
  public static ActivityShpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Labelled block: each break leaves it and skips the return, so control falls through to the
    // throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnAudio;
      // ViewBindings.findChildViewById returns null when no view with this id is found under
      // rootView. The result is assigned to the declared widget type without an explicit cast.
      RecordMediaTextButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and that order decides which id is reported. For example, if
      // both fab and text_1 are absent, the message names fab, because fab is checked first and
      // the break skips every later lookup.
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

      id = R.id.edit_shp_zgyq;
      EditText editShpZgyq = ViewBindings.findChildViewById(rootView, id);
      if (editShpZgyq == null) {
        break missingId;
      }

      id = R.id.edit_text_shp_fk;
      EditText editTextShpFk = ViewBindings.findChildViewById(rootView, id);
      if (editTextShpFk == null) {
        break missingId;
      }

      id = R.id.edit_text_shp_kf;
      EditText editTextShpKf = ViewBindings.findChildViewById(rootView, id);
      if (editTextShpKf == null) {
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

      // The id mTitleBar_shp mixes camel case and an underscore. The message on failure uses the
      // id as written in resources, not the field name mTitleBarShp.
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

      id = R.id.relative_shp_sfkf;
      RelativeLayout relativeShpSfkf = ViewBindings.findChildViewById(rootView, id);
      if (relativeShpSfkf == null) {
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

      id = R.id.text_shp_pcrq;
      TextView textShpPcrq = ViewBindings.findChildViewById(rootView, id);
      if (textShpPcrq == null) {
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

      id = R.id.text_shp_xmfbs;
      TextView textShpXmfbs = ViewBindings.findChildViewById(rootView, id);
      if (textShpXmfbs == null) {
        break missingId;
      }

      id = R.id.text_shp_yhlb;
      TextView textShpYhlb = ViewBindings.findChildViewById(rootView, id);
      if (textShpYhlb == null) {
        break missingId;
      }

      id = R.id.text_shp_zgqx;
      TextView textShpZgqx = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgqx == null) {
        break missingId;
      }

      id = R.id.text_shp_zgr;
      TextView textShpZgr = ViewBindings.findChildViewById(rootView, id);
      if (textShpZgr == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local passed to the constructor is non-null, which is
      // what the @NonNull fields rely on.
      id = R.id.view_layout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed. So a tree with every id but a
      // different root type fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActivityShpBinding((FrameLayout) rootView, btnAudio, btnSend, commonToolbar,
          commonToolbarBack, commonToolbarTitle, editShpYhmc, editShpYhms, editShpZgyq,
          editTextShpFk, editTextShpKf, fab, femalButtonId, frameContext, ivAdd, ivAudio, ivEmo,
          linearChat, linearContext, llContent, mTitleBarShp, maleButtonId, popLayout, radioGroupId,
          relativeShp, relativeShpSffk, relativeShpSfkf, rvChatList, scrollviewContext,
          switchbuttonSffk, switchbuttonSfkf, text1, textAsr, textShpPcrq, textShpSffk,
          textShpSfkf, textShpSsgs, textShpXmfbs, textShpYhlb, textShpZgqx, textShpZgr, viewLayout);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    // getResourceName gives the package:type/entry form, e.g. "com.dalvino.qyd:id/btn_send" when
    // btnSend is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, "Missing
    // required view with ID: com.dalvino.qyd:id/btn_send" when btnSend was the first lookup to
    // return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
