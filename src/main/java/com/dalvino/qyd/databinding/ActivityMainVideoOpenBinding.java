/*
 * Gives typed access to nine views of the activity_main_video_open layout under a RelativeLayout
 * root: two Buttons, four TextViews and three RelativeLayout containers. inflate builds the tree
 * and passes it to bind. bind checks the views in field order and creates the instance only when
 * all nine exist. The fields are then fixed for the life of the binding.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityMainVideoOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed Button here, narrower than the TextView used for the same ID name in
   * ActivityMainVideoCheckBinding, so this layout must put a Button or a subclass there.
   */
  @NonNull
  public final Button btRecordingScreen;

  @NonNull
  public final Button btScreenCapture;

  /**
   * Only TextView is required at bt_switch_camera, unlike the two Button fields above.
   */
  @NonNull
  public final TextView btSwitchCamera;

  @NonNull
  public final TextView ivLeavealchannel;

  @NonNull
  public final RelativeLayout pkContainerLocal;

  @NonNull
  public final RelativeLayout pkContainerRemote;

  @NonNull
  public final RelativeLayout rlControler;

  @NonNull
  public final TextView tvlocalusername;

  @NonNull
  public final TextView tvremoteusername;

  private ActivityMainVideoOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btRecordingScreen, @NonNull Button btScreenCapture,
      @NonNull TextView btSwitchCamera, @NonNull TextView ivLeavealchannel,
      @NonNull RelativeLayout pkContainerLocal, @NonNull RelativeLayout pkContainerRemote,
      @NonNull RelativeLayout rlControler, @NonNull TextView tvlocalusername,
      @NonNull TextView tvremoteusername) {
    this.rootView = rootView;
    this.btRecordingScreen = btRecordingScreen;
    this.btScreenCapture = btScreenCapture;
    this.btSwitchCamera = btSwitchCamera;
    this.ivLeavealchannel = ivLeavealchannel;
    this.pkContainerLocal = pkContainerLocal;
    this.pkContainerRemote = pkContainerRemote;
    this.rlControler = rlControler;
    this.tvlocalusername = tvlocalusername;
    this.tvremoteusername = tvremoteusername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVideoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVideoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root instead of the parent. addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_video_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVideoOpenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bt_recording_screen;
      // The generic lookup result is cast to Button on assignment, so a plain TextView at this ID
      // throws ClassCastException rather than the missing-view error.
      Button btRecordingScreen = ViewBindings.findChildViewById(rootView, id);
      if (btRecordingScreen == null) {
        break missingId;
      }

      id = R.id.bt_screen_capture;
      Button btScreenCapture = ViewBindings.findChildViewById(rootView, id);
      if (btScreenCapture == null) {
        break missingId;
      }

      id = R.id.bt_switch_camera;
      TextView btSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_leavealchannel;
      TextView ivLeavealchannel = ViewBindings.findChildViewById(rootView, id);
      if (ivLeavealchannel == null) {
        break missingId;
      }

      // Container lookups follow the controls. If pk_container_local is missing, id names it and
      // the four later IDs are never searched.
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

      id = R.id.tvlocalusername;
      TextView tvlocalusername = ViewBindings.findChildViewById(rootView, id);
      if (tvlocalusername == null) {
        break missingId;
      }

      id = R.id.tvremoteusername;
      TextView tvremoteusername = ViewBindings.findChildViewById(rootView, id);
      if (tvremoteusername == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all nine lookups succeed.
      return new ActivityMainVideoOpenBinding((RelativeLayout) rootView, btRecordingScreen,
          btScreenCapture, btSwitchCamera, ivLeavealchannel, pkContainerLocal, pkContainerRemote,
          rlControler, tvlocalusername, tvremoteusername);
    }
    // The message carries the resource name, such as package:id/tvremoteusername when only that
    // last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
