/*
 * Gives typed access to the views of the note item layout and to one bindable TNote. The static
 * inflate and bind methods build an instance from R.layout.fragment_note_item, and the concrete
 * subclass implements setItem to push the note into the views. Callers inflate or bind first and
 * then call setItem. getItem only returns what was last stored.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TNote;

/**
 * Holds the view references and the item, and leaves updating the views to the subclass through
 * setItem.
 */
public abstract class FragmentNoteItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chkSel;

  @NonNull
  public final AppCompatImageView ivStick;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserValue;

  /**
   * Stored by the subclass's setItem and null until that runs; getItem returns it unchanged.
   */
  @Bindable
  protected TNote mItem;

  /**
   * Each view arrives already cast and is assigned once, so the public fields never change after
   * construction.
   */
  protected FragmentNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkSel, AppCompatImageView ivStick, AppCompatTextView tvTitle,
      AppCompatTextView tvUserValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkSel = chkSel;
    this.ivStick = ivStick;
    this.tvTitle = tvTitle;
    this.tvUserValue = tvUserValue;
  }

  public abstract void setItem(@Nullable TNote item);

  @Nullable
  public TNote getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteItemBinding>inflateInternal(inflater, R.layout.fragment_note_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentNoteItemBinding>inflateInternal(inflater, R.layout.fragment_note_item, null, false, component);
  }

  public static FragmentNoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_note_item.
    return (FragmentNoteItemBinding)bind(component, view, R.layout.fragment_note_item);
  }
}
