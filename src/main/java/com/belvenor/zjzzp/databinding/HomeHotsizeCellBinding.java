/*
 * Binds the home_hotsize_cell layout, a ConstraintLayout root with eleven required child views: a
 * Button, a ConstraintLayout, three LinearLayouts and six TextViews. inflate builds the tree and
 * passes it to bind, which finds each child by id in the same order as the fields and then hands
 * them, with the root, to the private constructor. All fields are final, so one binding refers to
 * one tree for its whole life. A missing view makes bind throw before any binding exists, so
 * callers never see a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class HomeHotsizeCellBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot and kept private, unlike the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCamera;

  /**
   * Found among the root's descendants, so it is a different view from the one getRoot returns,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout addCameraLayout;

  @NonNull
  public final TextView centerName;

  @NonNull
  public final TextView centerSize;

  @NonNull
  public final LinearLayout layoutCenterView;

  @NonNull
  public final LinearLayout layoutLeftView;

  @NonNull
  public final LinearLayout layoutRightView;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftSize;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightSize;

  /**
   * Takes the views in the same order bind found them. All are non-null because bind calls this
   * only after every check has passed.
   */
  private HomeHotsizeCellBinding(@NonNull ConstraintLayout rootView, @NonNull Button addCamera,
      @NonNull ConstraintLayout addCameraLayout, @NonNull TextView centerName,
      @NonNull TextView centerSize, @NonNull LinearLayout layoutCenterView,
      @NonNull LinearLayout layoutLeftView, @NonNull LinearLayout layoutRightView,
      @NonNull TextView leftName, @NonNull TextView leftSize, @NonNull TextView rightName,
      @NonNull TextView rightSize) {
    this.rootView = rootView;
    this.addCamera = addCamera;
    this.addCameraLayout = addCameraLayout;
    this.centerName = centerName;
    this.centerSize = centerSize;
    this.layoutCenterView = layoutCenterView;
    this.layoutLeftView = layoutLeftView;
    this.layoutRightView = layoutRightView;
    this.leftName = leftName;
    this.leftSize = leftSize;
    this.rightName = rightName;
    this.rightSize = rightSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotsizeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotsizeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next lines, so the
    // value passed to bind is the inflated root and not the parent. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.home_hotsize_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotsizeCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the end of this block with id set to the lookup that just failed, so
    // the message after the block names the first missing view in lookup order.
    missingId: {
      id = R.id.addCamera;
      // The assignment to Button checks the view's type, so a view with this id that is not a
      // Button throws ClassCastException instead of returning null.
      Button addCamera = ViewBindings.findChildViewById(rootView, id);
      if (addCamera == null) {
        break missingId;
      }

      id = R.id.addCamera_layout;
      ConstraintLayout addCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCameraLayout == null) {
        break missingId;
      }

      id = R.id.center_name;
      TextView centerName = ViewBindings.findChildViewById(rootView, id);
      if (centerName == null) {
        break missingId;
      }

      id = R.id.center_size;
      TextView centerSize = ViewBindings.findChildViewById(rootView, id);
      if (centerSize == null) {
        break missingId;
      }

      id = R.id.layout_center_View;
      LinearLayout layoutCenterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterView == null) {
        break missingId;
      }

      id = R.id.layout_left_view;
      LinearLayout layoutLeftView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftView == null) {
        break missingId;
      }

      id = R.id.layout_right_view;
      LinearLayout layoutRightView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightView == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_size;
      TextView leftSize = ViewBindings.findChildViewById(rootView, id);
      if (leftSize == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      // For example, if only right_size is missing, the ten lookups before it succeed, id is
      // R.id.right_size when the break runs, and the exception names that id.
      id = R.id.right_size;
      TextView rightSize = ViewBindings.findChildViewById(rootView, id);
      if (rightSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new HomeHotsizeCellBinding((ConstraintLayout) rootView, addCamera, addCameraLayout,
          centerName, centerSize, layoutCenterView, layoutLeftView, layoutRightView, leftName,
          leftSize, rightName, rightSize);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
