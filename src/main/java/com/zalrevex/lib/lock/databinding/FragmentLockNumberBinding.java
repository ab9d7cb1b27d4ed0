/*
 * Binds the fragment_lock_number layout: a LinearLayoutCompat root with a header, an operator row
 * and a LockNumberView. bind searches cl_header, then cl_Operator, then lock_number, wrapping the
 * first two in nested bindings whose own bind calls check their children at once. The binding
 * exists only when all views resolve; otherwise a NullPointerException names the first absent
 * resource.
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
import com.zalrevex.lib.lock.number.LockNumberView;

@SuppressWarnings("ALL")
public final class FragmentLockNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewHeaderBinding clHeader;

  @NonNull
  public final ViewOperatorForgetBinding clOperator;

  @NonNull
  public final LockNumberView lockNumber;

  private FragmentLockNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewHeaderBinding clHeader, @NonNull ViewOperatorForgetBinding clOperator,
      @NonNull LockNumberView lockNumber) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clOperator = clOperator;
    this.lockNumber = lockNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent true requires a non-null parent for the manual
    // addView.
    View root = inflater.inflate(R.layout.fragment_lock_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // Binding the header here means its siv_logo and tv_title are checked before cl_Operator; if
      // siv_logo is absent, the exception from ViewHeaderBinding names siv_logo, not any view of
      // this layout.
      ViewHeaderBinding binding_clHeader = ViewHeaderBinding.bind(clHeader);

      id = R.id.cl_Operator;
      View clOperator = ViewBindings.findChildViewById(rootView, id);
      if (clOperator == null) {
        break missingId;
      }
      ViewOperatorForgetBinding binding_clOperator = ViewOperatorForgetBinding.bind(clOperator);

      id = R.id.lock_number;
      LockNumberView lockNumber = ViewBindings.findChildViewById(rootView, id);
      if (lockNumber == null) {
        break missingId;
      }

      // Reached only when lock_number is found; the root cast requires a LinearLayoutCompat.
      return new FragmentLockNumberBinding((LinearLayoutCompat) rootView, binding_clHeader,
          binding_clOperator, lockNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
