/*
 * Binds the chat layout's views to typed public fields so callers avoid repeated lookups. Either
 * inflate method inflates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up twelve child views by id in a fixed order and builds the holder, whose fields are
 * all final. The root LinearLayout is stored both as rootView and as linearChat. If any looked-up
 * id is absent, bind stops at the first missing one and throws a NullPointerException naming it,
 * so it never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;
import com.dalvino.qyd.widget.RecordMediaTextButton;
import com.dalvino.qyd.widget.StateButton;

public final class LinearShpLryhChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed as linearChat.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmo;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final View viewLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LinearShpLryhChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecordMediaTextButton btnAudio, @NonNull StateButton btnSend,
      @NonNull RelativeLayout commonToolbar, @NonNull RelativeLayout commonToolbarBack,
      @NonNull TextView commonToolbarTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio,
      @NonNull ImageView ivEmo, @NonNull LinearLayout linearChat, @NonNull LinearLayout llContent,
      @NonNull LinearLayout popLayout, @NonNull RecyclerView rvChatList, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarTitle = commonToolbarTitle;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.linearChat = linearChat;
    this.llContent = llContent;
    this.popLayout = popLayout;
    this.rvChatList = rvChatList;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes have no
   * container to build LayoutParams from.
   */
  @NonNull
  public static LinearShpLryhChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearShpLryhChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so a given parent only supplies
    // the root's LayoutParams; the view is attached explicitly below.
    View root = inflater.inflate(R.layout.linear_shp_lryh_chat, parent, false);
    // Passing true with a null parent fails here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures in bind surface through inflate as well, whether or not the root was
    // attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout. The root must be a LinearLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static LinearShpLryhChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id that was not found.
    missingId: {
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

      // Taken from the root by a cast rather than found by id among the children.
      LinearLayout linearChat = (LinearLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new LinearShpLryhChatBinding((LinearLayout) rootView, btnAudio, btnSend, commonToolbar,
          commonToolbarBack, commonToolbarTitle, ivAdd, ivAudio, ivEmo, linearChat, llContent,
          popLayout, rvChatList, viewLayout);
    }
    // Example: if rv_chat_list is absent, id still equals R.id.rv_chat_list, and getResourceName
    // returns its full package:id/rv_chat_list name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
