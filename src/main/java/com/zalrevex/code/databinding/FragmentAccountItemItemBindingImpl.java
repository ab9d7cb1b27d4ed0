/*
 * Fills a row's title from a TItem and its value from a TAccountItem, and keeps watching both
 * objects. Each setter registers its object in its own slot (0 for the value, 1 for the item),
 * stores it and sets a bit; change notices from either object come back through onFieldChange with
 * that slot number. executeBindings splits the bits into two masks, so a change on one side
 * refreshes only its own text view.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public class FragmentAccountItemItemBindingImpl extends FragmentAccountItemItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivCopy is found by id, in slot 3; the root and the two text views in slots 0 to 2
        // come from binding tags.
        sViewsWithIds.put(R.id.ivCopy, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentAccountItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for itemValue, 1 for item.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvItemValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in both masks 0x15 and 0x1a, so a full rebind sets both texts.
                mDirtyFlags = 0x10L;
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
        // Any id other than the two below returns false and nothing is stored.
        boolean variableSet = true;
        // variable ids: 19 is itemValue, 15 is item
        if (19 == variableId) {
            setItemValue((com.zalrevex.code.db.TAccountItem) variable);
        }
        else if (15 == variableId) {
            setItem((com.zalrevex.code.db.TItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemValue(@Nullable com.zalrevex.code.db.TAccountItem ItemValue) {
        // Moves the listener from the previous value object to this one; null removes it.
        updateRegistration(0, ItemValue);
        this.mItemValue = ItemValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.zalrevex.code.db.TItem Item) {
        // Same for the item, in slot 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemValue((com.zalrevex.code.db.TAccountItem) object, fieldId);
            case 1 :
                return onChangeItem((com.zalrevex.code.db.TItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) sets 0x1 and property id 34 sets 0x4; both fall in mask 0x15, so
     * either refreshes only the value text.
     */
    private boolean onChangeItemValue(com.zalrevex.code.db.TAccountItem ItemValue, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2 and property id 31 sets 0x8; both fall in mask 0x1a, so either refreshes
     * only the title.
     */
    private boolean onChangeItem(com.zalrevex.code.db.TItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Mask 0x15 is 0x10, 0x4 and 0x1; mask 0x1a is 0x10, 0x8 and 0x2. Example: a property-31
        // notice from the item leaves bits 0x8; 0x8 & 0x1a is nonzero so the title is re-read and
        // set, and 0x8 & 0x15 is zero so tvItemValue is left as it is.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValueValue4Show = null;
        com.zalrevex.code.db.TAccountItem itemValue = mItemValue;
        java.lang.String itemTitle2Show = null;
        com.zalrevex.code.db.TItem item = mItem;

        if ((dirtyFlags & 0x15L) != 0) {


                // A null value object sets the value text to null.
                if (itemValue != null) {
                    // read itemValue.value4Show
                    itemValueValue4Show = itemValue.getValue4Show();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                // Likewise a null item sets the title text to null.
                if (item != null) {
                    // read item.title2Show
                    itemTitle2Show = item.getTitle2Show();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle2Show);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemValue, itemValueValue4Show);
        }
    }
}
