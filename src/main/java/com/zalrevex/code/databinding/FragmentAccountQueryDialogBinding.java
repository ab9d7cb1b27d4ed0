/*
 * Holds direct references to the views of the account query dialog layout, so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind on a root they already have. bind looks up seven
 * child views by id in a fixed order and stops at the first one it cannot find, reporting that id
 * by its resource name. The root must be a CardView, because bind casts it to one.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.R;
import com.zalrevex.lib.widget.flowlayout.TagView;

public final class FragmentAccountQueryDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText accountCondition;

  @NonNull
  public final TagView accountTag;

  @NonNull
  public final AppCompatButton dialogBtnCancel;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  @NonNull
  public final HorizontalScrollView hsvItem;

  @NonNull
  public final RecyclerView rvItem;

  private FragmentAccountQueryDialogBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText accountCondition, @NonNull TagView accountTag,
      @NonNull AppCompatButton dialogBtnCancel, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull AppCompatTextView dialogTvTitle, @NonNull HorizontalScrollView hsvItem,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.accountCondition = accountCondition;
    this.accountTag = accountTag;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogTvTitle = dialogTvTitle;
    this.hsvItem = hsvItem;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountQueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards with addView, so the returned
    // root is the inflated layout itself rather than the parent, while parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_account_query_dialog, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountQueryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was just
    // tried, so the code after the block knows which view to name in the error.
    missingId: {
      id = R.id.account_condition;
      TextInputEditText accountCondition = ViewBindings.findChildViewById(rootView, id);
      if (accountCondition == null) {
        break missingId;
      }

      id = R.id.accountTag;
      TagView accountTag = ViewBindings.findChildViewById(rootView, id);
      if (accountTag == null) {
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

      id = R.id.hsvItem;
      HorizontalScrollView hsvItem = ViewBindings.findChildViewById(rootView, id);
      if (hsvItem == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a CardView.
      return new FragmentAccountQueryDialogBinding((CardView) rootView, accountCondition,
          accountTag, dialogBtnCancel, dialogBtnConfirm, dialogTvTitle, hsvItem, rvItem);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // account_condition view is reported by a name ending in id/account_condition rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never get an instance with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
