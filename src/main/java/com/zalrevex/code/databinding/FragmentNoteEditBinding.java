/*
 * Abstract base binding for the fragment_note_edit layout, exposing title and content edit fields
 * and one bindable NoteEditViewModel, vm. Subclasses supply setVm, which stores the model and
 * schedules the rebind that fills the fields. The static inflate and bind overloads all reach the
 * library's inflateInternal or bind with this layout id, using DataBindingUtil's default component
 * when none is given.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.R;
import com.zalrevex.code.ui.note.edit.NoteEditViewModel;

public abstract class FragmentNoteEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText noteEtContents;

  @NonNull
  public final TextInputEditText noteEtTitle;

  /**
   * Nullable. It is written only through setVm, and the subclass reads it on every binding pass
   * and in each text listener.
   */
  @Bindable
  protected NoteEditViewModel mVm;

  /**
   * The subclass passes 1 here, giving one observable slot, which the subclass uses for vm.lvBean.
   */
  protected FragmentNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText noteEtContents, TextInputEditText noteEtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteEtContents = noteEtContents;
    this.noteEtTitle = noteEtTitle;
  }

  public abstract void setVm(@Nullable NoteEditViewModel Vm);

  public NoteEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<FragmentNoteEditBinding>inflateInternal(inflater, R.layout.fragment_note_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller places the returned root view.
    return ViewDataBinding.<FragmentNoteEditBinding>inflateInternal(inflater, R.layout.fragment_note_edit, null, false, component);
  }

  public static FragmentNoteEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentNoteEditBinding)bind(component, view, R.layout.fragment_note_edit);
  }
}
