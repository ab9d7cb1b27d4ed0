/*
 * View binding for fragment_item_choice_dialog: a CardView root holding a title text, a
 * RecyclerView and a permission-tip text. inflate builds the layout and hands its root to bind.
 * bind looks up each child by id and creates the binding only when all three exist; otherwise it
 * throws with the resource name of the first missing id. There are no observers, variables or
 * dirty flags.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.code.R;

public final class FragmentItemChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemChoiceTitle;

  @NonNull
  public final RecyclerView itemRvType;

  @NonNull
  public final AppCompatTextView itemTvPermTip;

  private FragmentItemChoiceDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemChoiceTitle, @NonNull RecyclerView itemRvType,
      @NonNull AppCompatTextView itemTvPermTip) {
    this.rootView = rootView;
    this.itemChoiceTitle = itemChoiceTitle;
    this.itemRvType = itemRvType;
    this.itemTvPermTip = itemTvPermTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. The view is added
    // separately, and bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_item_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemChoiceDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block past the return and reaches the throw,
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.itemChoiceTitle;
      AppCompatTextView itemChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceTitle == null) {
        break missingId;
      }

      id = R.id.itemRvType;
      RecyclerView itemRvType = ViewBindings.findChildViewById(rootView, id);
      if (itemRvType == null) {
        break missingId;
      }

      id = R.id.itemTvPermTip;
      AppCompatTextView itemTvPermTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPermTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView.
      return new FragmentItemChoiceDialogBinding((CardView) rootView, itemChoiceTitle, itemRvType,
          itemTvPermTip);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
