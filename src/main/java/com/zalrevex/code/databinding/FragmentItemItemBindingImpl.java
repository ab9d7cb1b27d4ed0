/*
 * Binds one TItemStatistics to a card row, showing its item's name and bz as the title and value
 * texts and a formatted count in tvCount. Calling setItemSta, or a whole-object change notice from
 * the observed item, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the texts whose inputs changed. The item
 * is watched through local field slot 0, and each pass moves that watch to whatever item the
 * statistics currently hold. chkSel is found by id and handed to the superclass, but no value is
 * bound to it here.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public class FragmentItemItemBindingImpl extends FragmentItemItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists chkSel with array index 4 so mapBindings can place it by id; the other views get their
     * indexes from the layout's binding tags, which the constructor later clears with
     * setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chkSel, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FragmentItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views into an array indexed 0 to 4, with index 0 being the CardView root and
        // index 4 being chkSel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds itemSta.item, and the cast order
        // must match the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserValue.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass fills all texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it matches both the 0x6 and 0x7 masks in
                // executeBindings, so every text is recomputed.
                mDirtyFlags = 0x4L;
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
        // 17 is the only id this binding accepts; any other id returns false and stores nothing.
        if (17 == variableId) {
            setItemSta((com.zalrevex.code.db.TItemStatistics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSta(@Nullable com.zalrevex.code.db.TItemStatistics ItemSta) {
        this.mItemSta = ItemSta;
        synchronized(this) {
            // Flag 0x2 matches both masks, so a new itemSta refreshes the count as well as the
            // title and value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item registered by updateRegistration(0, ...) in executeBindings;
                // notices from any other slot are ignored.
                return onChangeItemStaItem((com.zalrevex.code.db.TItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStaItem(com.zalrevex.code.db.TItem ItemStaItem, int fieldId) {
        // Only field id 0 sets flag 0x1 and reports a change; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevex.code.db.TItemStatistics itemSta = mItemSta;
        com.zalrevex.code.db.TItem itemStaItem = null;
        java.lang.String ItemStaItemGetBz = null;
        java.lang.String javaLangStringFormatTvCountResourcesGetStringR0x7f0f0083 = null;
        int ItemStaCount = 0;
        java.lang.String ItemStaItemGetName = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // An item-only change (flags 0x1) fails the 0x6 test, so the count text is kept. For
            // example, flags 0x3 contain 0x2 and reformat it.
            if ((dirtyFlags & 0x6L) != 0) {

                // When itemSta is null, ItemStaCount stays 0 and the resource string is still
                // formatted with 0.
                if (itemSta != null) {
                    // read itemSta.count
                    ItemStaCount = itemSta.getCount();
                }


                // read @string/tip_reference_count, itemSta.count
                javaLangStringFormatTvCountResourcesGetStringR0x7f0f0083 = java.lang.String.format(tvCount.getResources().getString(R.string.tip_reference_count), ItemStaCount);
            }
                if (itemSta != null) {
                    // read itemSta.item
                    itemStaItem = itemSta.getItem();
                }
                // Re-points slot 0 at the current item so later notices from it reach
                // onChangeItemStaItem; a null item drops the watch.
                updateRegistration(0, itemStaItem);


                // A null statistics object or item leaves name and bz null, and both text views
                // are then given null.
                if (itemStaItem != null) {
                    // read itemSta.item.bz
                    ItemStaItemGetBz = itemStaItem.getBz();
                    // read itemSta.item.name
                    ItemStaItemGetName = itemStaItem.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, javaLangStringFormatTvCountResourcesGetStringR0x7f0f0083);
        }
        // Any dirty bit rewrites both the title and the value, because both come from the same
        // item.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemStaItemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserValue, ItemStaItemGetBz);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSta.item
        flag 1 (0x2L): itemSta
        flag 2 (true) (0x4L): null
    flag mapping end*/
}
