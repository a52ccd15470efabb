/*
 * Wraps a size-selection screen's view tree: a RecyclerView, a Button and an appcompat Toolbar
 * under a LinearLayout root. The inflate overloads load activity_select_more_size_ and pass its
 * root to bind. bind looks up the three ids in field order and either builds the binding or throws
 * NullPointerException naming the first id not found.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_select_more_size_: toolbar, the size list and the confirm button.
 */
public final class ActivitySelectMoreSizeBinding implements ViewBinding {
  /**
   * The root that bind cast to LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Private; bind is the only caller, and it passes views that already passed their null checks.
   */
  private ActivitySelectMoreSizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull Button sureBtn, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.sureBtn = sureBtn;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMoreSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMoreSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_select_more_size_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMoreSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.listView;
      // The declared RecyclerView type fixes the cast, so another view class under listView throws
      // ClassCastException instead of breaking out.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectMoreSizeBinding((LinearLayout) rootView, listView, sureBtn,
          tvToolbar);
    }
    // Reached only by a break, with id left at the failed lookup; the message ends in id/sure_btn
    // when the list is present and the button is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
