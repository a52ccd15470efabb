/*
 * Binds the item_dianzi_footer layout, a ConstraintLayout root with three TextViews, to final
 * fields. The inflate overloads create the tree and always hand its root to bind. bind fetches the
 * three text views in a fixed order and constructs the holder only when every one is found, so a
 * returned binding never has a null field.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ItemDianziFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsDetail;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderTitle;

  private ItemDianziFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsDetail, @NonNull TextView orderPrice, @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.goodsDetail = goodsDetail;
    this.orderPrice = orderPrice;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDianziFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDianziFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result of inflate is the new root only because attachToRoot is false here. Attaching is
    // left to the addView call below, so bind receives the footer itself rather than the parent.
    View root = inflater.inflate(R.layout.item_dianzi_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDianziFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched, so
    // code after the block knows which view is absent.
    missingId: {
      id = R.id.goods_detail;
      TextView goodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetail == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemDianziFooterBinding((ConstraintLayout) rootView, goodsDetail, orderPrice,
          orderTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. A missing order_price
    // view is therefore reported by its id/order_price entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
