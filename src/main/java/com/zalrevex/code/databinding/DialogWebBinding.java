/*
 * Wraps the dialog_web layout, a CardView holding a WebView, a swipe-refresh container, a nested
 * console card and positive and negative buttons. inflate builds the tree and passes its root to
 * bind. bind looks up the five children by id in turn and either builds a binding of them or
 * throws on the first one that is absent.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.code.R;

public final class DialogWebBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final CardView cvConsole;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final WebView wvContent;

  private DialogWebBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull CardView cvConsole,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvConsole = cvConsole;
    this.srlRefresh = srlRefresh;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters during inflation; attaching happens below when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw below reports the right name: if srlRefresh is
    // absent, wvContent is never looked up and the error names srlRefresh.
    missingId: {
      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // cvConsole is a CardView of its own, looked up by id beneath the root card.
      id = R.id.cvConsole;
      CardView cvConsole = ViewBindings.findChildViewById(rootView, id);
      if (cvConsole == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so a root of another type
      // fails here with ClassCastException.
      return new DialogWebBinding((CardView) rootView, btnNegative, btnPositive, cvConsole,
          srlRefresh, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
