/*
 * Binds the mail edit dialog layout, whose root is a CardView, to nine child views of fixed types.
 * inflate creates the view tree and always goes through bind. bind looks up each required child by
 * id in a fixed order and builds the binding only if every one is found. The fields are final and
 * set once by the private constructor, so an instance can only come from bind, directly or through
 * inflate.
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

public final class FragmentSetMailEditDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton mailBtnCancel;

  @NonNull
  public final AppCompatButton mailBtnCode;

  @NonNull
  public final AppCompatButton mailBtnConfirm;

  @NonNull
  public final TextInputEditText mailEtAddress;

  @NonNull
  public final TextInputEditText mailEtCode;

  @NonNull
  public final TextInputLayout mailTilAddressHint;

  @NonNull
  public final TextInputLayout mailTilCodeHint;

  @NonNull
  public final AppCompatTextView mailTvTip;

  @NonNull
  public final AppCompatTextView mailTvTitle;

  /**
   * Private so that bind is the only way in; bind passes only views it has already checked for
   * null.
   */
  private FragmentSetMailEditDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton mailBtnCancel, @NonNull AppCompatButton mailBtnCode,
      @NonNull AppCompatButton mailBtnConfirm, @NonNull TextInputEditText mailEtAddress,
      @NonNull TextInputEditText mailEtCode, @NonNull TextInputLayout mailTilAddressHint,
      @NonNull TextInputLayout mailTilCodeHint, @NonNull AppCompatTextView mailTvTip,
      @NonNull AppCompatTextView mailTvTitle) {
    this.rootView = rootView;
    this.mailBtnCancel = mailBtnCancel;
    this.mailBtnCode = mailBtnCode;
    this.mailBtnConfirm = mailBtnConfirm;
    this.mailEtAddress = mailEtAddress;
    this.mailEtCode = mailEtCode;
    this.mailTilAddressHint = mailTilAddressHint;
    this.mailTilCodeHint = mailTilCodeHint;
    this.mailTvTip = mailTvTip;
    this.mailTvTitle = mailTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetMailEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetMailEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout's own root and not the
    // parent. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_set_mail_edit_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws if a required child is missing, even after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSetMailEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return below, when all nine views exist, or by a break with
    // id holding the view that failed.
    missingId: {
      id = R.id.mailBtnCancel;
      // findChildViewById searches the children of rootView, not rootView itself.
      AppCompatButton mailBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mailBtnCancel == null) {
        break missingId;
      }

      id = R.id.mailBtnCode;
      AppCompatButton mailBtnCode = ViewBindings.findChildViewById(rootView, id);
      if (mailBtnCode == null) {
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

      id = R.id.mailEtCode;
      TextInputEditText mailEtCode = ViewBindings.findChildViewById(rootView, id);
      if (mailEtCode == null) {
        break missingId;
      }

      id = R.id.mailTilAddressHint;
      TextInputLayout mailTilAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (mailTilAddressHint == null) {
        break missingId;
      }

      id = R.id.mailTilCodeHint;
      TextInputLayout mailTilCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (mailTilCodeHint == null) {
        break missingId;
      }

      id = R.id.mailTvTip;
      AppCompatTextView mailTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mailTvTip == null) {
        break missingId;
      }

      id = R.id.mailTvTitle;
      AppCompatTextView mailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTvTitle == null) {
        break missingId;
      }

      // rootView is cast to CardView only after all nine lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSetMailEditDialogBinding((CardView) rootView, mailBtnCancel, mailBtnCode,
          mailBtnConfirm, mailEtAddress, mailEtCode, mailTilAddressHint, mailTilCodeHint, mailTvTip,
          mailTvTitle);
    }
    // Reached only after a break. If mailEtCode is absent, the first four lookups pass, id holds
    // R.id.mailEtCode, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
