/*
 * Shows one VipPrice in three text views: price text, currency code and description. setPrice and
 * reported property changes of the price OR bits into mDirtyFlags. executeBindings clears the mask
 * under lock and updates only the text views whose masks overlap it. Bit 0x8 is the full-refresh
 * bit and is in every mask, so invalidateAll refreshes all three views.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentVipItemBindingImpl extends FragmentVipItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every slot (root and three text views) is located through the views' binding
     * tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public FragmentVipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the price object. The root SquareLayout is
        // slot 0 of the bindings array.
        super(bindingComponent, root, 1
            , (com.zalrevex.lib.widget.square.SquareLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.slPrice.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass fills all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false.
        if (24 == variableId) {
            setPrice((com.zalrevex.code.net.VipPrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable com.zalrevex.code.net.VipPrice Price) {
        // Registering before storing moves the change listener from the old price to the new one.
        // A null price only drops the old registration.
        updateRegistration(0, Price);
        this.mPrice = Price;
        synchronized(this) {
            // 0x1 is in masks 0xb, 0x9 and 0xd, so a new price rewrites all three text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrice((com.zalrevex.code.net.VipPrice) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrice(com.zalrevex.code.net.VipPrice Price, int fieldId) {
        // fieldId 0 sets 0x1, which refreshes everything. fieldId 25 sets 0x2, which only 0xb
        // contains, the price text. fieldId 12 sets 0x4, which only 0xd contains, the description.
        // No field change maps to the currency view alone; it is rewritten only by 0x1 or 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears under lock, so changes reported during the pass queue a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String priceShow = null;
        com.zalrevex.code.net.VipPrice price = mPrice;
        java.lang.String currencyCode = null;
        java.lang.String priceDesc4Show = null;

        // 0xf is the union of the four bits, so any change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (price != null) {
                        // read price.price4Show
                        priceShow = price.getPrice4Show();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (price != null) {
                        // read price.currencyCode
                        currencyCode = price.getCurrencyCode();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (price != null) {
                        // read price.desc4Show
                        priceDesc4Show = price.getDesc4Show();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no price, each text view is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceShow);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currencyCode);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, priceDesc4Show);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
