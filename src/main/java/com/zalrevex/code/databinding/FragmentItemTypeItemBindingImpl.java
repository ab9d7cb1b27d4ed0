/*
 * Shows one item-type entry by writing the integer itemTypeName into a single text view that is
 * also the layout root. setItemTypeName stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and, if any were set, pushes the
 * value to the view. No observable objects are watched, so only the setter and invalidateAll cause
 * updates.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentItemTypeItemBindingImpl extends FragmentItemTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentItemTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds just one bound view, so the array has a single entry, the text view at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentItemTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.itemTvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 mask, so the first pass
                // always sets the text.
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
        // 18 is the only variable id handled; other ids return false and leave the binding
        // unchanged.
        if (18 == variableId) {
            setItemTypeName((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemTypeName(@Nullable java.lang.Integer ItemTypeName) {
        this.mItemTypeName = ItemTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter call made during this pass sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemTypeName = mItemTypeName;
        int itemTypeNameInt = 0;

        // safeUnbox turns a null itemTypeName into 0, so the view is always given an int.
        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(itemTypeName)
            itemTypeNameInt = androidx.databinding.ViewDataBinding.safeUnbox(itemTypeName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText treats the value as a string resource id, not as a
            // number to print.
            this.itemTvType.setText(itemTypeNameInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTypeName
        flag 1 (true) (0x2L): null
    flag mapping end*/
}
