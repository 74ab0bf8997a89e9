/*
 * Holds typed references to the views of the activity_chat_ui layout, where the audio control is a
 * RecordMediaTextButton. inflate inflates the layout and passes its root to bind, and bind can
 * also be called directly on a view that is already inflated. bind resolves every child id under
 * the root and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the root, which must be a
 * RelativeLayout.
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

public final class ActivityChatUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * This is an alias of rootView, filled from the root itself in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootChatView;

  @NonNull
  public final RecyclerView rvChatList;

  private ActivityChatUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RecordMediaTextButton btnAudio, @NonNull StateButton btnSend,
      @NonNull RelativeLayout commonToolbar, @NonNull RelativeLayout commonToolbarBack,
      @NonNull TextView commonToolbarTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio,
      @NonNull ImageView ivEmo, @NonNull LinearLayout llContent, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout rootChatView, @NonNull RecyclerView rvChatList) {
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
    this.rootChatView = rootChatView;
    this.rvChatList = rvChatList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout params unresolved against any
    // container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the returned View is the layout root
    // and not parent. Attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUiBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every lookup first stores its id, and a miss breaks out of the block so that id is named in
    // the error after it. Falling through to the return means every view was found.
    missingId: {
      id = R.id.btnAudio;
      // A view with this id but of a type other than RecordMediaTextButton would throw
      // ClassCastException on this assignment.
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

      // id is not updated for this view because no lookup happens, so a later miss reports
      // rv_chat_list. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootChatView = (RelativeLayout) rootView;

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      // Only reached once all eleven searched views are non-null.
      return new ActivityChatUiBinding((RelativeLayout) rootView, btnAudio, btnSend, commonToolbar,
          commonToolbarBack, commonToolbarTitle, ivAdd, ivAudio, ivEmo, llContent, popLayout,
          rootChatView, rvChatList);
    }
    // The numeric id becomes a readable package:type/name string here. Resources.NotFoundException
    // is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
