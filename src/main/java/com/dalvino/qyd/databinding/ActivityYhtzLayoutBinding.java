/*
 * Inflates activity_yhtz_layout and binds its FrameLayout root and thirteen child views, among
 * them a title bar, a SmartRefreshLayout and a RecyclerView, to public final fields. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and builds the instance
 * only when all are present. Otherwise it throws NullPointerException with the missing id's
 * resource name. The binding only locates views: no adapter, layout manager, listener or text is
 * set here, so callers configure the returned fields themselves.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityYhtzLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearMainHomeYhpc;

  @NonNull
  public final TitleBar mTitleBarPcrwCqjc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeShp;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final RecyclerView rvYhtzList;

  @NonNull
  public final TextView textCeshi;

  @NonNull
  public final TextView textFxshSelect1;

  /**
   * Plain View type, so the lookup in bind accepts any view class with this id.
   */
  @NonNull
  public final View textFxshSelectLine;

  @NonNull
  public final TextView textYhtzClz;

  @NonNull
  public final TextView textYhtzYbyh;

  @NonNull
  public final TextView textYhtzYhzs;

  @NonNull
  public final TextView textYhtzZdyh;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private ActivityYhtzLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearMainHomeYhpc, @NonNull TitleBar mTitleBarPcrwCqjc,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeShp,
      @NonNull RelativeLayout relativeView, @NonNull RecyclerView rvYhtzList,
      @NonNull TextView textCeshi, @NonNull TextView textFxshSelect1,
      @NonNull View textFxshSelectLine, @NonNull TextView textYhtzClz,
      @NonNull TextView textYhtzYbyh, @NonNull TextView textYhtzYhzs, @NonNull TextView textYhtzZdyh) {
    this.rootView = rootView;
    this.linearMainHomeYhpc = linearMainHomeYhpc;
    this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
    this.refreshLayout = refreshLayout;
    this.relativeShp = relativeShp;
    this.relativeView = relativeView;
    this.rvYhtzList = rvYhtzList;
    this.textCeshi = textCeshi;
    this.textFxshSelect1 = textFxshSelect1;
    this.textFxshSelectLine = textFxshSelectLine;
    this.textYhtzClz = textYhtzClz;
    this.textYhtzYbyh = textYhtzYbyh;
    this.textYhtzYhzs = textYhtzYhzs;
    this.textYhtzZdyh = textYhtzZdyh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attaching stays false, since attaching here
    // would make the inflater return the parent. bind must receive the layout's own FrameLayout
    // root to search its children and cast it.
    View root = inflater.inflate(R.layout.activity_yhtz_layout, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhtzLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks to the code after this block with id left at that lookup's value.
    // Reaching the return requires all thirteen lookups to succeed.
    missingId: {
      id = R.id.linear_main_home_yhpc;
      LinearLayout linearMainHomeYhpc = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHomeYhpc == null) {
        break missingId;
      }

      // The two details bindings use the same R.id constant. Lookups are scoped to rootView, so
      // the shared id finds only the title bar inside this tree.
      id = R.id.mTitleBar_pcrw_cqjc;
      TitleBar mTitleBarPcrwCqjc = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBarPcrwCqjc == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_shp;
      RelativeLayout relativeShp = ViewBindings.findChildViewById(rootView, id);
      if (relativeShp == null) {
        break missingId;
      }

      id = R.id.relative_view;
      RelativeLayout relativeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.rv_yhtz_list;
      RecyclerView rvYhtzList = ViewBindings.findChildViewById(rootView, id);
      if (rvYhtzList == null) {
        break missingId;
      }

      id = R.id.text_ceshi;
      TextView textCeshi = ViewBindings.findChildViewById(rootView, id);
      if (textCeshi == null) {
        break missingId;
      }

      id = R.id.text_fxsh_select_1;
      TextView textFxshSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (textFxshSelect1 == null) {
        break missingId;
      }

      id = R.id.text_fxsh_select_line;
      View textFxshSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (textFxshSelectLine == null) {
        break missingId;
      }

      id = R.id.text_yhtz_clz;
      TextView textYhtzClz = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzClz == null) {
        break missingId;
      }

      id = R.id.text_yhtz_ybyh;
      TextView textYhtzYbyh = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzYbyh == null) {
        break missingId;
      }

      id = R.id.text_yhtz_yhzs;
      TextView textYhtzYhzs = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzYhzs == null) {
        break missingId;
      }

      id = R.id.text_yhtz_zdyh;
      TextView textYhtzZdyh = ViewBindings.findChildViewById(rootView, id);
      if (textYhtzZdyh == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top view has
      // another class.
      return new ActivityYhtzLayoutBinding((FrameLayout) rootView, linearMainHomeYhpc,
          mTitleBarPcrwCqjc, refreshLayout, relativeShp, relativeView, rvYhtzList, textCeshi,
          textFxshSelect1, textFxshSelectLine, textYhtzClz, textYhtzYbyh, textYhtzYhzs,
          textYhtzZdyh);
    }
    // For instance, if every view checked before text_ceshi is found and text_ceshi is not, id
    // equals R.id.text_ceshi here. The message then ends with a name of the form
    // package:id/text_ceshi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
