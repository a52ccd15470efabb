/*
 * Gives typed access to the customer service screen's toolbar, text and copy icon, and to its
 * LinearLayout root. inflate creates the layout and can add it to a parent, and both inflate paths
 * end in bind. bind looks up each view by id and either builds the binding or throws with the name
 * of the first id it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_customer_service: toolbar, the service text and its copy icon.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final Toolbar tvToolbar;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy1,
      @NonNull TextView tvContent1, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.ivCopy1 = ivCopy1;
    this.tvContent1 = tvContent1;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is inflated without parent layout params and left
   * unattached.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.ivCopy1;
      ImageView ivCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy1 == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, ivCopy1, tvContent1,
          tvToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
