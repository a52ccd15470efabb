/*
 * Binds the home_size_list_cell layout, a ConstraintLayout root with three required children: an
 * ImageView and two TextViews. inflate builds the tree and passes it to bind, which finds the
 * three children by id in field order. The children and the root are then stored in final fields.
 * The first child that cannot be found stops the lookups and raises an exception naming its id.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class HomeSizeListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, home_header, as the image in HomeHeadCellBinding, but it is looked up only
   * inside this layout's own tree, so the two bindings never share a view.
   */
  @NonNull
  public final ImageView homeHeader;

  @NonNull
  public final TextView homeSizeTitle;

  @NonNull
  public final TextView homeSizeValue;

  private HomeSizeListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeHeader, @NonNull TextView homeSizeTitle,
      @NonNull TextView homeSizeValue) {
    this.rootView = rootView;
    this.homeHeader = homeHeader;
    this.homeSizeTitle = homeSizeTitle;
    this.homeSizeValue = homeSizeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSizeListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSizeListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below via addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.home_size_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSizeListCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id set to the lookup that failed. For example, a missing
    // home_size_value lets the first two lookups succeed, and the message then names
    // R.id.home_size_value.
    missingId: {
      id = R.id.home_header;
      ImageView homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.home_size_title;
      TextView homeSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSizeTitle == null) {
        break missingId;
      }

      id = R.id.home_size_value;
      TextView homeSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeSizeValue == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomeSizeListCellBinding((ConstraintLayout) rootView, homeHeader, homeSizeTitle,
          homeSizeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
