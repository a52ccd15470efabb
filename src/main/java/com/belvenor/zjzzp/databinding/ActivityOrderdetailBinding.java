/*
 * Wraps the order-detail screen's view tree: a RecyclerView, a button and an appcompat Toolbar
 * under a LinearLayout root. The inflate overloads inflate activity_orderdetail and delegate to
 * bind. bind resolves the three ids in order and either returns a binding holding them or throws
 * NullPointerException naming the first id not found.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_orderdetail: toolbar, the detail list and the bottom pay / save button.
 */
public final class ActivityOrderdetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderDetailRecyclerview;

  @NonNull
  public final Button saveToAlbum;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Only bind constructs an instance, passing the views it found in field order after the root.
   */
  private ActivityOrderdetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderDetailRecyclerview, @NonNull Button saveToAlbum,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.orderDetailRecyclerview = orderDetailRecyclerview;
    this.saveToAlbum = saveToAlbum;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and its XML layout params
    // go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failing lookup leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderdetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.order_detail_recyclerview;
      // The declaration fixes the target type, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      RecyclerView orderDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.save_to_album;
      Button saveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (saveToAlbum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrderdetailBinding((LinearLayout) rootView, orderDetailRecyclerview,
          saveToAlbum, tvToolbar);
    }
    // Only reached after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
