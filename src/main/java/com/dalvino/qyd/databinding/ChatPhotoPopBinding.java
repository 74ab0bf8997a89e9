/*
 * Wraps the chat_photo_pop layout so callers reach its eleven child views, among them a
 * RecyclerView, three ImageViews, a RecordMediaTextButton and a StateButton, as typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child once and builds the instance, and it can also wrap a
 * tree that was inflated elsewhere. An instance holds only these view references and no other
 * state.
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

public final class ChatPhotoPopBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is typed LinearLayout because bind casts the root it
   * receives to that class.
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

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView rvChatList;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private ChatPhotoPopBinding(@NonNull LinearLayout rootView, @NonNull RecordMediaTextButton btnAudio,
      @NonNull StateButton btnSend, @NonNull RelativeLayout commonToolbar,
      @NonNull RelativeLayout commonToolbarBack, @NonNull TextView commonToolbarTitle,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAudio, @NonNull ImageView ivEmo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout popLayout,
      @NonNull RecyclerView rvChatList) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarTitle = commonToolbarTitle;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.llContent = llContent;
    this.popLayout = popLayout;
    this.rvChatList = rvChatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPhotoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPhotoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; inflating with attach true would return the parent instead
    // of the layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.chat_photo_pop, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException, so
      // that combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPhotoPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and that order decides which id is reported: if both
      // btn_send and ivAdd are absent, the exception names btn_send only.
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

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind is handed a child instead of the layout root.
      return new ChatPhotoPopBinding((LinearLayout) rootView, btnAudio, btnSend, commonToolbar,
          commonToolbarBack, commonToolbarTitle, ivAdd, ivAudio, ivEmo, llContent, popLayout,
          rvChatList);
    }
    // getResourceName turns the numeric id into its package:type/entry name, one ending in
    // id/pop_layout for example, so the message can be read; this only runs after a lookup has
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
