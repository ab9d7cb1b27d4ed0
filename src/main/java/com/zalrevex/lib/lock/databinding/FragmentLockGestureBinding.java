/*
 * Binds the fragment_lock_gesture layout: a LinearLayoutCompat root holding a header, an operator
 * row and a LockPointView. bind looks them up in order (header, operator, then point view) and
 * turns the header and operator views into nested ViewHeaderBinding and ViewOperatorForgetBinding
 * objects as soon as each is found. The first missing view, here or inside a nested layout, stops
 * binding with a NullPointerException naming it.
 */
package com.zalrevex.lib.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.lib.lock.R;
import com.zalrevex.lib.lock.gesture.LockPointView;

@SuppressWarnings("ALL")
public final class FragmentLockGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewHeaderBinding clHeader;

  @NonNull
  public final ViewOperatorForgetBinding clOperator;

  @NonNull
  public final LockPointView lockPoint;

  private FragmentLockGestureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewHeaderBinding clHeader, @NonNull ViewOperatorForgetBinding clOperator,
      @NonNull LockPointView lockPoint) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clOperator = clOperator;
    this.lockPoint = lockPoint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, parent must be non-null for the manual
    // addView.
    View root = inflater.inflate(R.layout.fragment_lock_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockGestureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_clHeader = ViewHeaderBinding.bind(clHeader);

      // The resource name is cl_Operator, with a capital O; a layout id spelled any other way is
      // not found and binding fails here.
      id = R.id.cl_Operator;
      View clOperator = ViewBindings.findChildViewById(rootView, id);
      if (clOperator == null) {
        break missingId;
      }
      // Nested binding runs before lock_point is searched, so a missing tv_forget or tv_update is
      // reported ahead of a missing lock_point.
      ViewOperatorForgetBinding binding_clOperator = ViewOperatorForgetBinding.bind(clOperator);

      id = R.id.lock_point;
      LockPointView lockPoint = ViewBindings.findChildViewById(rootView, id);
      if (lockPoint == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat, or ClassCastException is thrown.
      return new FragmentLockGestureBinding((LinearLayoutCompat) rootView, binding_clHeader,
          binding_clOperator, lockPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
