/*
 * Binds the a_mine_item_head_cell layout: a ConstraintLayout root with an ImageView, two TextViews
 * and a RoundedImageView from com.makeramen.roundedimageview, each looked up by id. bind checks
 * them in the order edit_view, user_hint, user_icon, user_id and stops at the first one absent. A
 * binding that is returned therefore always has all four set.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AMineItemHeadCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView editView;

    @NonNull
    public final TextView userHint;

    /**
     * Typed as RoundedImageView, so a plain ImageView under the user_icon id would fail the cast
     * in bind.
     */
    @NonNull
    public final RoundedImageView userIcon;

    @NonNull
    public final TextView userId;

    private AMineItemHeadCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView editView, @NonNull TextView userHint,
            @NonNull RoundedImageView userIcon, @NonNull TextView userId) {
        this.rootView = rootView;
        this.editView = editView;
        this.userHint = userHint;
        this.userIcon = userIcon;
        this.userId = userId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AMineItemHeadCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AMineItemHeadCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets the parent supply layout params
        // for the root, while the returned view stays the root itself.
        View root = inflater.inflate(R.layout.a_mine_item_head_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AMineItemHeadCellBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.edit_view;
            ImageView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.user_hint;
            TextView userHint = ViewBindings.findChildViewById(rootView, id);
            if (userHint == null) {
                break missingId;
            }

            // Example: if edit_view and user_hint exist but user_icon does not, id is
            // R.id.user_icon when the block breaks, and the message ends with that id's resource
            // name; user_id is never searched.
            id = R.id.user_icon;
            RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            return new AMineItemHeadCellBinding((ConstraintLayout) rootView, editView, userHint,
                    userIcon, userId);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
