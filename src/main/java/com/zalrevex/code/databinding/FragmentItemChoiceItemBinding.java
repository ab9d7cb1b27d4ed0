/*
 * Typed view binding for the fragment_item_choice_item layout. It holds the layout's one text view
 * and the bound TItem, and leaves the item setter to a concrete subclass. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to their deprecated
 * counterparts. Those counterparts inflate or attach R.layout.fragment_item_choice_item through
 * ViewDataBinding.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TItem;

public abstract class FragmentItemChoiceItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor. FragmentItemChoiceItemBindingImpl writes the item's name
     * into it.
     */
    @NonNull
    public final AppCompatTextView itemTvType;

    /**
     * Observable property that getTItem reads back. FragmentItemChoiceItemBindingImpl's setTItem
     * assigns it and notifies id 29.
     */
    @Bindable
    protected TItem mTItem;

    protected FragmentItemChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView itemTvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTvType = itemTvType;
    }

    /**
     * Abstract so the subclass can register the item for change callbacks and schedule a rebind
     * whenever the item is replaced.
     */
    public abstract void setTItem(@Nullable TItem tItem);

    @Nullable
    public TItem getTItem() {
        return mTItem;
    }

    @NonNull
    public static FragmentItemChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentItemChoiceItemBinding>inflateInternal(inflater, R.layout.fragment_item_choice_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItemChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<FragmentItemChoiceItemBinding>inflateInternal(inflater, R.layout.fragment_item_choice_item, null, false, component);
    }

    public static FragmentItemChoiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentItemChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves a binding for an already inflated view against this layout id and casts the
        // ViewDataBinding result to this type.
        return (FragmentItemChoiceItemBinding)bind(component, view, R.layout.fragment_item_choice_item);
    }
}
