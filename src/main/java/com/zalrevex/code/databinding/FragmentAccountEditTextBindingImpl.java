/*
 * Keeps an edit field's text and the data property of a TAccountItem in step in both directions.
 * The constructor maps the layout's five views, clears their binding tags and calls invalidateAll,
 * so the first executeBindings pass both fills the field and attaches a text watcher. setAi and
 * whole-object change notices from the registered item set dirty bits that executeBindings reads
 * and clears under the object lock. Text the user types flows back through the inverse listener
 * into setData.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TAccountItem;

public class FragmentAccountEditTextBindingImpl extends FragmentAccountEditTextBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id rather than by binding tag; each number is that view's slot
        // in the bindings array and matches the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etItemHint, 2);
        sViewsWithIds.put(R.id.tv_remove, 3);
        sViewsWithIds.put(R.id.vLine, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etItemValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on each text change; copies the field's current text into
        // mAi.
        @Override
        public void onChange() {
            // Inverse of ai.data is ai.setData(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etItemValue);
            // localize variables for thread safety
            TAccountItem ai = mAi;
            boolean ai_javaLangObjectNull = false;
            java.lang.String aiDataJavaLangStringCallbackArg_0 = null;
            // ai != null
            ai_javaLangObjectNull = (ai) != (null);
            // With no item bound, the typed text is kept only in the view.
            if (ai_javaLangObjectNull) {
                // ai.data = callbackArg_0
                aiDataJavaLangStringCallbackArg_0 = callbackArg_0;
                ai.setData(aiDataJavaLangStringCallbackArg_0);
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slots 0 (root layout) and 1 (value field) are found through binding tags, and slots 2 to 4
     * come from sViewsWithIds; 5 is the array size.
     */
    public FragmentAccountEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAccountEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects: slot 0 holds the item passed to setAi.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags from the layout now that mapBindings has found these views.
        this.etItemValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x2 alone, so the first pass both sets the
        // text and attaches the watcher.
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full rebind; it is the only bit that attaches the text watcher in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any set bit until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 is ai; any other id returns false so the caller can tell this layout has
        // no such variable, and a value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        // variable id of ai
        if (2 == variableId) {
            setAi((com.zalrevex.code.db.TAccountItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAi(@Nullable com.zalrevex.code.db.TAccountItem Ai) {
        // Moves the change listener from the previous item to this one (null removes it), so the
        // item's notices later reach onFieldChange as local field 0.
        updateRegistration(0, Ai);
        this.mAi = Ai;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that ai changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAi((com.zalrevex.code.db.TAccountItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a notice that all properties changed, marks the text dirty; any other
     * property id returns false and sets no bit.
     */
    private boolean onChangeAi(com.zalrevex.code.db.TAccountItem Ai, int fieldId) {
        // field id 0 means all properties changed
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
        // Takes and zeroes the dirty bits under the lock, so changes arriving during the pass set
        // bits for the next one. Example: after setAi alone the bits are 0x1; 0x1 & 0x3 is nonzero
        // so the text is set, and 0x1 & 0x2 is zero so no second watcher is attached.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aiData = null;
        com.zalrevex.code.db.TAccountItem ai = mAi;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves aiData null, so the field's text is set to null.
                if (ai != null) {
                    // read ai.data
                    aiData = ai.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemValue, aiData);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etItemValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etItemValueandroidTextAttrChanged);
        }
    }
}
