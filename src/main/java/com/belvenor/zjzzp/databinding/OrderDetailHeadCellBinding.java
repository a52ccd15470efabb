/*
 * Binds order_detail_head_cell, a LinearLayoutCompat root holding two text views, to typed fields.
 * inflate builds the view tree and then calls bind, which finds both children by id and passes
 * them to the private constructor. Nothing changes after construction, so the fields are ready as
 * soon as inflate or bind returns.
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

public final class OrderDetailHeadCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  private OrderDetailHeadCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailHeadCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailHeadCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the view is not attached here. With attachToParent
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_head_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailHeadCellBinding bind(@NonNull View rootView) {
    int id;
    // order_number is checked before order_status, so if both are absent the message names only
    // order_number.
    missingId: {
      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayoutCompat throws
      // ClassCastException after both children were found.
      return new OrderDetailHeadCellBinding((LinearLayoutCompat) rootView, orderNumber,
          orderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
