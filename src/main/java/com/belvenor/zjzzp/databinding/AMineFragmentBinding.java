/*
 * Binds the a_mine_fragment layout, whose ConstraintLayout root holds one RecyclerView found by
 * id. inflate builds the view tree and hands it to bind, which returns a binding only when that
 * RecyclerView exists and otherwise throws.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AMineFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView orderRecyclerview;

    private AMineFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView orderRecyclerview) {
        this.rootView = rootView;
        this.orderRecyclerview = orderRecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a_mine_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AMineFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.order_recyclerview;
            // findChildViewById returns its result typed to this variable, so a view with this id
            // that is not a RecyclerView fails here with ClassCastException rather than giving
            // null.
            RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (orderRecyclerview == null) {
                break missingId;
            }

            // The root cast also throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout.
            return new AMineFragmentBinding((ConstraintLayout) rootView, orderRecyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
