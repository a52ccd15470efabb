/*
 * Binds the hot-section header layout. It looks up no child views and only wraps its LinearLayout
 * root. The inflate methods build the view tree, optionally attach it, and pass the root to bind.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvenor.zjzzp.R;

public final class AHomeItemHotHeadCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AHomeItemHotHeadCellBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AHomeItemHotHeadCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHomeItemHotHeadCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.a_home_item_hot_head_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHomeItemHotHeadCellBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked; the annotation alone does not
    // stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException.
    return new AHomeItemHotHeadCellBinding((LinearLayout) rootView);
  }
}
