/*
 * Binds the fragment_security_question layout: a NestedScrollView root holding a next button, a
 * header, an operator row and two text inputs for question and answer. bind checks btn_next first,
 * then binds the header and operator views into nested bindings, then the answer and question
 * inputs, so a missing button is reported before any nested failure. All six fields are set only
 * if every lookup succeeds; the first missing view stops binding with a NullPointerException
 * naming it.
 */
package com.zalrevex.lib.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.lib.lock.R;

@SuppressWarnings("ALL")
public final class FragmentSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ViewHeaderBinding clHeader;

  @NonNull
  public final ViewOperatorForgetBinding clOperator;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final TextInputEditText etQuestion;

  private FragmentSecurityQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnNext, @NonNull ViewHeaderBinding clHeader,
      @NonNull ViewOperatorForgetBinding clOperator, @NonNull TextInputEditText etAnswer,
      @NonNull TextInputEditText etQuestion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clHeader = clHeader;
    this.clOperator = clOperator;
    this.etAnswer = etAnswer;
    this.etQuestion = etQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent true requires a non-null parent for the manual
    // addView.
    View root = inflater.inflate(R.layout.fragment_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a break id is exactly the view that was not found.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_clHeader = ViewHeaderBinding.bind(clHeader);

      id = R.id.cl_Operator;
      View clOperator = ViewBindings.findChildViewById(rootView, id);
      if (clOperator == null) {
        break missingId;
      }
      // As with the header, ViewOperatorForgetBinding.bind may itself throw for tv_forget or
      // tv_update before et_answer and et_question are checked.
      ViewOperatorForgetBinding binding_clOperator = ViewOperatorForgetBinding.bind(clOperator);

      id = R.id.et_answer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.et_question;
      TextInputEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentSecurityQuestionBinding((NestedScrollView) rootView, btnNext,
          binding_clHeader, binding_clOperator, etAnswer, etQuestion);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/et_question when that input is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
