/*
 * Binds the ac_edit_address layout, whose root LinearLayout is exposed twice, as rootView and as
 * contentLayout. It also holds four EditTexts, a LinearLayoutCompat, a MaterialButton, a TextView
 * and a Toolbar, all found by id. bind takes contentLayout straight from the root with a cast,
 * then performs eight lookups in declaration order, throwing for the first one missing.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;
import com.google.android.material.button.MaterialButton;

public final class AcEditAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns it from the root rather than
     * searching for it.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText deliveryDetailAddress;

    @NonNull
    public final EditText deliveryName;

    @NonNull
    public final EditText deliveryPhone;

    @NonNull
    public final EditText deliveryRegion;

    @NonNull
    public final LinearLayoutCompat llArea;

    @NonNull
    public final MaterialButton saveBtn;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Toolbar tvToolbar;

    /**
     * bind passes the same view as both rootView and contentLayout, although the constructor
     * itself does not require that.
     */
    private AcEditAddressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull EditText deliveryDetailAddress,
            @NonNull EditText deliveryName, @NonNull EditText deliveryPhone,
            @NonNull EditText deliveryRegion, @NonNull LinearLayoutCompat llArea,
            @NonNull MaterialButton saveBtn, @NonNull TextView tvTitle, @NonNull Toolbar tvToolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.deliveryDetailAddress = deliveryDetailAddress;
        this.deliveryName = deliveryName;
        this.deliveryPhone = deliveryPhone;
        this.deliveryRegion = deliveryRegion;
        this.llArea = llArea;
        this.saveBtn = saveBtn;
        this.tvTitle = tvTitle;
        this.tvToolbar = tvToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the new LinearLayout
        // rather than parent, which bind needs for its cast.
        View root = inflater.inflate(R.layout.ac_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcEditAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // Assigned without a lookup, so it cannot trigger the missing-view path. A root that
            // is not a LinearLayout throws ClassCastException here, before any id is searched.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // id is first set here, so every break below leaves it at an id that was actually
            // searched.
            id = R.id.delivery_detail_address;
            EditText deliveryDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailAddress == null) {
                break missingId;
            }

            id = R.id.delivery_name;
            EditText deliveryName = ViewBindings.findChildViewById(rootView, id);
            if (deliveryName == null) {
                break missingId;
            }

            id = R.id.delivery_phone;
            EditText deliveryPhone = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPhone == null) {
                break missingId;
            }

            id = R.id.delivery_region;
            EditText deliveryRegion = ViewBindings.findChildViewById(rootView, id);
            if (deliveryRegion == null) {
                break missingId;
            }

            // Declared as LinearLayoutCompat, so a plain LinearLayout under llArea would fail the
            // cast.
            id = R.id.llArea;
            LinearLayoutCompat llArea = ViewBindings.findChildViewById(rootView, id);
            if (llArea == null) {
                break missingId;
            }

            id = R.id.save_btn;
            // The view under save_btn must be a MaterialButton or a subclass of it; otherwise the
            // assignment throws ClassCastException.
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar;
            Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbar == null) {
                break missingId;
            }

            // When all eight lookups succeed, rootView is passed twice, once as the root and once
            // as contentLayout.
            return new AcEditAddressBinding((LinearLayout) rootView, contentLayout,
                    deliveryDetailAddress, deliveryName, deliveryPhone, deliveryRegion, llArea,
                    saveBtn, tvTitle, tvToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
