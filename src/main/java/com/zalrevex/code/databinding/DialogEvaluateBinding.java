/*
 * Wraps the dialog_evaluate layout, a CardView holding a title, a message and three buttons.
 * inflate turns the layout into a view tree and passes the root to bind, which resolves the five
 * children by id in a fixed order. The resulting binding holds direct references to them, and
 * getRoot returns the card.
 */
package com.zalrevex.code.databinding;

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

import com.zalrevex.code.R;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton evalBtnCancel;

  @NonNull
  public final AppCompatButton evalBtnConfirm;

  @NonNull
  public final AppCompatButton evalBtnShare;

  @NonNull
  public final AppCompatTextView evalTvMsg;

  @NonNull
  public final AppCompatTextView evalTvTitle;

  private DialogEvaluateBinding(@NonNull CardView rootView, @NonNull AppCompatButton evalBtnCancel,
      @NonNull AppCompatButton evalBtnConfirm, @NonNull AppCompatButton evalBtnShare,
      @NonNull AppCompatTextView evalTvMsg, @NonNull AppCompatTextView evalTvTitle) {
    this.rootView = rootView;
    this.evalBtnCancel = evalBtnCancel;
    this.evalBtnConfirm = evalBtnConfirm;
    this.evalBtnShare = evalBtnShare;
    this.evalTvMsg = evalTvMsg;
    this.evalTvTitle = evalTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the view is added to it below when attachToParent
    // is true, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    int id;
    // A break skips the return and falls to the throw below: if evalBtnShare is missing, evalTvMsg
    // and evalTvTitle are never searched and the message names evalBtnShare.
    missingId: {
      id = R.id.evalBtnCancel;
      AppCompatButton evalBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (evalBtnCancel == null) {
        break missingId;
      }

      id = R.id.evalBtnConfirm;
      AppCompatButton evalBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (evalBtnConfirm == null) {
        break missingId;
      }

      id = R.id.evalBtnShare;
      AppCompatButton evalBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (evalBtnShare == null) {
        break missingId;
      }

      id = R.id.evalTvMsg;
      AppCompatTextView evalTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (evalTvMsg == null) {
        break missingId;
      }

      id = R.id.evalTvTitle;
      AppCompatTextView evalTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (evalTvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups succeed, so a wrong root type
      // shows up here as ClassCastException rather than as a missing id.
      return new DialogEvaluateBinding((CardView) rootView, evalBtnCancel, evalBtnConfirm,
          evalBtnShare, evalTvMsg, evalTvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
