/*
 * Binds order_detail_price_cell to typed fields for its ten child views: three RelativeLayout
 * containers and seven TextViews. inflate turns the layout into a view tree and delegates to bind.
 * bind resolves each child by id in a fixed order and passes all of them, with the root cast to
 * LinearLayout, to the private constructor. The binding keeps no state beyond these final
 * references, and a missing child aborts bind with a NullPointerException naming that id.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class OrderDetailPriceCellBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; unlike the children, it comes from a cast in bind, not from
   * an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RelativeLayout fields are typed as containers, separate from the seven TextView
   * fields, and bind checks them first.
   */
  @NonNull
  public final RelativeLayout layoutOrderDeladdress;

  @NonNull
  public final RelativeLayout layoutOrderDelname;

  @NonNull
  public final RelativeLayout layoutOrderSend;

  @NonNull
  public final TextView orderCopy;

  @NonNull
  public final TextView orderDeladdress;

  @NonNull
  public final TextView orderDelname;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderSend;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView sendType;

  private OrderDetailPriceCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutOrderDeladdress, @NonNull RelativeLayout layoutOrderDelname,
      @NonNull RelativeLayout layoutOrderSend, @NonNull TextView orderCopy,
      @NonNull TextView orderDeladdress, @NonNull TextView orderDelname, @NonNull TextView orderNum,
      @NonNull TextView orderSend, @NonNull TextView orderTotal, @NonNull TextView sendType) {
    this.rootView = rootView;
    this.layoutOrderDeladdress = layoutOrderDeladdress;
    this.layoutOrderDelname = layoutOrderDelname;
    this.layoutOrderSend = layoutOrderSend;
    this.orderCopy = orderCopy;
    this.orderDeladdress = orderDeladdress;
    this.orderDelname = orderDelname;
    this.orderNum = orderNum;
    this.orderSend = orderSend;
    this.orderTotal = orderTotal;
    this.sendType = sendType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attachment, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout parameters. Attaching happens
    // in the next step, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_detail_price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPriceCellBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the single error path below, with id left at the view that
    // failed. For example, a missing order_copy reports "com.belvenor.zjzzp:id/order_copy".
    missingId: {
      // The three container lookups come first, so a layout lacking both a container and a text
      // view reports the container.
      id = R.id.layout_order_deladdress;
      RelativeLayout layoutOrderDeladdress = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDeladdress == null) {
        break missingId;
      }

      id = R.id.layout_order_delname;
      RelativeLayout layoutOrderDelname = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDelname == null) {
        break missingId;
      }

      id = R.id.layout_order_send;
      RelativeLayout layoutOrderSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderSend == null) {
        break missingId;
      }

      id = R.id.order_copy;
      TextView orderCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderCopy == null) {
        break missingId;
      }

      id = R.id.order_deladdress;
      TextView orderDeladdress = ViewBindings.findChildViewById(rootView, id);
      if (orderDeladdress == null) {
        break missingId;
      }

      id = R.id.order_delname;
      TextView orderDelname = ViewBindings.findChildViewById(rootView, id);
      if (orderDelname == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_send;
      TextView orderSend = ViewBindings.findChildViewById(rootView, id);
      if (orderSend == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.send_type;
      TextView sendType = ViewBindings.findChildViewById(rootView, id);
      if (sendType == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all ten lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new OrderDetailPriceCellBinding((LinearLayout) rootView, layoutOrderDeladdress,
          layoutOrderDelname, layoutOrderSend, orderCopy, orderDeladdress, orderDelname, orderNum,
          orderSend, orderTotal, sendType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the saved id back into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
