/*
 * Binds the dialog_message layout: a CardView root holding a title, a message text and three
 * buttons (confirm, reject, cancel). Both inflate methods end in bind, which looks up each child
 * by id in a fixed order and builds the binding only when all five are found, so every public
 * field is set once construction succeeds. A missing child makes bind throw a NullPointerException
 * naming that child's resource.
 */
package com.zalrevex.lib.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.lib.dialog.R;

@SuppressWarnings("ALL")
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton dialogBtnCancel;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final AppCompatButton dialogBtnReject;

  @NonNull
  public final AppCompatTextView dialogTvMsg;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  private DialogMessageBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton dialogBtnCancel, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull AppCompatButton dialogBtnReject, @NonNull AppCompatTextView dialogTvMsg,
      @NonNull AppCompatTextView dialogTvTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogBtnReject = dialogBtnReject;
    this.dialogTvMsg = dialogTvMsg;
    this.dialogTvTitle = dialogTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation only borrows the parent's layout params; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a full pass reaches the return inside, so the code after the block runs solely when a
    // lookup has failed.
    missingId: {
      id = R.id.dialogBtnCancel;
      AppCompatButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      // Example: if dialogBtnCancel is found but dialogBtnConfirm is not, id is left at
      // R.id.dialogBtnConfirm and the exception names that resource.
      id = R.id.dialogBtnConfirm;
      AppCompatButton dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialogBtnReject;
      AppCompatButton dialogBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnReject == null) {
        break missingId;
      }

      id = R.id.dialogTvMsg;
      AppCompatTextView dialogTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvMsg == null) {
        break missingId;
      }

      id = R.id.dialogTvTitle;
      AppCompatTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all five
      // children exist.
      return new DialogMessageBinding((CardView) rootView, dialogBtnCancel, dialogBtnConfirm,
          dialogBtnReject, dialogTvMsg, dialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
