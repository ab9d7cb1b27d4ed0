/*
 * Typed access to the fragment_item_item layout: a checkbox, three text views and one bindable
 * TItemStatistics variable. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and setting the variable is left to a subclass.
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

import com.zalrevex.code.db.TItemStatistics;

public abstract class FragmentItemItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkSel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserValue;
    /**
     * Holds the TItemStatistics a subclass stores in setItemSta; getItemSta returns it, null until
     * set.
     */
    @Bindable
    protected TItemStatistics mItemSta;

    protected FragmentItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatCheckBox chkSel, androidx.appcompat.widget.AppCompatTextView tvCount,
        androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvUserValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkSel = chkSel;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.tvUserValue = tvUserValue;
    }
    public abstract void setItemSta(@Nullable TItemStatistics ItemSta);
    @Nullable
    public TItemStatistics getItemSta() {
        return mItemSta;
    }
    /**
     * Overloads without a component pass DataBindingUtil.getDefaultComponent(), which is null
     * unless the app installed a default.
     */
    @NonNull
    public static FragmentItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentItemItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentItemItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (FragmentItemItemBinding)ViewDataBinding.<FragmentItemItemBinding>inflateInternal(inflater, com.zalrevex.code.R.layout.fragment_item_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentItemItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentItemItemBinding)ViewDataBinding.<FragmentItemItemBinding>inflateInternal(inflater, com.zalrevex.code.R.layout.fragment_item_item, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_item_item rather than inflating a new one; the
     * layout id tells bind which binding to build.
     */
    @NonNull
    public static FragmentItemItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentItemItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentItemItemBinding)bind(component, view, com.zalrevex.code.R.layout.fragment_item_item);
    }
}
