/*
 * Gives typed, final references to the 23 views that bind needs from
 * R.layout.activity_pcrw_cqjc_details, under a RelativeLayout root. The views are a title bar, a
 * NestedScrollView, six LinearLayouts, a FrameLayout, an inner RelativeLayout, one plain View and
 * twelve TextViews. inflate builds the tree and passes it to bind. bind resolves the ids one by
 * one in declaration order and calls the private constructor only when all 23 are found. Otherwise
 * it throws a NullPointerException naming the first id that is absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;

public final class ActivityPcrwCqjcDetailsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as LinearLayout. If the view with this id has another type, the assignment in bind
     * throws ClassCastException, because findChildViewById casts its result to whatever type the
     * receiving variable asks for.
     */
    @NonNull
    public final LinearLayout frameContext;

    @NonNull
    public final FrameLayout frameHgPcrwCqjcDetails;

    @NonNull
    public final LinearLayout linearPcrwCqjcDetails1;

    @NonNull
    public final LinearLayout linearPcrwCqjcDetails2;

    @NonNull
    public final LinearLayout linearPcrwCqjcDetails3;

    @NonNull
    public final LinearLayout linearPcrwCqjcDetails4;

    /**
     * Uses the same id, R.id.mTitleBar_pcrw_cqjc, as the title bar in ActivityPcrwCqjcBinding.
     * Lookups are scoped to one tree, so each binding finds the instance in its own inflated
     * layout.
     */
    @NonNull
    public final TitleBar mTitleBarPcrwCqjc;

    /**
     * Views nested inside this scroll view are still found by bind, because each lookup searches
     * the full subtree under the root rather than only its direct children.
     */
    @NonNull
    public final NestedScrollView nsvDetails;

    /**
     * A RelativeLayout inside the tree, distinct from rootView even though both share the type.
     */
    @NonNull
    public final RelativeLayout relativeYhpcHgBhg;

    @NonNull
    public final TextView textBhgPcrwCqjcDetails;

    @NonNull
    public final TextView textHgPcrwCqjcDetails;

    /**
     * Typed as plain View, so any kind of view with this id satisfies bind, and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View textMainHomeItemLine;

    @NonNull
    public final TextView textMainHomeItemYh;

    @NonNull
    public final TextView textMainHomeItemYhmc;

    @NonNull
    public final TextView textMainHomeItemZt;

    @NonNull
    public final TextView textPcrwCqjcDetailsContent;

    @NonNull
    public final TextView textPcrwCqjcDetailsDiscription;

    @NonNull
    public final TextView textPcrwCqjcDetailsQx;

    @NonNull
    public final TextView textPcrwCqjcDetailsRepeatType;

    @NonNull
    public final TextView textPcrwCqjcDetailsSource;

    @NonNull
    public final TextView textPcrwCqjcDetailsTj;

    @NonNull
    public final TextView textShpNo;

    /**
     * Uses the same id, R.id.time_picker_ll_shp, as the LinearLayout in
     * ActivityPcrwCqjcBhgDetailsBinding. It resolves independently here because bind searches only
     * this tree.
     */
    @NonNull
    public final LinearLayout timePickerLlShp;

    /**
     * Arguments are positional and many share a type, 12 TextViews and 6 LinearLayouts among them.
     * Swapping two same-typed arguments still compiles but binds the wrong views, so the order
     * must match the assignments below.
     */
    private ActivityPcrwCqjcDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout frameContext, @NonNull FrameLayout frameHgPcrwCqjcDetails,
            @NonNull LinearLayout linearPcrwCqjcDetails1,
            @NonNull LinearLayout linearPcrwCqjcDetails2,
            @NonNull LinearLayout linearPcrwCqjcDetails3,
            @NonNull LinearLayout linearPcrwCqjcDetails4, @NonNull TitleBar mTitleBarPcrwCqjc,
            @NonNull NestedScrollView nsvDetails, @NonNull RelativeLayout relativeYhpcHgBhg,
            @NonNull TextView textBhgPcrwCqjcDetails, @NonNull TextView textHgPcrwCqjcDetails,
            @NonNull View textMainHomeItemLine, @NonNull TextView textMainHomeItemYh,
            @NonNull TextView textMainHomeItemYhmc, @NonNull TextView textMainHomeItemZt,
            @NonNull TextView textPcrwCqjcDetailsContent,
            @NonNull TextView textPcrwCqjcDetailsDiscription,
            @NonNull TextView textPcrwCqjcDetailsQx,
            @NonNull TextView textPcrwCqjcDetailsRepeatType,
            @NonNull TextView textPcrwCqjcDetailsSource, @NonNull TextView textPcrwCqjcDetailsTj,
            @NonNull TextView textShpNo, @NonNull LinearLayout timePickerLlShp) {
        this.rootView = rootView;
        this.frameContext = frameContext;
        this.frameHgPcrwCqjcDetails = frameHgPcrwCqjcDetails;
        this.linearPcrwCqjcDetails1 = linearPcrwCqjcDetails1;
        this.linearPcrwCqjcDetails2 = linearPcrwCqjcDetails2;
        this.linearPcrwCqjcDetails3 = linearPcrwCqjcDetails3;
        this.linearPcrwCqjcDetails4 = linearPcrwCqjcDetails4;
        this.mTitleBarPcrwCqjc = mTitleBarPcrwCqjc;
        this.nsvDetails = nsvDetails;
        this.relativeYhpcHgBhg = relativeYhpcHgBhg;
        this.textBhgPcrwCqjcDetails = textBhgPcrwCqjcDetails;
        this.textHgPcrwCqjcDetails = textHgPcrwCqjcDetails;
        this.textMainHomeItemLine = textMainHomeItemLine;
        this.textMainHomeItemYh = textMainHomeItemYh;
        this.textMainHomeItemYhmc = textMainHomeItemYhmc;
        this.textMainHomeItemZt = textMainHomeItemZt;
        this.textPcrwCqjcDetailsContent = textPcrwCqjcDetailsContent;
        this.textPcrwCqjcDetailsDiscription = textPcrwCqjcDetailsDiscription;
        this.textPcrwCqjcDetailsQx = textPcrwCqjcDetailsQx;
        this.textPcrwCqjcDetailsRepeatType = textPcrwCqjcDetailsRepeatType;
        this.textPcrwCqjcDetailsSource = textPcrwCqjcDetailsSource;
        this.textPcrwCqjcDetailsTj = textPcrwCqjcDetailsTj;
        this.textShpNo = textShpNo;
        this.timePickerLlShp = timePickerLlShp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, the top of the tree that all 23 fields lie
        // under.
        return rootView;
    }

    @NonNull
    public static ActivityPcrwCqjcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcrwCqjcDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout root itself; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_pcrw_cqjc_details, parent, false);
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        // When addView succeeds, the view stays attached even if bind then throws for a missing
        // id.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPcrwCqjcDetailsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The 23 lookups run in declaration order. The first one that returns null breaks out
            // with id set to it, and the remaining lookups are skipped.
            id = R.id.frame_context;
            LinearLayout frameContext = ViewBindings.findChildViewById(rootView, id);
            if (frameContext == null) {
                break missingId;
            }

            id = R.id.frame_hg_pcrw_cqjc_details;
            FrameLayout frameHgPcrwCqjcDetails = ViewBindings.findChildViewById(rootView, id);
            if (frameHgPcrwCqjcDetails == null) {
                break missingId;
            }

            id = R.id.linear_pcrw_cqjc_details_1;
            LinearLayout linearPcrwCqjcDetails1 = ViewBindings.findChildViewById(rootView, id);
            if (linearPcrwCqjcDetails1 == null) {
                break missingId;
            }

            id = R.id.linear_pcrw_cqjc_details_2;
            LinearLayout linearPcrwCqjcDetails2 = ViewBindings.findChildViewById(rootView, id);
            if (linearPcrwCqjcDetails2 == null) {
                break missingId;
            }

            id = R.id.linear_pcrw_cqjc_details_3;
            LinearLayout linearPcrwCqjcDetails3 = ViewBindings.findChildViewById(rootView, id);
            if (linearPcrwCqjcDetails3 == null) {
                break missingId;
            }

            id = R.id.linear_pcrw_cqjc_details_4;
            LinearLayout linearPcrwCqjcDetails4 = ViewBindings.findChildViewById(rootView, id);
            if (linearPcrwCqjcDetails4 == null) {
                break missingId;
            }

            id = R.id.mTitleBar_pcrw_cqjc;
            TitleBar mTitleBarPcrwCqjc = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBarPcrwCqjc == null) {
                break missingId;
            }

            id = R.id.nsv_details;
            NestedScrollView nsvDetails = ViewBindings.findChildViewById(rootView, id);
            if (nsvDetails == null) {
                break missingId;
            }

            id = R.id.relative_yhpc_hg_bhg;
            RelativeLayout relativeYhpcHgBhg = ViewBindings.findChildViewById(rootView, id);
            if (relativeYhpcHgBhg == null) {
                break missingId;
            }

            id = R.id.text_bhg_pcrw_cqjc_details;
            TextView textBhgPcrwCqjcDetails = ViewBindings.findChildViewById(rootView, id);
            if (textBhgPcrwCqjcDetails == null) {
                break missingId;
            }

            id = R.id.text_hg_pcrw_cqjc_details;
            TextView textHgPcrwCqjcDetails = ViewBindings.findChildViewById(rootView, id);
            if (textHgPcrwCqjcDetails == null) {
                break missingId;
            }

            // Declared as View, so this lookup cannot fail on type, only on absence.
            id = R.id.text_main_home_item_line;
            View textMainHomeItemLine = ViewBindings.findChildViewById(rootView, id);
            if (textMainHomeItemLine == null) {
                break missingId;
            }

            id = R.id.text_main_home_item_yh;
            TextView textMainHomeItemYh = ViewBindings.findChildViewById(rootView, id);
            if (textMainHomeItemYh == null) {
                break missingId;
            }

            id = R.id.text_main_home_item_yhmc;
            TextView textMainHomeItemYhmc = ViewBindings.findChildViewById(rootView, id);
            if (textMainHomeItemYhmc == null) {
                break missingId;
            }

            id = R.id.text_main_home_item_zt;
            TextView textMainHomeItemZt = ViewBindings.findChildViewById(rootView, id);
            if (textMainHomeItemZt == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_details_content;
            TextView textPcrwCqjcDetailsContent = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDetailsContent == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_details_discription;
            TextView textPcrwCqjcDetailsDiscription = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDetailsDiscription == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_details_qx;
            TextView textPcrwCqjcDetailsQx = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDetailsQx == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_details_repeatType;
            TextView textPcrwCqjcDetailsRepeatType = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDetailsRepeatType == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_details_source;
            TextView textPcrwCqjcDetailsSource = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDetailsSource == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_details_tj;
            TextView textPcrwCqjcDetailsTj = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDetailsTj == null) {
                break missingId;
            }

            id = R.id.text_shp_no;
            TextView textShpNo = ViewBindings.findChildViewById(rootView, id);
            if (textShpNo == null) {
                break missingId;
            }

            id = R.id.time_picker_ll_shp;
            LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
            if (timePickerLlShp == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // RelativeLayout. This happens after all 23 lookups have succeeded.
            return new ActivityPcrwCqjcDetailsBinding((RelativeLayout) rootView, frameContext,
                    frameHgPcrwCqjcDetails, linearPcrwCqjcDetails1, linearPcrwCqjcDetails2,
                    linearPcrwCqjcDetails3, linearPcrwCqjcDetails4, mTitleBarPcrwCqjc, nsvDetails,
                    relativeYhpcHgBhg, textBhgPcrwCqjcDetails, textHgPcrwCqjcDetails,
                    textMainHomeItemLine, textMainHomeItemYh, textMainHomeItemYhmc,
                    textMainHomeItemZt, textPcrwCqjcDetailsContent, textPcrwCqjcDetailsDiscription,
                    textPcrwCqjcDetailsQx, textPcrwCqjcDetailsRepeatType, textPcrwCqjcDetailsSource,
                    textPcrwCqjcDetailsTj, textShpNo, timePickerLlShp);
        }
        // Example: a tree with every view except R.id.text_shp_no and R.id.time_picker_ll_shp
        // breaks at text_shp_no, since it comes first, so only that resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so callers need no throws clause
        // and a missing view surfaces at the call to bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
