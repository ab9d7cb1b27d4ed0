/*
 * Binds the view_operator_forget layout, a ConstraintLayout with forget and update texts. The
 * gesture, number and security question bindings call its bind on their cl_Operator child, so a
 * missing text there also aborts the enclosing binding.
 */
package com.zalrevex.lib.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.lib.lock.R;

@SuppressWarnings("ALL")
public final class ViewOperatorForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvForget;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private ViewOperatorForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvForget, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.tvForget = tvForget;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperatorForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperatorForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent true requires a non-null parent for the manual
    // addView.
    View root = inflater.inflate(R.layout.view_operator_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperatorForgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tv_forget is checked first, so when both texts are missing the exception names tv_forget.
    missingId: {
      id = R.id.tv_forget;
      AppCompatTextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which includes any cl_Operator view handed in
      // by an enclosing binding.
      return new ViewOperatorForgetBinding((ConstraintLayout) rootView, tvForget, tvUpdate);
    }
    // Example: with tv_forget present and tv_update absent, id still holds R.id.tv_update here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
