/*
 * Declares the views and the vm variable bound for the fragment_item_edit_text layout, plus static
 * factories that inflate or bind that layout. The overloads that take no component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts hand
 * R.layout.fragment_item_edit_text to ViewDataBinding, which creates the binding; setVm is left
 * for a subclass to implement.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.R;
import com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel;

public abstract class FragmentItemEditTextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etPreview;

  @NonNull
  public final TextInputEditText itemEditBz;

  @NonNull
  public final TextInputEditText itemEditHint;

  @NonNull
  public final TextInputEditText itemEditName;

  @NonNull
  public final TextInputEditText itemTextMaxLines;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final AppCompatTextView tvMailAddress;

  @NonNull
  public final AppCompatTextView tvMailLabel;

  @Bindable
  protected ItemEditTextViewModel mVm;

  /**
   * The views arrive already located in the inflated layout and are kept in final fields.
   * _localFieldCount sizes the table of observed objects.
   */
  protected FragmentItemEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etPreview, TextInputEditText itemEditBz, TextInputEditText itemEditHint,
      TextInputEditText itemEditName, TextInputEditText itemTextMaxLines, RadioGroup rgType,
      AppCompatTextView tvMailAddress, AppCompatTextView tvMailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPreview = etPreview;
    this.itemEditBz = itemEditBz;
    this.itemEditHint = itemEditHint;
    this.itemEditName = itemEditName;
    this.itemTextMaxLines = itemTextMaxLines;
    this.rgType = rgType;
    this.tvMailAddress = tvMailAddress;
    this.tvMailLabel = tvMailLabel;
  }

  public abstract void setVm(@Nullable ItemEditTextViewModel vm);

  @Nullable
  public ItemEditTextViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemEditTextBinding>inflateInternal(inflater, R.layout.fragment_item_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view anywhere.
    return ViewDataBinding.<FragmentItemEditTextBinding>inflateInternal(inflater, R.layout.fragment_item_edit_text, null, false, component);
  }

  @NonNull
  public static FragmentItemEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed in, so the view must come from
    // fragment_item_edit_text.
    return (FragmentItemEditTextBinding)bind(component, view, R.layout.fragment_item_edit_text);
  }
}
