/*
 * Wraps the dialog_query layout, a CardView with a title, a text input field inside a hint layout,
 * and cancel and confirm buttons. inflate creates the tree and passes its root to bind, which
 * resolves the five children by id one after another. A missing child stops the lookup and raises
 * an exception naming it; otherwise the binding carries all five views plus the root card.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrevex.code.R;

public final class DialogQueryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputLayout conditionHint;

  @NonNull
  public final AppCompatButton dialogBtnCancel;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  @NonNull
  public final TextInputEditText queryCondition;

  private DialogQueryBinding(@NonNull CardView rootView,
      @NonNull TextInputLayout conditionHint, @NonNull AppCompatButton dialogBtnCancel,
      @NonNull AppCompatButton dialogBtnConfirm, @NonNull AppCompatTextView dialogTvTitle,
      @NonNull TextInputEditText queryCondition) {
    this.rootView = rootView;
    this.conditionHint = conditionHint;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogTvTitle = dialogTvTitle;
    this.queryCondition = queryCondition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent below only when attachToParent is
    // true, and then a null parent throws.
    View root = inflater.inflate(R.layout.dialog_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order conditionHint, dialogBtnCancel, dialogBtnConfirm, dialogTvTitle,
    // queryCondition, and only the first absent id is reported; if both condition_hint and
    // query_condition are missing, the message names condition_hint.
    missingId: {
      // condition_hint and query_condition are the resource names that appear in the error text,
      // not the camel-case field names.
      id = R.id.condition_hint;
      TextInputLayout conditionHint = ViewBindings.findChildViewById(rootView, id);
      if (conditionHint == null) {
        break missingId;
      }

      id = R.id.dialogBtnCancel;
      AppCompatButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogBtnConfirm;
      AppCompatButton dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialogTvTitle;
      AppCompatTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.query_condition;
      TextInputEditText queryCondition = ViewBindings.findChildViewById(rootView, id);
      if (queryCondition == null) {
        break missingId;
      }

      // The CardView cast happens only here, after every child was found, so a wrong root type
      // throws ClassCastException rather than the missing-id error.
      return new DialogQueryBinding((CardView) rootView, conditionHint, dialogBtnCancel,
          dialogBtnConfirm, dialogTvTitle, queryCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
