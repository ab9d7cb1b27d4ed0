/*
 * Declares the abstract data-binding base for the backup and import screen. It holds a title and a
 * tip text for each action, a note label with its value, two SquareLayout containers and a
 * scrolling tip area. It has no bindable variables and only keeps the view references a subclass
 * constructor passes in. The static inflate and bind overloads all reach ViewDataBinding's
 * inflateInternal or bind with the fragment_back layout, and supply the default binding component
 * when none is given.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.lib.widget.square.SquareLayout;

public abstract class FragmentBackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backupTip;

  @NonNull
  public final AppCompatTextView backupTitle;

  @NonNull
  public final AppCompatTextView importNote;

  @NonNull
  public final AppCompatTextView importNoteValue;

  @NonNull
  public final AppCompatTextView importTip;

  @NonNull
  public final AppCompatTextView importTitle;

  @NonNull
  public final SquareLayout slBack;

  @NonNull
  public final SquareLayout slImport;

  @NonNull
  public final ScrollView svTip;

  protected FragmentBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backupTip, AppCompatTextView backupTitle, AppCompatTextView importNote,
      AppCompatTextView importNoteValue, AppCompatTextView importTip,
      AppCompatTextView importTitle, SquareLayout slBack, SquareLayout slImport,
      ScrollView svTip) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backupTip = backupTip;
    this.backupTitle = backupTitle;
    this.importNote = importNote;
    this.importNoteValue = importNoteValue;
    this.importTip = importTip;
    this.importTitle = importTitle;
    this.slBack = slBack;
    this.slImport = slImport;
    this.svTip = svTip;
  }

  @NonNull
  public static FragmentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to the inflater; when it is true the view is added to root, so
    // root must then be non-null.
    return ViewDataBinding.<FragmentBackBinding>inflateInternal(inflater, R.layout.fragment_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root detached, for the caller to add later.
    return ViewDataBinding.<FragmentBackBinding>inflateInternal(inflater, R.layout.fragment_back, null, false, component);
  }

  @NonNull
  public static FragmentBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to build, so the cast matches
    // fragment_back.
    return (FragmentBackBinding)bind(component, view, R.layout.fragment_back);
  }
}
