/*
 * Binds the fragment_lock_type layout: a LinearLayoutCompat root with a header and two
 * TextViewSquare choices, one for gesture and one for number. bind finds the header first and
 * binds it as a ViewHeaderBinding, then the two choices, and builds the object only when all three
 * are present. A missing view, including one inside the header, raises a NullPointerException
 * naming its resource.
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
import com.zalrevex.lib.lock.view.TextViewSquare;

@SuppressWarnings("ALL")
public final class FragmentLockTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewHeaderBinding clHeader;

  @NonNull
  public final TextViewSquare lockTypeGesture;

  @NonNull
  public final TextViewSquare lockTypeNumber;

  private FragmentLockTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewHeaderBinding clHeader, @NonNull TextViewSquare lockTypeGesture,
      @NonNull TextViewSquare lockTypeNumber) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.lockTypeGesture = lockTypeGesture;
    this.lockTypeNumber = lockTypeNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent true requires a non-null parent for the manual
    // addView.
    View root = inflater.inflate(R.layout.fragment_lock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Failures break out of this block with id holding the view sought; no other path leaves it
    // except the return.
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_clHeader = ViewHeaderBinding.bind(clHeader);

      id = R.id.lockTypeGesture;
      TextViewSquare lockTypeGesture = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeGesture == null) {
        break missingId;
      }

      // Example: header and lockTypeGesture present but lockTypeNumber absent leaves id at
      // R.id.lockTypeNumber, so the message ends with that resource's full name.
      id = R.id.lockTypeNumber;
      TextViewSquare lockTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentLockTypeBinding((LinearLayoutCompat) rootView, binding_clHeader,
          lockTypeGesture, lockTypeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
