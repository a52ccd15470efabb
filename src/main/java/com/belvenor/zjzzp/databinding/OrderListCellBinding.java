/*
 * Binds order_list_cell, whose root is a LinearLayout, to its three children goods_name,
 * order_icon and pru_size. Both inflate overloads end in bind. bind checks the three ids in that
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first absent id.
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

public final class OrderListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView pruSize;

  private OrderListCellBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsName,
      @NonNull ImageView orderIcon, @NonNull TextView pruSize) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.orderIcon = orderIcon;
    this.pruSize = pruSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters at this point; the view joins
    // it through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListCellBinding bind(@NonNull View rootView) {
    int id;
    // If pru_size is the only absent child, goods_name and order_icon are still found first, and
    // the error names com.belvenor.zjzzp:id/pru_size.
    missingId: {
      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.pru_size;
      TextView pruSize = ViewBindings.findChildViewById(rootView, id);
      if (pruSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so any other root type gives ClassCastException
      // rather than the missing-view error.
      return new OrderListCellBinding((LinearLayout) rootView, goodsName, orderIcon, pruSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
