/*
 * Binds R.layout.activity_pcrw_cqjc_item_layout, whose LinearLayout root holds three TextViews,
 * into a holder with one final field per TextView. inflate passes the new tree to bind, which
 * resolves the three ids in order and either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.dalvino.qyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvino.qyd.R;

public final class ActivityPcrwCqjcItemLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot typed as LinearLayout, the type the root is cast to in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textPcrwCqjcDiscriptionItem;

    @NonNull
    public final TextView textPcrwCqjcItemItem;

    @NonNull
    public final TextView textPcrwCqjcNoItem;

    private ActivityPcrwCqjcItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textPcrwCqjcDiscriptionItem,
            @NonNull TextView textPcrwCqjcItemItem,
            @NonNull TextView textPcrwCqjcNoItem) {
        this.rootView = rootView;
        this.textPcrwCqjcDiscriptionItem = textPcrwCqjcDiscriptionItem;
        this.textPcrwCqjcItemItem = textPcrwCqjcItemItem;
        this.textPcrwCqjcNoItem = textPcrwCqjcNoItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPcrwCqjcItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcrwCqjcItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent only supplies layout params, and the
        // caller adds the returned root itself.
        View root = inflater.inflate(R.layout.activity_pcrw_cqjc_item_layout, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPcrwCqjcItemLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Each lookup that returns null breaks out with id still set to that id, so the code after
        // the block runs only on failure.
        missingId: {
            id = R.id.text_pcrw_cqjc_discription_item;
            TextView textPcrwCqjcDiscriptionItem = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcDiscriptionItem == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_item_item;
            TextView textPcrwCqjcItemItem = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcItemItem == null) {
                break missingId;
            }

            id = R.id.text_pcrw_cqjc_no_item;
            TextView textPcrwCqjcNoItem = ViewBindings.findChildViewById(rootView, id);
            if (textPcrwCqjcNoItem == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a tree whose root has a different type fails here
            // with ClassCastException.
            return new ActivityPcrwCqjcItemLayoutBinding((LinearLayout) rootView,
                    textPcrwCqjcDiscriptionItem, textPcrwCqjcItemItem, textPcrwCqjcNoItem);
        }
        // Example: a tree with the first two TextViews but not text_pcrw_cqjc_no_item arrives here
        // with id equal to R.id.text_pcrw_cqjc_no_item, and its full resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
