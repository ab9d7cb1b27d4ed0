/*
 * Holds typed references to the fragment_item_type_dialog views: a CardView root, a RecyclerView
 * and a title text view. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentItemTypeDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView itemRvType;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  private FragmentItemTypeDialogBinding(@NonNull CardView rootView,
      @NonNull RecyclerView itemRvType, @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemRvType = itemRvType;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_item_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the message below names that view.
    missingId: {
      id = R.id.itemRvType;
      RecyclerView itemRvType = ViewBindings.findChildViewById(rootView, id);
      if (itemRvType == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      return new FragmentItemTypeDialogBinding((CardView) rootView, itemRvType, itemTvTitle);
    }
    // Converts the numeric id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
