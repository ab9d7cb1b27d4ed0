/*
 * Concrete binding that shows a TItem's name in itemTvType. Changes are tracked as bits in
 * mDirtyFlags: setTItem and whole-object changes on the registered item set 0x1, invalidateAll
 * sets 0x2, and then a rebind is requested. executeBindings takes and clears the flags and, if
 * either bit was set, reads the name and writes it to the text view. The name is null when there
 * is no item. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentItemChoiceItemBindingImpl extends FragmentItemChoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentItemChoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from root. Index 0 of the resulting array is the text view
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentItemChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Clears the text view's tag, then tags root with this binding so a later bind on root can
        // find it.
        this.itemTvType.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text is set even before any item is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone is enough for executeBindings, which
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Id 29 is the one setTItem notifies. Any other id returns false to show the variable does
        // not belong to this layout.
        if (29 == variableId) {
            setTItem((com.zalrevex.code.db.TItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTItem(@Nullable com.zalrevex.code.db.TItem TItem) {
        // Registers the new item under local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TItem);
        this.mTItem = TItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTItem((com.zalrevex.code.db.TItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTItem(com.zalrevex.code.db.TItem TItem, int fieldId) {
        // Field id 0 marks a change of the whole object. Changes to other properties are ignored
        // and return false, so nothing is marked dirty.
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
        // Takes and clears the flags in one locked step. A change that arrives during the bind
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tItemName = null;
        com.zalrevex.code.db.TItem tItem = mTItem;

        // Example: after setTItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is read
        // and applied. With flags 0, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tItem != null) {
                    // read tItem.name
                    tItemName = tItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvType, tItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tItem
        flag 1 (0x2L): null
    flag mapping end*/
}
