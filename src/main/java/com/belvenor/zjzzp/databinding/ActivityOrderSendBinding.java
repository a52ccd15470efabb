/*
 * Turns an inflated activity_order_send tree into typed references to its delivery list and
 * toolbar. The inflate overloads end in bind, which finds each child by id. It then either builds
 * the binding through the private constructor or throws, naming the missing id.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_order_send: toolbar and the list of delivery entries.
 */
public final class ActivityOrderSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Only bind calls this, once both lookups have returned views.
   */
  private ActivityOrderSendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOrder,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_order_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      // Searches below the root only, so an rvOrder id placed on the root view itself would not be
      // found.
      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityOrderSendBinding((LinearLayout) rootView, rvOrder, tvToolbar);
    }
    // For example, with the list present but no tv_toolbar, id is R.id.tv_toolbar when the break
    // lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
