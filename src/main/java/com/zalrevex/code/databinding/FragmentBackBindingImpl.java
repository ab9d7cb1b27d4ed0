/*
 * Implements a binding for a ConstraintLayout root that holds six text views, two SquareLayouts
 * and a ScrollView. It maps the nine named views plus the root into ten slots and hands them to
 * the superclass fields. It manages a one-bit dirty mask. No variables are bound, so
 * executeBindings only clears the mask that the constructor's invalidateAll set.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevex.code.R;

public class FragmentBackBindingImpl extends FragmentBackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes are backupTitle 1, backupTip 2, slBack 3, importTitle 4, importTip 5,
        // slImport 6, svTip 7, importNote 8 and importNoteValue 9. The root takes slot 0, giving
        // the size 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backupTitle, 1);
        sViewsWithIds.put(R.id.backupTip, 2);
        sViewsWithIds.put(R.id.slBack, 3);
        sViewsWithIds.put(R.id.importTitle, 4);
        sViewsWithIds.put(R.id.importTip, 5);
        sViewsWithIds.put(R.id.slImport, 6);
        sViewsWithIds.put(R.id.svTip, 7);
        sViewsWithIds.put(R.id.importNote, 8);
        sViewsWithIds.put(R.id.importNoteValue, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in an order that differs from the slots, so each cast
        // names its slot: backupTip comes from slot 2 and backupTitle from slot 1. A wrong index
        // gives the wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.zalrevex.lib.widget.square.SquareLayout) bindings[3]
            , (com.zalrevex.lib.widget.square.SquareLayout) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag attaches this binding to the root so the
        // binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
