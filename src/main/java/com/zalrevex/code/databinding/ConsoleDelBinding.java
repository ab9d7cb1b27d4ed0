/*
 * Wraps the console_del layout, a LinearLayout holding three floating action buttons, and exposes
 * them as final fields. inflate builds the view tree and hands its root to bind. bind looks up
 * each button by id and either returns a binding or throws, naming the first id it could not find.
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

public final class ConsoleDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consoleDel;

  @NonNull
  public final FloatingActionButton fabCancel;

  @NonNull
  public final FloatingActionButton fabDel;

  @NonNull
  public final FloatingActionButton fabTop;

  private ConsoleDelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout consoleDel,
      @NonNull FloatingActionButton fabCancel, @NonNull FloatingActionButton fabDel,
      @NonNull FloatingActionButton fabTop) {
    this.rootView = rootView;
    this.consoleDel = consoleDel;
    this.fabCancel = fabCancel;
    this.fabDel = fabDel;
    this.fabTop = fabTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; the view is added just below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.console_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleDelBinding bind(@NonNull View rootView) {
    // The root itself serves as consoleDel, so both fields point at one view; a root that is not a
    // LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout consoleDel = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a break out of this block leaves the failing id in it: if
    // fabCancel is found but fabDel is missing, the message names fabDel and fabTop is never
    // searched.
    missingId: {
      id = R.id.fabCancel;
      FloatingActionButton fabCancel = ViewBindings.findChildViewById(rootView, id);
      if (fabCancel == null) {
        break missingId;
      }

      id = R.id.fabDel;
      FloatingActionButton fabDel = ViewBindings.findChildViewById(rootView, id);
      if (fabDel == null) {
        break missingId;
      }

      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      return new ConsoleDelBinding((LinearLayout) rootView, consoleDel, fabCancel, fabDel, fabTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
