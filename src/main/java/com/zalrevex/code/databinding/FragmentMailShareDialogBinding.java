/*
 * Holds typed references to the views of the fragment_mail_share_dialog layout: a CardView root,
 * cancel and confirm buttons, an address input with its TextInputLayout, and a title. inflate
 * builds the tree and passes it to bind. bind finds each required child by id in a fixed order and
 * throws a NullPointerException naming the first one missing. No listeners or values are set here,
 * so the caller wires the buttons and reads the address.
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

public final class FragmentMailShareDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton mailBtnCancel;

  @NonNull
  public final AppCompatButton mailBtnConfirm;

  /**
   * Input field inside mailTilAddressHint; the text the user types is read from here.
   */
  @NonNull
  public final TextInputEditText mailEtAddress;

  /**
   * Wrapping layout for the address field, kept so the caller can work with its hint or error
   * state.
   */
  @NonNull
  public final TextInputLayout mailTilAddressHint;

  @NonNull
  public final AppCompatTextView mailTvTitle;

  private FragmentMailShareDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton mailBtnCancel, @NonNull AppCompatButton mailBtnConfirm,
      @NonNull TextInputEditText mailEtAddress, @NonNull TextInputLayout mailTilAddressHint,
      @NonNull AppCompatTextView mailTvTitle) {
    this.rootView = rootView;
    this.mailBtnCancel = mailBtnCancel;
    this.mailBtnConfirm = mailBtnConfirm;
    this.mailEtAddress = mailEtAddress;
    this.mailTilAddressHint = mailTilAddressHint;
    this.mailTvTitle = mailTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mail_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result breaks out of the block with id naming
    // that view, so the later checks are skipped.
    missingId: {
      id = R.id.mailBtnCancel;
      AppCompatButton mailBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mailBtnCancel == null) {
        break missingId;
      }

      id = R.id.mailBtnConfirm;
      AppCompatButton mailBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mailBtnConfirm == null) {
        break missingId;
      }

      id = R.id.mailEtAddress;
      TextInputEditText mailEtAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailEtAddress == null) {
        break missingId;
      }

      id = R.id.mailTilAddressHint;
      TextInputLayout mailTilAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (mailTilAddressHint == null) {
        break missingId;
      }

      id = R.id.mailTvTitle;
      AppCompatTextView mailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root is cast to CardView, and any other
      // root type throws ClassCastException.
      return new FragmentMailShareDialogBinding((CardView) rootView, mailBtnCancel, mailBtnConfirm,
          mailEtAddress, mailTilAddressHint, mailTvTitle);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
