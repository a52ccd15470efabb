/*
 * Binds the item_order_address_cell layout, whose FrameLayout root contains an address block and
 * an add-entry block. inflate creates the tree and calls bind. bind searches for seven child views
 * in a fixed order, takes the root itself as the eighth field, and builds the holder only when
 * every search succeeds. Both the private root field and layoutAddress end up holding the same
 * FrameLayout.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ItemOrderAddressCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * Refers to the root FrameLayout itself, not a nested view. bind fills it by casting rootView
   * instead of looking up an ID.
   */
  @NonNull
  public final FrameLayout layoutAddress;

  @NonNull
  public final TextView orderAddress;

  /**
   * A ConstraintLayout group inside the root. bind requires it to be present, like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout rlAddress;

  private ItemOrderAddressCellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull ImageView ivArrow, @NonNull LinearLayout layoutAdd,
      @NonNull FrameLayout layoutAddress, @NonNull TextView orderAddress,
      @NonNull ConstraintLayout rlAddress) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.deliveryName = deliveryName;
    this.deliveryPhone = deliveryPhone;
    this.ivArrow = ivArrow;
    this.layoutAdd = layoutAdd;
    this.layoutAddress = layoutAddress;
    this.orderAddress = orderAddress;
    this.rlAddress = rlAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddressCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the cell root. Attaching happens afterwards
    // with addView.
    View root = inflater.inflate(R.layout.item_order_address_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddressCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Searches stop at the first missing view, and id then still holds that view's ID. If
    // delivery_phone is absent, address_icon and delivery_name have been found, ivArrow and later
    // views are never searched, and the message names delivery_phone.
    missingId: {
      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_add;
      // findChildViewById returns the view with the type the variable asks for. A view with this
      // ID that is not a LinearLayout fails with ClassCastException, not the missing-view
      // exception.
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // No search is needed because the root itself is the layoutAddress view. This cast leaves id
      // unchanged, so it cannot cause a missing-view report.
      FrameLayout layoutAddress = (FrameLayout) rootView;

      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      ConstraintLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      // The same FrameLayout appears twice in this call: once as the root returned by getRoot and
      // once as layoutAddress.
      return new ItemOrderAddressCellBinding((FrameLayout) rootView, addressIcon, deliveryName,
          deliveryPhone, ivArrow, layoutAdd, layoutAddress, orderAddress, rlAddress);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
