/*
 * Holds direct references to the views of the fragment_order layout, so callers read fields
 * instead of searching the tree themselves. Either inflate overload builds the view tree and
 * passes it to bind, which looks up eleven child views by id in a fixed order and hands them with
 * the root to the private constructor. Callers that inflated the tree themselves can call bind
 * directly. Every field is final and set once, so one instance stays tied to one inflated tree. A
 * missing view makes bind throw rather than return a partly filled binding.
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

public final class FragmentOrderBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It stays private and is reached through getRoot, while the
   * child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mHomeTab;

  @NonNull
  public final View mHomeTabLine;

  @NonNull
  public final TextView mHomeTabTitle;

  @NonNull
  public final LinearLayout mOrderTab;

  @NonNull
  public final View mOrderTabLine;

  @NonNull
  public final TextView mOrderTabTitle;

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
   * Only bind calls this, and only after every lookup succeeded, so none of the fields is ever
   * null.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mHomeTab,
      @NonNull View mHomeTabLine, @NonNull TextView mHomeTabTitle,
      @NonNull LinearLayout mOrderTab, @NonNull View mOrderTabLine,
      @NonNull TextView mOrderTabTitle, @NonNull RecyclerView orderRecyclerview,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull Toolbar tvToolbar) {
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

  /**
   * Returns the same object bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params, but attach is always false
    // here; the root is added separately, so the returned value is always the inflated root and
    // never the parent. With attachToParent true and a null parent, the next line throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_order tree. It is cast to ConstraintLayout, so any
   * other root type throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, and the code
    // after the block turns that id into the error message. Only a complete set of views reaches
    // the return inside.
    missingId: {
      id = R.id.mHomeTab;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when none has this id.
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

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // For example, if tab_layout is absent, the eight lookups before it succeed, id holds
      // R.id.tab_layout when the break runs, and the message ends with that resource name.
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
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentOrderBinding((ConstraintLayout) rootView, mHomeTab, mHomeTabLine,
          mHomeTabTitle, mOrderTab, mOrderTabLine, mOrderTabTitle, orderRecyclerview, refreshLayout,
          tabLayout, tvTitle, tvToolbar);
    }
    // Turns the numeric id into its full resource name, such as com.belvenor.zjzzp:id/tv_title, so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown even though nothing was dereferenced, so a caller catching
    // NullPointerException can read which view was missing from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
