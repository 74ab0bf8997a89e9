/*
 * Wraps the view tree inflated from R.layout.activity_pcrw_cqjc_bhg_details in a holder whose
 * final fields give typed access to its RelativeLayout root, one RecyclerView, ten TextViews and
 * one LinearLayout, so callers need no repeated id lookups. Control runs from inflate, which
 * builds the tree, into bind, which resolves each child by id and only then calls the private
 * constructor. bind can also be called alone on a tree inflated elsewhere. A holder exists only if
 * every lookup succeeded, so every field is set once and is non-null; otherwise bind throws.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

/**
 * All fields are final and the constructor is private, so bind is the only way to obtain an
 * instance and its references never change afterwards.
 */
public final class ActivityPcrwCqjcBhgDetailsBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerShpIv;

    @NonNull
    public final TextView recyclerShpIvFjName;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsAddress;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsCode;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsDiscription;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsDueTime;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsDutyUser;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsFindTime;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsLevel;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsLocation;

    @NonNull
    public final TextView textPcrwCqjcBhgDetailsName;

    @NonNull
    public final LinearLayout timePickerLlShp;

    /**
     * Only stores references; the null checks have already happened in bind, and the argument
     * order must match the field order because ten arguments share the TextView type.
     */
    private ActivityPcrwCqjcBhgDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerShpIv, @NonNull TextView recyclerShpIvFjName,
            @NonNull TextView textPcrwCqjcBhgDetailsAddress,
            @NonNull TextView textPcrwCqjcBhgDetailsCode,
            @NonNull TextView textPcrwCqjcBhgDetailsDiscription,
            @NonNull TextView textPcrwCqjcBhgDetailsDueTime,
            @NonNull TextView textPcrwCqjcBhgDetailsDutyUser,
            @NonNull TextView textPcrwCqjcBhgDetailsFindTime,
            @NonNull TextView textPcrwCqjcBhgDetailsLevel,
            @NonNull TextView textPcrwCqjcBhgDetailsLocation,
            @NonNull TextView textPcrwCqjcBhgDetailsName, @NonNull LinearLayout timePickerLlShp) {
        this.rootView = rootView;
        this.recyclerShpIv = recyclerShpIv;
        this.recyclerShpIvFjName = recyclerShpIvFjName;
        this.textPcrwCqjcBhgDetailsAddress = textPcrwCqjcBhgDetailsAddress;
        this.textPcrwCqjcBhgDetailsCode = textPcrwCqjcBhgDetailsCode;
        this.textPcrwCqjcBhgDetailsDiscription = textPcrwCqjcBhgDetailsDiscription;
        this.textPcrwCqjcBhgDetailsDueTime = textPcrwCqjcBhgDetailsDueTime;
        this.textPcrwCqjcBhgDetailsDutyUser = textPcrwCqjcBhgDetailsDutyUser;
        this.textPcrwCqjcBhgDetailsFindTime = textPcrwCqjcBhgDetailsFindTime;
        this.textPcrwCqjcBhgDetailsLevel = textPcrwCqjcBhgDetailsLevel;
        this.textPcrwCqjcBhgDetailsLocation = textPcrwCqjcBhgDetailsLocation;
        this.textPcrwCqjcBhgDetailsName = textPcrwCqjcBhgDetailsName;
        this.timePickerLlShp = timePickerLlShp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the top of the inflated tree; when inflate was given no parent, the caller must
        // still place this view on screen itself.
        return rootView;
    }

    @NonNull
    public static ActivityPcrwCqjcBhgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no container generates layout params for the root, and the new view
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcrwCqjcBhgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root rather than the
        // parent; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_pcrw_cqjc_bhg_details, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. The view is added before bind runs, so a missing id still throws
        // after the view is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPcrwCqjcBhgDetailsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Labeled block: a break leaves it with id still holding the id that failed, while success
        // returns from inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.recycler_shp_iv;
            // Returns null when no view under rootView carries this id, which sends control to the
            // throw after the block.
            RecyclerView recyclerShpIv = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShpIv == null) {
                break missingId;
            }

            id = R.id.recycler_shp_iv_fj_name;
            TextView recyclerShpIvFjName = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShpIvFjName == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_address;
            TextView textPcrwCqjcBhgDetailsAddress = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsAddress == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_code;
            TextView textPcrwCqjcBhgDetailsCode = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsCode == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_discription;
            TextView textPcrwCqjcBhgDetailsDiscription = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsDiscription == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_dueTime;
            TextView textPcrwCqjcBhgDetailsDueTime = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsDueTime == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_dutyUser;
            TextView textPcrwCqjcBhgDetailsDutyUser = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsDutyUser == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_findTime;
            TextView textPcrwCqjcBhgDetailsFindTime = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsFindTime == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_level;
            TextView textPcrwCqjcBhgDetailsLevel = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsLevel == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_location;
            TextView textPcrwCqjcBhgDetailsLocation = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsLocation == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_bhg_details_name;
            TextView textPcrwCqjcBhgDetailsName = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcBhgDetailsName == null) {
                break missingId;
            }

            id = R.id.time_picker_ll_shp;
            LinearLayout timePickerLlShp = ViewBindings.findChildViewById(rootView, id);
            if (timePickerLlShp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a RelativeLayout, for
            // example when bind is given a view inflated from another layout.
            return new ActivityPcrwCqjcBhgDetailsBinding((RelativeLayout) rootView, recyclerShpIv,
                    recyclerShpIvFjName, textPcrwCqjcBhgDetailsAddress, textPcrwCqjcBhgDetailsCode,
                    textPcrwCqjcBhgDetailsDiscription, textPcrwCqjcBhgDetailsDueTime,
                    textPcrwCqjcBhgDetailsDutyUser, textPcrwCqjcBhgDetailsFindTime,
                    textPcrwCqjcBhgDetailsLevel, textPcrwCqjcBhgDetailsLocation,
                    textPcrwCqjcBhgDetailsName, timePickerLlShp);
        }
        // Example: if every view up to the level TextView is found but the location TextView is
        // absent, id holds R.id.text_pcrw_cqjc_bhg_details_location, and the message ends with
        // that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so callers see the same exception type as a null
        // dereference; lookups after the missing one are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
