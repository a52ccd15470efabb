/*
 * Binds the item_select_mdedia_photo_spec layout: a LinearLayout root holding left, center and
 * right LinearLayout groups and five TextViews for sizes. Both inflate overloads create the tree
 * and pass its root to bind. bind searches for the eight children in a fixed order and constructs
 * the holder only when every one is found. If any is missing, it throws a NullPointerException
 * naming the first absent ID.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ItemSelectMdediaPhotoSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fileSize and fileSize2 are two separate TextViews, each with its own ID and each required by
   * bind.
   */
  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileSize2;

  @NonNull
  public final TextView hdPixelSize;

  /**
   * The three layout groups are bound as LinearLayouts, so each ID must belong to a LinearLayout
   * in the layout file. A view of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView ldPixelSize;

  @NonNull
  public final TextView punchSize;

  private ItemSelectMdediaPhotoSpecBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileSize, @NonNull TextView fileSize2, @NonNull TextView hdPixelSize,
      @NonNull LinearLayout layoutCenter, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull TextView ldPixelSize,
      @NonNull TextView punchSize) {
    this.rootView = rootView;
    this.fileSize = fileSize;
    this.fileSize2 = fileSize2;
    this.hdPixelSize = hdPixelSize;
    this.layoutCenter = layoutCenter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.ldPixelSize = ldPixelSize;
    this.punchSize = punchSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMdediaPhotoSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMdediaPhotoSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's root. Attaching happens afterwards only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_mdedia_photo_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMdediaPhotoSpecBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Searching stops at the first miss with id still set to it. If file_size, file_size2 and
    // hd_pixel_size are found but layout_center is not, the message names layout_center and
    // layout_left onward are never searched.
    missingId: {
      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_size2;
      TextView fileSize2 = ViewBindings.findChildViewById(rootView, id);
      if (fileSize2 == null) {
        break missingId;
      }

      id = R.id.hd_pixel_size;
      TextView hdPixelSize = ViewBindings.findChildViewById(rootView, id);
      if (hdPixelSize == null) {
        break missingId;
      }

      id = R.id.layout_center;
      // findChildViewById returns the type asked for by the variable. If the view is found but has
      // the wrong type, the failure is a ClassCastException, not the missing-view path.
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.ld_pixel_size;
      TextView ldPixelSize = ViewBindings.findChildViewById(rootView, id);
      if (ldPixelSize == null) {
        break missingId;
      }

      id = R.id.punch_size;
      TextView punchSize = ViewBindings.findChildViewById(rootView, id);
      if (punchSize == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a non-LinearLayout root fails
      // here rather than earlier.
      return new ItemSelectMdediaPhotoSpecBinding((LinearLayout) rootView, fileSize, fileSize2,
          hdPixelSize, layoutCenter, layoutLeft, layoutRight, ldPixelSize, punchSize);
    }
    // getResourceName converts the ID integer into its package:type/entry name, giving a message
    // that points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
