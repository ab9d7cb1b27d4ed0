/*
 * Typed view binding for the fragment_item_edit_chk layout. It exposes the layout's checkbox, five
 * text inputs and two text views as final fields, plus the bound ItemEditChkViewModel. The
 * constructor stores each view in the order it is passed, so a subclass must supply them in
 * exactly that order. setVm is abstract, so the concrete subclass decides how mVm is stored and
 * observed, and getVm reads it back. The static inflate and bind overloads follow the same pattern
 * as the choice-item binding, using R.layout.fragment_item_edit_chk.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.R;
import com.zalrevex.code.ui.item.edit.chk.ItemEditChkViewModel;

public abstract class FragmentItemEditChkBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox chkFinger;
    @NonNull
    public final TextInputEditText itemEditBz;
    @NonNull
    public final TextInputEditText itemEditChkChecked;
    @NonNull
    public final TextInputEditText itemEditChkUnChecked;
    @NonNull
    public final TextInputEditText itemEditHint;
    @NonNull
    public final TextInputEditText itemEditName;
    @NonNull
    public final AppCompatTextView tvMailAddress;
    @NonNull
    public final AppCompatTextView tvMailLabel;
    /**
     * Null until a subclass assigns it. It is protected so the subclass setter can write it
     * directly.
     */
    @Bindable
    protected ItemEditChkViewModel mVm;

    protected FragmentItemEditChkBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatCheckBox chkFinger, TextInputEditText itemEditBz,
            TextInputEditText itemEditChkChecked, TextInputEditText itemEditChkUnChecked,
            TextInputEditText itemEditHint, TextInputEditText itemEditName,
            AppCompatTextView tvMailAddress, AppCompatTextView tvMailLabel) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.chkFinger = chkFinger;
        this.itemEditBz = itemEditBz;
        // The five text inputs share one type, so swapped constructor arguments would still
        // compile but would bind the wrong views.
        this.itemEditChkChecked = itemEditChkChecked;
        this.itemEditChkUnChecked = itemEditChkUnChecked;
        this.itemEditHint = itemEditHint;
        this.itemEditName = itemEditName;
        // The two AppCompatTextView arguments can be swapped without a compile error in the same
        // way.
        this.tvMailAddress = tvMailAddress;
        this.tvMailLabel = tvMailLabel;
    }

    @Nullable
    public ItemEditChkViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable ItemEditChkViewModel vm);

    @NonNull
    public static FragmentItemEditChkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. With attachToRoot true the view is added to root, and with
        // false root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemEditChkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding for its root view.
        return ViewDataBinding.<FragmentItemEditChkBinding>inflateInternal(inflater, R.layout.fragment_item_edit_chk, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItemEditChkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemEditChkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add getRoot() to a
        // hierarchy.
        return ViewDataBinding.<FragmentItemEditChkBinding>inflateInternal(inflater, R.layout.fragment_item_edit_chk, null, false, component);
    }

    public static FragmentItemEditChkBinding bind(@NonNull View view) {
        // For a view that is already inflated, this uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentItemEditChkBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against this layout id and casts the result to this type.
        return (FragmentItemEditChkBinding)bind(component, view, R.layout.fragment_item_edit_chk);
    }
}
