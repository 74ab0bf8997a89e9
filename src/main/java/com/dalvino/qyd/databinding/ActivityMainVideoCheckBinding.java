/*
 * Gives typed access to eleven views of the activity_main_video_check layout under a
 * RelativeLayout root: seven TextViews, a Chronometer and three RelativeLayout containers. inflate
 * builds the tree and passes it to bind. bind looks the views up in field order and creates the
 * instance only when all eleven exist. Several of these ID names also appear in
 * ActivityMainVideoOpenBinding with other view classes, so each binding's field types must match
 * its own layout.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityMainVideoCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btRecordingScreen;

  @NonNull
  public final TextView btScreenCapture;

  @NonNull
  public final Chronometer chronmeter;

  @NonNull
  public final TextView demo1;

  /**
   * Typed TextView although bound from the iv_leavealchannel ID; bind casts whatever view carries
   * that ID to TextView.
   */
  @NonNull
  public final TextView ivLeavealchannel;

  @NonNull
  public final RelativeLayout pkContainerLocal;

  @NonNull
  public final RelativeLayout pkContainerRemote;

  @NonNull
  public final RelativeLayout rlControler;

  @NonNull
  public final TextView textRecordingStatus;

  @NonNull
  public final TextView tvlocalusername;

  @NonNull
  public final TextView tvremoteusername;

  private ActivityMainVideoCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btRecordingScreen, @NonNull TextView btScreenCapture,
      @NonNull Chronometer chronmeter, @NonNull TextView demo1, @NonNull TextView ivLeavealchannel,
      @NonNull RelativeLayout pkContainerLocal, @NonNull RelativeLayout pkContainerRemote,
      @NonNull RelativeLayout rlControler, @NonNull TextView textRecordingStatus,
      @NonNull TextView tvlocalusername, @NonNull TextView tvremoteusername) {
    this.rootView = rootView;
    this.btRecordingScreen = btRecordingScreen;
    this.btScreenCapture = btScreenCapture;
    this.chronmeter = chronmeter;
    this.demo1 = demo1;
    this.ivLeavealchannel = ivLeavealchannel;
    this.pkContainerLocal = pkContainerLocal;
    this.pkContainerRemote = pkContainerRemote;
    this.rlControler = rlControler;
    this.textRecordingStatus = textRecordingStatus;
    this.tvlocalusername = tvlocalusername;
    this.tvremoteusername = tvremoteusername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVideoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVideoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root rather than the parent comes back. addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_video_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVideoCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Looked up as a TextView here but as a Button in ActivityMainVideoOpenBinding. Because the
      // assignment casts and Button extends TextView, a Button in this layout also passes.
      id = R.id.bt_recording_screen;
      TextView btRecordingScreen = ViewBindings.findChildViewById(rootView, id);
      if (btRecordingScreen == null) {
        break missingId;
      }

      id = R.id.bt_screen_capture;
      TextView btScreenCapture = ViewBindings.findChildViewById(rootView, id);
      if (btScreenCapture == null) {
        break missingId;
      }

      id = R.id.chronmeter;
      // A view at chronmeter that is not a Chronometer throws ClassCastException on this
      // assignment, before the remaining IDs are tried.
      Chronometer chronmeter = ViewBindings.findChildViewById(rootView, id);
      if (chronmeter == null) {
        break missingId;
      }

      id = R.id.demo_1;
      TextView demo1 = ViewBindings.findChildViewById(rootView, id);
      if (demo1 == null) {
        break missingId;
      }

      id = R.id.iv_leavealchannel;
      TextView ivLeavealchannel = ViewBindings.findChildViewById(rootView, id);
      if (ivLeavealchannel == null) {
        break missingId;
      }

      // This lookup and the two RelativeLayout lookups below need views of exactly that type, or a
      // subclass, at these IDs in the layout.
      id = R.id.pk_container_local;
      RelativeLayout pkContainerLocal = ViewBindings.findChildViewById(rootView, id);
      if (pkContainerLocal == null) {
        break missingId;
      }

      id = R.id.pk_container_remote;
      RelativeLayout pkContainerRemote = ViewBindings.findChildViewById(rootView, id);
      if (pkContainerRemote == null) {
        break missingId;
      }

      id = R.id.rl_controler;
      RelativeLayout rlControler = ViewBindings.findChildViewById(rootView, id);
      if (rlControler == null) {
        break missingId;
      }

      id = R.id.text_recording_status;
      TextView textRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingStatus == null) {
        break missingId;
      }

      id = R.id.tvlocalusername;
      TextView tvlocalusername = ViewBindings.findChildViewById(rootView, id);
      if (tvlocalusername == null) {
        break missingId;
      }

      // This is the last of eleven lookups; it is reached only when the ten before it were all
      // found.
      id = R.id.tvremoteusername;
      TextView tvremoteusername = ViewBindings.findChildViewById(rootView, id);
      if (tvremoteusername == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after every lookup has succeeded.
      return new ActivityMainVideoCheckBinding((RelativeLayout) rootView, btRecordingScreen,
          btScreenCapture, chronmeter, demo1, ivLeavealchannel, pkContainerLocal,
          pkContainerRemote, rlControler, textRecordingStatus, tvlocalusername, tvremoteusername);
    }
    // When several views are absent, only the first in lookup order is named. If chronmeter and
    // demo_1 are both missing, the message names chronmeter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
