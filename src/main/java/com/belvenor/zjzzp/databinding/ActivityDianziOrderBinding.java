/*
 * Gives typed access to the electronic order screen: its toolbar, the RecyclerView of order rows,
 * the sum text and the submit button, under a LinearLayout root. Both inflate overloads end in
 * bind. bind checks the four ids in turn and either returns a complete binding or throws with the
 * resource name of the first id it could not find.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_dianzi_order: toolbar, the order rows, the total and the submit button.
 */
public final class ActivityDianziOrderBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button postOrderBtn;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView sumTextview;

  @NonNull
  public final Toolbar tvToolbar;

  private ActivityDianziOrderBinding(@NonNull LinearLayout rootView, @NonNull Button postOrderBtn,
      @NonNull RecyclerView rvOrder, @NonNull TextView sumTextview, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.postOrderBtn = postOrderBtn;
    this.rvOrder = rvOrder;
    this.sumTextview = sumTextview;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a null parent and no attach, so no parent's layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityDianziOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDianziOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_dianzi_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDianziOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      // Checked first, so if the button is missing the error names post_order_btn even when later
      // views are missing too.
      id = R.id.post_order_btn;
      Button postOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (postOrderBtn == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.sum_textview;
      TextView sumTextview = ViewBindings.findChildViewById(rootView, id);
      if (sumTextview == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDianziOrderBinding((LinearLayout) rootView, postOrderBtn, rvOrder,
          sumTextview, tvToolbar);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
