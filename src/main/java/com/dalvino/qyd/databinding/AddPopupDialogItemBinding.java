/*
 * Binds one add_popup_dialog_item row: an ImageView and a TextView inside a RelativeLayout root,
 * which is also exposed as view01. inflate builds the row detached and passes it to bind, which
 * finds the two children by ID and throws naming the first one missing.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

/**
 * 我的添加浮窗 列表item  add_popup_dialog_item.xml
 */
public final class AddPopupDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGene01;

  @NonNull
  public final TextView tvGene01;

  /**
   * The same object as the root; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final RelativeLayout view01;

  private AddPopupDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGene01,
      @NonNull TextView tvGene01, @NonNull RelativeLayout view01) {
    this.rootView = rootView;
    this.ivGene01 = ivGene01;
    this.tvGene01 = tvGene01;
    this.view01 = view01;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopupDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout params from the XML are dropped. Calling the three-argument
    // inflate with the list's parent and false keeps those params without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPopupDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_popup_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPopupDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gene_01;
      ImageView ivGene01 = ViewBindings.findChildViewById(rootView, id);
      if (ivGene01 == null) {
        break missingId;
      }

      id = R.id.tv_gene_01;
      TextView tvGene01 = ViewBindings.findChildViewById(rootView, id);
      if (tvGene01 == null) {
        break missingId;
      }

      // The cast comes only after both children are found, so a missing child is reported before a
      // wrong root type would be.
      RelativeLayout view01 = (RelativeLayout) rootView;

      return new AddPopupDialogItemBinding((RelativeLayout) rootView, ivGene01, tvGene01, view01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
