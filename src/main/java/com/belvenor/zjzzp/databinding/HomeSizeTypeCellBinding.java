/*
 * Binds the home_size_type_cell layout, a LinearLayoutCompat root holding one required TextView,
 * home_kind_cell_btn. inflate builds the tree and calls bind, which finds the view by id and keeps
 * it with the root in final fields. When the view is absent, bind throws with its resource name
 * instead.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class HomeSizeTypeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as TextView, so the view with this id may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView homeKindCellBtn;

  private HomeSizeTypeCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView homeKindCellBtn) {
    this.rootView = rootView;
    this.homeKindCellBtn = homeKindCellBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSizeTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSizeTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_size_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSizeTypeCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.home_kind_cell_btn;
      // Assigning to TextView checks the view's type, so a view with this id that is not a
      // TextView throws ClassCastException rather than breaking out.
      TextView homeKindCellBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeKindCellBtn == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root must be a LinearLayoutCompat or the cast
      // throws.
      return new HomeSizeTypeCellBinding((LinearLayoutCompat) rootView, homeKindCellBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
