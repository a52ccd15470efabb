/*
 * Binds tabbar_item, a LinearLayoutCompat holding three tabs called home, mine and order, to typed
 * fields. Each tab contributes three views: a LinearLayout container, a plain View line and a
 * TextView title, giving nine children besides the root. inflate builds the tree and calls bind.
 * bind resolves all nine ids and passes them to the private constructor, or throws a
 * NullPointerException for the first id it cannot find.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class TabbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each container is bound next to its line and title, so every tab has the same three-field
   * shape.
   */
  @NonNull
  public final LinearLayout mHomeTab;

  /**
   * The line fields are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View mHomeTabLine;

  @NonNull
  public final TextView mHomeTabTitle;

  @NonNull
  public final LinearLayout mMineTab;

  @NonNull
  public final View mMineTabLine;

  @NonNull
  public final TextView mMineTabTitle;

  @NonNull
  public final LinearLayout mOrderTab;

  @NonNull
  public final View mOrderTabLine;

  @NonNull
  public final TextView mOrderTabTitle;

  private TabbarItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout mHomeTab,
      @NonNull View mHomeTabLine, @NonNull TextView mHomeTabTitle, @NonNull LinearLayout mMineTab,
      @NonNull View mMineTabLine, @NonNull TextView mMineTabTitle, @NonNull LinearLayout mOrderTab,
      @NonNull View mOrderTabLine, @NonNull TextView mOrderTabTitle) {
    this.rootView = rootView;
    this.mHomeTab = mHomeTab;
    this.mHomeTabLine = mHomeTabLine;
    this.mHomeTabTitle = mHomeTabTitle;
    this.mMineTab = mMineTab;
    this.mMineTabLine = mMineTabLine;
    this.mMineTabTitle = mMineTabTitle;
    this.mOrderTab = mOrderTab;
    this.mOrderTabLine = mOrderTabLine;
    this.mOrderTabTitle = mOrderTabTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without attaching it. The explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tabbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbarItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tab by tab: home, then mine, then order. The error names the first id not found,
    // e.g. "com.belvenor.zjzzp:id/mMineTabLine".
    missingId: {
      id = R.id.mHomeTab;
      LinearLayout mHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTab == null) {
        break missingId;
      }

      id = R.id.mHomeTabLine;
      // This lookup is typed as plain View, so a view of any type with id mHomeTabLine is
      // accepted. The LinearLayout and TextView lookups would throw ClassCastException on a
      // mismatched type instead.
      View mHomeTabLine = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTabLine == null) {
        break missingId;
      }

      id = R.id.mHomeTabTitle;
      TextView mHomeTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTabTitle == null) {
        break missingId;
      }

      id = R.id.mMineTab;
      LinearLayout mMineTab = ViewBindings.findChildViewById(rootView, id);
      if (mMineTab == null) {
        break missingId;
      }

      id = R.id.mMineTabLine;
      View mMineTabLine = ViewBindings.findChildViewById(rootView, id);
      if (mMineTabLine == null) {
        break missingId;
      }

      id = R.id.mMineTabTitle;
      TextView mMineTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mMineTabTitle == null) {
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

      // Construction needs all nine children, so a binding never exists with only some of the tabs
      // bound.
      return new TabbarItemBinding((LinearLayoutCompat) rootView, mHomeTab, mHomeTabLine,
          mHomeTabTitle, mMineTab, mMineTabLine, mMineTabTitle, mOrderTab, mOrderTabLine,
          mOrderTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one id only, even when several tabs are incomplete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
