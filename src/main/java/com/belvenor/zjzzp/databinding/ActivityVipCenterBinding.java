/*
 * Holds typed references to the children of an inflated activity_vip_center layout, obtained once
 * through bind and then read as public final fields. The inflate overloads create the view tree
 * and pass it to bind. bind checks for each child in turn and either builds the holder with all of
 * them or throws, naming the first one absent. getRoot gives back the root LinearLayout passed to
 * bind.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_vip_center: back icon, the three duration tiles with their titles and the
 * open button.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout180;

  @NonNull
  public final LinearLayout layout360;

  /**
   * Fields and lookups are ordered by name text, not by number, so 90 comes after 360; if both
   * layout_90 and layout_180 are absent, the message names layout_180.
   */
  @NonNull
  public final LinearLayout layout90;

  @NonNull
  public final ImageView navLeftItem;

  /**
   * Typed as Button, so the view under open_btn must be a Button or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final Button openBtn;

  @NonNull
  public final TextView title180;

  @NonNull
  public final TextView title360;

  @NonNull
  public final TextView title90;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout180,
      @NonNull LinearLayout layout360, @NonNull LinearLayout layout90,
      @NonNull ImageView navLeftItem, @NonNull Button openBtn, @NonNull TextView title180,
      @NonNull TextView title360, @NonNull TextView title90) {
    this.rootView = rootView;
    this.layout180 = layout180;
    this.layout360 = layout360;
    this.layout90 = layout90;
    this.navLeftItem = navLeftItem;
    this.openBtn = openBtn;
    this.title180 = title180;
    this.title360 = title360;
    this.title90 = title90;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // If attachToParent is true and parent is null, this fails with NullPointerException before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the one that returned null.
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.layout_180;
      LinearLayout layout180 = ViewBindings.findChildViewById(rootView, id);
      if (layout180 == null) {
        break missingId;
      }

      id = R.id.layout_360;
      LinearLayout layout360 = ViewBindings.findChildViewById(rootView, id);
      if (layout360 == null) {
        break missingId;
      }

      id = R.id.layout_90;
      LinearLayout layout90 = ViewBindings.findChildViewById(rootView, id);
      if (layout90 == null) {
        break missingId;
      }

      id = R.id.nav_left_item;
      ImageView navLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (navLeftItem == null) {
        break missingId;
      }

      id = R.id.open_btn;
      Button openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.title_180;
      TextView title180 = ViewBindings.findChildViewById(rootView, id);
      if (title180 == null) {
        break missingId;
      }

      id = R.id.title_360;
      TextView title360 = ViewBindings.findChildViewById(rootView, id);
      if (title360 == null) {
        break missingId;
      }

      id = R.id.title_90;
      TextView title90 = ViewBindings.findChildViewById(rootView, id);
      if (title90 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVipCenterBinding((LinearLayout) rootView, layout180, layout360, layout90,
          navLeftItem, openBtn, title180, title360, title90);
    }
    // getResourceName can itself throw Resources.NotFoundException when the ID has no entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message ends in id/open_btn when the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
