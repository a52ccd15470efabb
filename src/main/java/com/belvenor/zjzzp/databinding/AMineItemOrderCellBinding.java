/*
 * Binds the a_mine_item_order_cell layout, a LinearLayout root holding two TextViews with the ids
 * mine_title_key_view and order_num. The inflate overloads create the tree, and bind confirms both
 * views are present. It then yields a binding whose fields stay fixed for its lifetime, or throws
 * if either view is missing.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AMineItemOrderCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mineTitleKeyView;

    @NonNull
    public final TextView orderNum;

    private AMineItemOrderCellBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mineTitleKeyView, @NonNull TextView orderNum) {
        this.rootView = rootView;
        this.mineTitleKeyView = mineTitleKeyView;
        this.orderNum = orderNum;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower LinearLayout type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AMineItemOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AMineItemOrderCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a_mine_item_order_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AMineItemOrderCellBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it still names the view that
            // was not found.
            id = R.id.mine_title_key_view;
            TextView mineTitleKeyView = ViewBindings.findChildViewById(rootView, id);
            if (mineTitleKeyView == null) {
                break missingId;
            }

            id = R.id.order_num;
            TextView orderNum = ViewBindings.findChildViewById(rootView, id);
            if (orderNum == null) {
                break missingId;
            }

            return new AMineItemOrderCellBinding((LinearLayout) rootView, mineTitleKeyView,
                    orderNum);
        }
        // A missing view raises a NullPointerException rather than returning null, so a layout
        // lacking a required view fails at bind time instead of at the first use of the field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
