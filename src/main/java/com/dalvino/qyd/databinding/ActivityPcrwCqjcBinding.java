/*
 * Holds typed references to the title bar, the SmartRefreshLayout and the RecyclerView inside
 * R.layout.activity_pcrw_cqjc, under a RelativeLayout root. inflate creates the tree and hands it
 * to bind, which looks up the three views in a fixed order and only then builds the holder through
 * the private constructor. If any of the three is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPcrwCqjcBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TitleBar mTitleBarPcrwCqjc;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMainPcrwCqjc;

    private ActivityPcrwCqjcBinding(@NonNull RelativeLayout rootView,
            @NonNull TitleBar mTitleBarPcrwCqjc, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvMainPcrwCqjc) {
        this.rootView = rootView;
        this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
        this.refreshLayout = refreshLayout;
        this.rvMainPcrwCqjc = rvMainPcrwCqjc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPcrwCqjcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcrwCqjcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below makes the result the layout's own
        // root, which bind needs for its RelativeLayout cast.
        View root = inflater.inflate(R.layout.activity_pcrw_cqjc, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPcrwCqjcBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in field order, and the first null breaks out of the block, so only that
            // one id is reported even if later views are also absent.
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

            id = R.id.rv_main_pcrw_cqjc;
            RecyclerView rvMainPcrwCqjc = ViewBindings.findChildViewById(rootView, id);
            if (rvMainPcrwCqjc == null) {
                break missingId;
            }

            return new ActivityPcrwCqjcBinding((RelativeLayout) rootView, mTitleBarPcrwCqjc,
                    refreshLayout, rvMainPcrwCqjc);
        }
        // Reached only through a break. For example, a tree lacking R.id.refreshLayout yields a
        // message ending with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
