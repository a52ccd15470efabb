/*
 * Holds typed references to the views of the item_clothes layout: an ImageView and a TextView
 * under a LinearLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by ID, then either builds the holder or throws naming the first ID it
 * could not find.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ItemClothesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClothes;

  @NonNull
  public final TextView tvName;

  private ItemClothesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClothes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClothes = ivClothes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, with attaching on, it would return the parent
    // instead of the new root, and bind would then search the wrong view. Passing parent still
    // gives the root layout parameters that fit that parent.
    View root = inflater.inflate(R.layout.item_clothes, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClothes;
      ImageView ivClothes = ViewBindings.findChildViewById(rootView, id);
      if (ivClothes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed a view from another layout.
      return new ItemClothesBinding((LinearLayout) rootView, ivClothes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
