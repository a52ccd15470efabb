/*
 * Binds the main activity layout and exposes its eleven child views as final fields beside the
 * ConstraintLayout root. The inflate methods create the view tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order. Either every field is set non-null or a
 * NullPointerException names the first ID it could not find. Instances are created only through
 * bind, because the constructor is private.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvenor.zjzzp.R;

public final class AActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once, in the constructor, and bind never passes null.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView mHomeIcon;

  @NonNull
  public final LinearLayout mHomeTab;

  @NonNull
  public final TextView mHomeTabTitle;

  @NonNull
  public final ImageView mMineIcon;

  @NonNull
  public final LinearLayout mMineTab;

  @NonNull
  public final TextView mMineTabTitle;

  @NonNull
  public final ImageView mOrderIcon;

  @NonNull
  public final LinearLayout mOrderTab;

  @NonNull
  public final TextView mOrderTabTitle;

  @NonNull
  public final ViewPager2 mainPageView;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private AActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView mHomeIcon,
      @NonNull LinearLayout mHomeTab, @NonNull TextView mHomeTabTitle,
      @NonNull ImageView mMineIcon, @NonNull LinearLayout mMineTab,
      @NonNull TextView mMineTabTitle, @NonNull ImageView mOrderIcon,
      @NonNull LinearLayout mOrderTab, @NonNull TextView mOrderTabTitle,
      @NonNull ViewPager2 mainPageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mHomeIcon = mHomeIcon;
    this.mHomeTab = mHomeTab;
    this.mHomeTabTitle = mHomeTabTitle;
    this.mMineIcon = mMineIcon;
    this.mMineTab = mMineTab;
    this.mMineTabTitle = mMineTabTitle;
    this.mOrderIcon = mOrderIcon;
    this.mOrderTab = mOrderTab;
    this.mOrderTabTitle = mOrderTabTitle;
    this.mainPageView = mainPageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container and without attaching.
   */
  @NonNull
  public static AActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. This way root is the layout's own top
    // view, which bind needs. Inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.a_activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // absent.
    int id;
    // Labelled block: the first lookup that returns null breaks out past the constructor call to
    // the error path below.
    missingId: {
      id = R.id.contentLayout;
      // Returns null when no child of the root has this ID, and that null triggers the break.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mHomeIcon;
      ImageView mHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mHomeIcon == null) {
        break missingId;
      }

      id = R.id.mHomeTab;
      LinearLayout mHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTab == null) {
        break missingId;
      }

      id = R.id.mHomeTabTitle;
      TextView mHomeTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTabTitle == null) {
        break missingId;
      }

      id = R.id.mMineIcon;
      ImageView mMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mMineIcon == null) {
        break missingId;
      }

      id = R.id.mMineTab;
      LinearLayout mMineTab = ViewBindings.findChildViewById(rootView, id);
      if (mMineTab == null) {
        break missingId;
      }

      id = R.id.mMineTabTitle;
      TextView mMineTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mMineTabTitle == null) {
        break missingId;
      }

      id = R.id.mOrderIcon;
      ImageView mOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (mOrderIcon == null) {
        break missingId;
      }

      id = R.id.mOrderTab;
      LinearLayout mOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (mOrderTab == null) {
        break missingId;
      }

      id = R.id.mOrderTabTitle;
      TextView mOrderTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mOrderTabTitle == null) {
        break missingId;
      }

      id = R.id.main_page_view;
      ViewPager2 mainPageView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new AActivityMainBinding((ConstraintLayout) rootView, contentLayout, mHomeIcon,
          mHomeTab, mHomeTabTitle, mMineIcon, mMineTab, mMineTabTitle, mOrderIcon, mOrderTab,
          mOrderTabTitle, mainPageView);
    }
    // Turns the numeric ID into its resource name, for example com.belvenor.zjzzp:id/mHomeIcon, so
    // the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
