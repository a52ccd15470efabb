/*
 * Binds order_list_view, a ConstraintLayout holding header, total and footer containers, several
 * text views and a RecyclerView, to typed fields. inflate produces the view tree and hands it to
 * bind. bind resolves ten children by id, in alphabetical order of the ids, and passes them with
 * the cast root to the private constructor. Callers read the final fields afterwards; the binding
 * itself sets no text, adapter or listener.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class OrderListViewBinding implements ViewBinding {
  /**
   * The root returned by getRoot. layoutOrderFooter is also a ConstraintLayout, but it is a
   * different object, since the child lookup finds only views below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutOrderFooter;

  @NonNull
  public final LinearLayout layoutOrderHeader;

  @NonNull
  public final LinearLayout layoutOrderTotal;

  /**
   * orderLeftBtn and orderRightBtn are plain TextView fields; any click handling is attached by
   * whoever holds the binding.
   */
  @NonNull
  public final TextView orderLeftBtn;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderRightBtn;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTotal;

  /**
   * This binding gives the list no layout manager or adapter, and a RecyclerView shows no rows
   * until a caller supplies both.
   */
  @NonNull
  public final RecyclerView orderView;

  @NonNull
  public final TextView payStatus;

  private OrderListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOrderFooter, @NonNull LinearLayout layoutOrderHeader,
      @NonNull LinearLayout layoutOrderTotal, @NonNull TextView orderLeftBtn,
      @NonNull TextView orderNum, @NonNull TextView orderRightBtn, @NonNull TextView orderTime,
      @NonNull TextView orderTotal, @NonNull RecyclerView orderView, @NonNull TextView payStatus) {
    this.rootView = rootView;
    this.layoutOrderFooter = layoutOrderFooter;
    this.layoutOrderHeader = layoutOrderHeader;
    this.layoutOrderTotal = layoutOrderTotal;
    this.orderLeftBtn = orderLeftBtn;
    this.orderNum = orderNum;
    this.orderRightBtn = orderRightBtn;
    this.orderTime = orderTime;
    this.orderTotal = orderTotal;
    this.orderView = orderView;
    this.payStatus = payStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve the root's layout parameters during inflation; addView
    // below attaches it, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the thrown message names the first missing view, e.g.
    // "com.belvenor.zjzzp:id/order_view".
    missingId: {
      // Containers are checked before the text views and the list, so a layout missing
      // layout_order_footer fails on the first lookup without checking the rest.
      id = R.id.layout_order_footer;
      ConstraintLayout layoutOrderFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderFooter == null) {
        break missingId;
      }

      id = R.id.layout_order_header;
      LinearLayout layoutOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderHeader == null) {
        break missingId;
      }

      id = R.id.layout_order_total;
      LinearLayout layoutOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTotal == null) {
        break missingId;
      }

      id = R.id.order_leftBtn;
      TextView orderLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderLeftBtn == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_rightBtn;
      TextView orderRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderRightBtn == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_view;
      // The lookup's result is cast to RecyclerView on assignment, so an order_view of another
      // type fails with ClassCastException rather than the missing-view error.
      RecyclerView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.pay_status;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      // Only the root needs an explicit cast here; each child was already typed when its lookup
      // result was assigned.
      return new OrderListViewBinding((ConstraintLayout) rootView, layoutOrderFooter,
          layoutOrderHeader, layoutOrderTotal, orderLeftBtn, orderNum, orderRightBtn, orderTime,
          orderTotal, orderView, payStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
