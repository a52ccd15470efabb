/*
 * Binds one banner cell layout: a ConstraintLayout root holding a single required ImageView. The
 * inflate methods create the views detached, optionally attach them to a parent, and pass the root
 * to bind. If the image is absent, bind throws a NullPointerException naming its ID.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AHomeItemBannerCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeBannerImg;

  private AHomeItemBannerCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeBannerImg) {
    this.rootView = rootView;
    this.homeBannerImg = homeBannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AHomeItemBannerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHomeItemBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the cell's own root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.a_home_item_banner_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHomeItemBannerCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_banner_img;
      // A null result means the layout lacks the image, and control jumps to the throw below.
      ImageView homeBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerImg == null) {
        break missingId;
      }

      // The cast requires the cell's top element to be a ConstraintLayout.
      return new AHomeItemBannerCellBinding((ConstraintLayout) rootView, homeBannerImg);
    }
    // The message carries the resource name, such as com.belvenor.zjzzp:id/home_banner_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
