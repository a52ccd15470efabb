/*
 * Holds the views of the a_home_item_kind_cell layout: its root LinearLayout plus an ImageView and
 * a TextView looked up by id. Both inflate overloads end in bind, which finds each child in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AHomeItemKindCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView akindIcon;

    @NonNull
    public final TextView akindTitle;

    /**
     * Private, so only bind creates instances, and it does so only after every view was found
     * non-null.
     */
    private AHomeItemKindCellBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView akindIcon, @NonNull TextView akindTitle) {
        this.rootView = rootView;
        this.akindIcon = akindIcon;
        this.akindTitle = akindTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AHomeItemKindCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AHomeItemKindCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, since attaching would make it return the parent
        // rather than the new root. addView does the attaching below, and it throws if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.a_home_item_kind_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AHomeItemKindCellBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.akind_icon;
            ImageView akindIcon = ViewBindings.findChildViewById(rootView, id);
            if (akindIcon == null) {
                break missingId;
            }

            id = R.id.akind_title;
            TextView akindTitle = ViewBindings.findChildViewById(rootView, id);
            if (akindTitle == null) {
                break missingId;
            }

            return new AHomeItemKindCellBinding((LinearLayout) rootView, akindIcon, akindTitle);
        }
        // Reached only through a break, so id holds the lookup that failed; if both children are
        // absent, only akind_icon is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
