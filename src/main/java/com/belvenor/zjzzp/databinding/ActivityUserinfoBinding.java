/*
 * Wraps an inflated activity_userinfo view tree in a holder whose final fields give typed access
 * to its named children, so callers look each one up only once. Both inflate overloads end in
 * bind, which finds every child by resource ID and only then calls the private constructor. The
 * first child it cannot find aborts the whole binding with an exception naming that ID. getRoot
 * returns the LinearLayout that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for activity_userinfo: toolbar, the avatar and the name, ID and mobile rows.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These row containers are separate views from the userId, userMobile and userName TextViews,
   * and bind finds each row and each TextView independently by its own ID.
   */
  @NonNull
  public final LinearLayout layoutUserId;

  @NonNull
  public final LinearLayout layoutUserMobile;

  @NonNull
  public final LinearLayout layoutUserName;

  @NonNull
  public final Toolbar tvToolbar;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  private ActivityUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutUserId, @NonNull LinearLayout layoutUserMobile,
      @NonNull LinearLayout layoutUserName, @NonNull Toolbar tvToolbar,
      @NonNull RoundedImageView userIcon, @NonNull TextView userId, @NonNull TextView userMobile,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.layoutUserId = layoutUserId;
    this.layoutUserMobile = layoutUserMobile;
    this.layoutUserName = layoutUserName;
    this.tvToolbar = tvToolbar;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userMobile = userMobile;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params for, so the
    // root's XML layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the lines after it can still read which ID failed.
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.layout_user_id;
      LinearLayout layoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserId == null) {
        break missingId;
      }

      id = R.id.layout_user_mobile;
      LinearLayout layoutUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMobile == null) {
        break missingId;
      }

      id = R.id.layout_user_name;
      LinearLayout layoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserName == null) {
        break missingId;
      }

      // The cast to Toolbar happens at this assignment, so a view of another type under tv_toolbar
      // throws ClassCastException here instead of breaking to the missing-view message.
      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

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

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUserinfoBinding((LinearLayout) rootView, layoutUserId, layoutUserMobile,
          layoutUserName, tvToolbar, userIcon, userId, userMobile, userName);
    }
    // Reached only through a break; getResourceName turns the int ID into a package:id/entry name,
    // so a layout lacking user_mobile yields a message ending in id/user_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
