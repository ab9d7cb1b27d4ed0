/*
 * Declares the typed text fields and the view-model slot for the tag edit layout, and leaves setVm
 * to the concrete binding that pushes view-model data into the fields. Every static inflate and
 * bind overload routes to the data-binding library for fragment_tag_edit. Each uses the default
 * component unless one is passed.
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
import com.zalrevex.code.ui.tag.edit.TagEditViewModel;

public abstract class FragmentTagEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tagEtBz;

  @NonNull
  public final TextInputEditText tagEtName;

  @Bindable
  protected TagEditViewModel mVm;

  protected FragmentTagEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText tagEtBz, TextInputEditText tagEtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagEtBz = tagEtBz;
    this.tagEtName = tagEtName;
  }

  /**
   * FragmentTagEditBindingImpl stores the model, marks it dirty and schedules a rebind so the
   * fields reflect it.
   */
  public abstract void setVm(@Nullable TagEditViewModel vm);

  @Nullable
  public TagEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagEditBinding>inflateInternal(inflater, R.layout.fragment_tag_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagEditBinding>inflateInternal(inflater, R.layout.fragment_tag_edit, null, false, component);
  }

  public static FragmentTagEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (FragmentTagEditBinding)bind(component, view, R.layout.fragment_tag_edit);
  }
}
