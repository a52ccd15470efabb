/*
 * Wraps the media-selection screen's view tree: two buttons, a RecyclerView, a title text and an
 * appcompat Toolbar under a LinearLayout root. The inflate overloads inflate activity_select_media
 * and hand the root to bind. bind resolves the five ids in field order and either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_select_media: toolbar with title, the goods list and the album / camera
 * buttons.
 */
public final class ActivitySelectMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button albumBtn;

  @NonNull
  public final Button cameraBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvTitle and tvToolbar are found independently, so the title need not sit inside the toolbar as
   * long as both lie below the root.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Only bind calls it, and only after the last lookup succeeds.
   */
  private ActivitySelectMediaBinding(@NonNull LinearLayout rootView, @NonNull Button albumBtn,
      @NonNull Button cameraBtn, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.cameraBtn = cameraBtn;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a failing lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.albumBtn;
      // If two views share this id, the first match found while searching the root's children in
      // order is used.
      Button albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      Button cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectMediaBinding((LinearLayout) rootView, albumBtn, cameraBtn,
          recyclerView, tvTitle, tvToolbar);
    }
    // Reached only through a break; id names the lookup that returned null, so the message ends in
    // id/cameraBtn when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
