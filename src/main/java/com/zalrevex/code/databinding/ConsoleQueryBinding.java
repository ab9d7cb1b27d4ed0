/*
 * Wraps the console_query layout, whose LinearLayout root holds one cancel button, and binds that
 * button by id. inflate builds the tree and passes its root to bind, which returns the binding or
 * throws if the button is absent.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrevex.code.R;

public final class ConsoleQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consoleQuery;

  @NonNull
  public final FloatingActionButton fabCancel;

  private ConsoleQueryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout consoleQuery,
      @NonNull FloatingActionButton fabCancel) {
    this.rootView = rootView;
    this.consoleQuery = consoleQuery;
    this.fabCancel = fabCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout parameters here; the view is attached below only when asked, and
    // asking with a null parent throws.
    View root = inflater.inflate(R.layout.console_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleQueryBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout fails before the button lookup runs.
    LinearLayout consoleQuery = (LinearLayout) rootView;

    // With a single lookup no labeled block is needed; a missing button throws
    // NullPointerException naming the fabCancel resource.
    FloatingActionButton fabCancel = ViewBindings.findChildViewById(rootView, R.id.fabCancel);
    if (fabCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fabCancel)));
    }

    return new ConsoleQueryBinding((LinearLayout) rootView, consoleQuery, fabCancel);
  }
}
