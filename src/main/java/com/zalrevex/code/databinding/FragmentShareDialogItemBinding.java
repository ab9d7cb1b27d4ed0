/*
 * Holds typed references to the icon and name views of a share-dialog item whose root is a
 * SquareLayout. inflate loads the layout detached, optionally adds it to the parent, and passes
 * the root to bind. bind looks up each child by id and fails with the resource name of the first
 * one it cannot find.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.code.R;
import com.zalrevex.lib.widget.square.SquareLayout;

public final class FragmentShareDialogItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView appIvIcon;

  @NonNull
  public final TextView appTvName;

  private FragmentShareDialogItemBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView appIvIcon, @NonNull TextView appTvName) {
    this.rootView = rootView;
    this.appIvIcon = appIvIcon;
    this.appTvName = appTvName;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Inflating detached and adding
    // afterwards still gives the view the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_share_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogItemBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    // Each null lookup breaks out of this block with id still holding that view's id, so one error
    // path serves both lookups. For example, if appTvName is missing, the constructor is skipped
    // and appTvName's resource name is reported.
    missingId: {
      id = R.id.appIvIcon;
      ImageView appIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIvIcon == null) {
        break missingId;
      }

      id = R.id.appTvName;
      TextView appTvName = ViewBindings.findChildViewById(rootView, id);
      if (appTvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SquareLayout; any other root type throws
      // ClassCastException.
      return new FragmentShareDialogItemBinding((SquareLayout) rootView, appIvIcon, appTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
