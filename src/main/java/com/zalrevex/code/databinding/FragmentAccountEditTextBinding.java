/*
 * Declares the view handles and the TAccountItem slot for the fragment_account_edit_text layout,
 * plus its inflate and bind factories. The constructor only stores the views it is handed, and
 * pushing an item into them is left to the subclass through setAi. Each factory overload resolves
 * to the library's inflateInternal or bind with this layout id, and the shorter forms supply the
 * default binding component.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrevex.code.R;
import com.zalrevex.code.db.TAccountItem;

public abstract class FragmentAccountEditTextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout etItemHint;

  @NonNull
  public final TextInputEditText etItemValue;

  @NonNull
  public final AppCompatImageButton tvRemove;

  @NonNull
  public final View vLine;

  /**
   * The item shown by this row. It is null until setAi stores one, and getAi returns it as stored.
   */
  @Bindable
  protected TAccountItem mAi;

  protected FragmentAccountEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout etItemHint, TextInputEditText etItemValue,
      AppCompatImageButton tvRemove, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etItemHint = etItemHint;
    this.etItemValue = etItemValue;
    this.tvRemove = tvRemove;
    this.vLine = vLine;
  }

  /**
   * The subclass implements this and must schedule a rebind, or the new item never reaches the
   * views.
   */
  public abstract void setAi(@Nullable TAccountItem ai);

  @Nullable
  public TAccountItem getAi() {
    return mAi;
  }

  @NonNull
  public static FragmentAccountEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as it does for LayoutInflater, and root may be null.
    return ViewDataBinding.<FragmentAccountEditTextBinding>inflateInternal(inflater, R.layout.fragment_account_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentAccountEditTextBinding>inflateInternal(inflater, R.layout.fragment_account_edit_text, null, false, component);
  }

  public static FragmentAccountEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_account_edit_text.
    return (FragmentAccountEditTextBinding)bind(component, view, R.layout.fragment_account_edit_text);
  }
}
