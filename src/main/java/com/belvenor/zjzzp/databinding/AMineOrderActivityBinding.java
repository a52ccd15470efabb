/*
 * Binds the a_mine_order_activity layout, whose ConstraintLayout root contains eleven views found
 * by id: three LinearLayouts, two plain Views, three TextViews, a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar. bind searches them in the order the fields are declared and
 * throws at the first absent one, so a binding exists only when the whole set is present. The
 * inflate overloads only create the tree and delegate to bind.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AMineOrderActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout mHomeTab;

    /**
     * Declared as a plain View, so a widget of any type under mHomeTabLine satisfies the lookup.
     */
    @NonNull
    public final View mHomeTabLine;

    @NonNull
    public final TextView mHomeTabTitle;

    @NonNull
    public final LinearLayout mOrderTab;

    /**
     * Typed View like mHomeTabLine, so its lookup cannot fail on the view's class.
     */
    @NonNull
    public final View mOrderTabLine;

    @NonNull
    public final TextView mOrderTabTitle;

    /**
     * Found like the others by searching the root's descendants, so it may sit inside
     * refreshLayout or any other container.
     */
    @NonNull
    public final RecyclerView orderRecyclerview;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Toolbar tvToolbar;

    /**
     * Takes the root and all eleven children in declaration order. bind passes them in that same
     * order, so reordering these parameters means changing the call at the end of bind as well.
     */
    private AMineOrderActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout mHomeTab, @NonNull View mHomeTabLine,
            @NonNull TextView mHomeTabTitle, @NonNull LinearLayout mOrderTab,
            @NonNull View mOrderTabLine, @NonNull TextView mOrderTabTitle,
            @NonNull RecyclerView orderRecyclerview, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull LinearLayout tabLayout, @NonNull TextView tvTitle,
            @NonNull Toolbar tvToolbar) {
        this.rootView = rootView;
        this.mHomeTab = mHomeTab;
        this.mHomeTabLine = mHomeTabLine;
        this.mHomeTabTitle = mHomeTabTitle;
        this.mOrderTab = mOrderTab;
        this.mOrderTabLine = mOrderTabLine;
        this.mOrderTabTitle = mOrderTabTitle;
        this.orderRecyclerview = orderRecyclerview;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.tvToolbar = tvToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AMineOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AMineOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it. With
        // false, the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.a_mine_order_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AMineOrderActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Eleven lookups follow, each setting id first; the first one that returns null breaks out
        // with id still pointing at it.
        missingId: {
            id = R.id.mHomeTab;
            LinearLayout mHomeTab = ViewBindings.findChildViewById(rootView, id);
            if (mHomeTab == null) {
                break missingId;
            }

            id = R.id.mHomeTabLine;
            View mHomeTabLine = ViewBindings.findChildViewById(rootView, id);
            if (mHomeTabLine == null) {
                break missingId;
            }

            id = R.id.mHomeTabTitle;
            TextView mHomeTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (mHomeTabTitle == null) {
                break missingId;
            }

            id = R.id.mOrderTab;
            LinearLayout mOrderTab = ViewBindings.findChildViewById(rootView, id);
            if (mOrderTab == null) {
                break missingId;
            }

            id = R.id.mOrderTabLine;
            View mOrderTabLine = ViewBindings.findChildViewById(rootView, id);
            if (mOrderTabLine == null) {
                break missingId;
            }

            id = R.id.mOrderTabTitle;
            TextView mOrderTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (mOrderTabTitle == null) {
                break missingId;
            }

            id = R.id.order_recyclerview;
            RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (orderRecyclerview == null) {
                break missingId;
            }

            // Example: if every view from mHomeTab through order_recyclerview is present but
            // refreshLayout is missing, seven lookups succeed and the break leaves id as
            // R.id.refreshLayout. tab_layout, tv_title and tv_toolbar are then never searched.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar;
            // A view under tv_toolbar that is not an androidx.appcompat.widget.Toolbar fails the
            // implicit cast with ClassCastException.
            Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbar == null) {
                break missingId;
            }

            return new AMineOrderActivityBinding((ConstraintLayout) rootView, mHomeTab,
                    mHomeTabLine, mHomeTabTitle, mOrderTab, mOrderTabLine, mOrderTabTitle,
                    orderRecyclerview, refreshLayout, tabLayout, tvTitle, tvToolbar);
        }
        // Reached only by a break, so at most one missing id is reported even when several views
        // are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
