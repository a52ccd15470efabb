/*
 * Wraps the view tree of the photo-editing screen so callers reach its eleven named views through
 * final fields instead of repeated lookups. Either inflate overload reads activity_edit_photo and
 * passes its root to bind. bind looks up each id below that root in a fixed order and builds the
 * object through the private constructor, or throws naming the first id it could not find. Every
 * field is set once there and never changes, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.ui.view.PhotoSizeLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_edit_photo: top bar, the photo inside its size frame, the slider bar,
 * the tabs and the horizontal list of beauty items and colours.
 */
public final class ActivityEditPhotoBinding implements ViewBinding {
  /**
   * Held as the cast root so getRoot can return it typed as a LinearLayout with no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView editListView;

  @NonNull
  public final ImageView editSliderRight;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutCancelBtn;

  @NonNull
  public final ImageView navLeftItem;

  @NonNull
  public final TextView navRight;

  @NonNull
  public final TextView numText;

  /**
   * The view under relativeIv must be a PhotoSizeLayout or a subclass of it, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoSizeLayout relativeIv;

  @NonNull
  public final LinearLayout rlBar;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ActivityEditPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView editListView, @NonNull ImageView editSliderRight,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutCancelBtn,
      @NonNull ImageView navLeftItem, @NonNull TextView navRight, @NonNull TextView numText,
      @NonNull PhotoSizeLayout relativeIv, @NonNull LinearLayout rlBar, @NonNull SeekBar sb,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.editListView = editListView;
    this.editSliderRight = editSliderRight;
    this.ivPhoto = ivPhoto;
    this.layoutCancelBtn = layoutCancelBtn;
    this.navLeftItem = navLeftItem;
    this.navRight = navRight;
    this.numText = numText;
    this.relativeIv = relativeIv;
    this.rlBar = rlBar;
    this.sb = sb;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failing lookup is still readable after
    // a break.
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.edit_list_view;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      RecyclerView editListView = ViewBindings.findChildViewById(rootView, id);
      if (editListView == null) {
        break missingId;
      }

      id = R.id.edit_slider_right;
      ImageView editSliderRight = ViewBindings.findChildViewById(rootView, id);
      if (editSliderRight == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_cancel_btn;
      LinearLayout layoutCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelBtn == null) {
        break missingId;
      }

      id = R.id.nav_left_item;
      ImageView navLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (navLeftItem == null) {
        break missingId;
      }

      id = R.id.nav_right;
      TextView navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.relativeIv;
      PhotoSizeLayout relativeIv = ViewBindings.findChildViewById(rootView, id);
      if (relativeIv == null) {
        break missingId;
      }

      id = R.id.rlBar;
      LinearLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEditPhotoBinding((LinearLayout) rootView, editListView, editSliderRight,
          ivPhoto, layoutCancelBtn, navLeftItem, navRight, numText, relativeIv, rlBar, sb,
          tabLayout);
    }
    // Reached only by a break; getResourceName turns the id into its full package:type/entry name,
    // and itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout missing only sb gives a
    // message ending in id/sb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
