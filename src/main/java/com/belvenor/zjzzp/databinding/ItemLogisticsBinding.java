/*
 * Binds the item_logistics layout: a LinearLayoutCompat root with an ImageView and two TextViews.
 * inflate builds the tree and calls bind. bind searches for the child views by ID and throws,
 * naming the absent view, if any is missing. The layout's root also has a public field of its own,
 * filled with the same object that getRoot returns.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final ImageView ivState;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemLogisticsBinding(@NonNull LinearLayoutCompat rootView_, @NonNull ImageView ivState,
      @NonNull LinearLayoutCompat rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivState = ivState;
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the item root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // No lookup is made for this field, so it cannot trigger the missing-view path. If ivState
      // exists but the root is not a LinearLayoutCompat, this cast throws ClassCastException
      // before tvPrice is searched.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once for getRoot and once for the public rootView field.
      return new ItemLogisticsBinding((LinearLayoutCompat) rootView, ivState, rootLayout, tvPrice,
          tvTitle);
    }
    // id holds whichever of ivState, tvPrice or tvTitle was searched last, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
