/*
 * Implements the container binding by mapping five view slots and building the two included
 * sub-bindings from their root views. It has no variables or observed objects, so its dirty mask
 * uses a single invalidate bit, and the binding pass only clears that bit.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevex.code.R;

public class FragmentBaseContainerBindingImpl extends FragmentBaseContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views found by id; slots 0 and 1 are the tagged refresh layout and
        // coordinator layout.
        sViewsWithIds.put(R.id.actQuery, 2);
        sViewsWithIds.put(R.id.actDel, 3);
        sViewsWithIds.put(R.id.rvContent, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public FragmentBaseContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots. Each sub-binding is built only when mapBindings found its root view,
        // and an empty slot passes null.
        super(bindingComponent, root, 0
            , bindings[3] != null ? ConsoleDelBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? ConsoleQueryBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // Drops the mapping tags, which are not needed once the array is built.
        this.mboundView1.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass; with nothing bound, that pass only clears the bit.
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
        // With nothing to write, the pass only clears the mask, so hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
