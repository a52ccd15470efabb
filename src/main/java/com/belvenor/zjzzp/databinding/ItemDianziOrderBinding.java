/*
 * Binds the item_dianzi_order layout: a LinearLayout root holding two ImageViews and five
 * TextViews. inflate creates the tree and calls bind. bind searches for the seven children one at
 * a time in a fixed order and returns a binding with every field set. Otherwise it throws a
 * NullPointerException naming the first view it could not find. Callers read the public fields to
 * fill in one row.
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

public final class ItemDianziOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView hdPixelSize;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView ldPixelSize;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView punchSize;

  private ItemDianziOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigIcon,
      @NonNull TextView goodsName, @NonNull TextView hdPixelSize, @NonNull ImageView ivPhoto,
      @NonNull TextView ldPixelSize, @NonNull TextView orderState, @NonNull TextView punchSize) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.goodsName = goodsName;
    this.hdPixelSize = hdPixelSize;
    this.ivPhoto = ivPhoto;
    this.ldPixelSize = ldPixelSize;
    this.orderState = orderState;
    this.punchSize = punchSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDianziOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDianziOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root. If parent is null, the
    // root gets no parent-derived layout parameters.
    View root = inflater.inflate(R.layout.item_dianzi_order, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDianziOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. If big_icon and goods_name are
    // found but hd_pixel_size is not, id still holds R.id.hd_pixel_size when the break happens.
    // The message then names hd_pixel_size even if ivPhoto or later views are also missing.
    missingId: {
      id = R.id.big_icon;
      ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.hd_pixel_size;
      TextView hdPixelSize = ViewBindings.findChildViewById(rootView, id);
      if (hdPixelSize == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ld_pixel_size;
      TextView ldPixelSize = ViewBindings.findChildViewById(rootView, id);
      if (ldPixelSize == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.punch_size;
      TextView punchSize = ViewBindings.findChildViewById(rootView, id);
      if (punchSize == null) {
        break missingId;
      }

      // Only after all seven lookups succeed is the root cast. A root that is not a LinearLayout
      // gives ClassCastException rather than the missing-view exception.
      return new ItemDianziOrderBinding((LinearLayout) rootView, bigIcon, goodsName, hdPixelSize,
          ivPhoto, ldPixelSize, orderState, punchSize);
    }
    // The numeric ID is resolved to its resource name so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
