/*
 * Keeps the two feedback text inputs in step, in both directions, with a FeedbackViewModel's
 * lvContent and lvSubject live data. executeBindings reads both live data, registers them as
 * observed local fields 0 and 1 and writes their values into the inputs. The first pass also
 * installs text watchers, whose inverse listeners push each edit back into the same live data. A
 * four-bit dirty mask, guarded by synchronized(this), records which inputs are affected. That way
 * each pass updates only the inputs whose sources changed.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.ui.feedback.FeedbackViewModel;
import com.zalrevex.lib.base.mvvm.BaseLiveData;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor an id map are used, so mapBindings locates the root and
        // both inputs by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mailEtContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.lvContent.value
            String textString = TextViewBindingAdapter.getTextString(mailEtContent);
            FeedbackViewModel Vm = mVm;

            if ((Vm != null)) {
                // Vm.lvContent
                BaseLiveData<String> Vmlvcontent = Vm.getLvContent();

                if (Vmlvcontent != null) {
                    Vmlvcontent.setValue(textString);
                }
            }
        }
    };
    /**
     * Mirror of the content listener, for the subject input and vm.lvSubject.
     */
    private InverseBindingListener mailEtSubjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.lvSubject.value
            String textString = TextViewBindingAdapter.getTextString(mailEtSubject);
            FeedbackViewModel Vm = mVm;

            if ((Vm != null)) {
                // Vm.lvSubject
                BaseLiveData<String> Vmlvsubject = Vm.getLvSubject();

                if (Vmlvsubject != null) {
                    Vmlvsubject.setValue(textString);
                }
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root ScrollView, 1 the subject input and 2 the content
        // input, matching the arguments passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the ids 0 and 1 that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            );
        // Clears the tags mapBindings used to find these views.
        this.mailEtContent.setTag(null);
        this.mailEtSubject.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start with 0x8 alone, so the first executeBindings reads
                // both live data and installs the text watchers.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the same id that setVm passes to notifyPropertyChanged; any other id reports
        // false.
        if (35 == variableId) {
            setVm((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FeedbackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets 0x4, which both masks 0xd and 0xe contain, so the next pass re-reads and
            // re-registers both live data from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lvContent and 1 is lvSubject, as registered in executeBindings; a true
        // result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLvContent((BaseLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmLvSubject((BaseLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLvContent(BaseLiveData<String> VmLvContent, int fieldId) {
        // Only fieldId 0, a change of the live data's value, sets the content flag 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvSubject(BaseLiveData<String> VmLvSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel Vm = mVm;
        BaseLiveData<String> VmLvContent = null;
        String VmLvContentGetValue = null;
        BaseLiveData<String> VmLvSubject = null;
        String VmLvSubjectGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so content is re-read on the first pass, for a new model or on a
            // content change; a subject change sets only 0x2, misses this mask, and leaves the
            // content input untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read Vm.lvContent
                    VmLvContent = ((Vm != null) ? Vm.getLvContent() : null);
                    // Passing null when there is no model drops any earlier observation held in
                    // local field 0.
                    updateLiveDataRegistration(0, VmLvContent);
                    // read Vm.lvContent.value
                    VmLvContentGetValue = ((VmLvContent != null) ? VmLvContent.getValue() : null);
            }
            // 0xe is 0x8|0x4|0x2, the subject counterpart of the content mask.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read Vm.lvSubject
                    VmLvSubject = ((Vm != null) ? Vm.getLvSubject() : null);
                    updateLiveDataRegistration(1, VmLvSubject);
                    // read Vm.lvSubject.value
                    VmLvSubjectGetValue = ((VmLvSubject != null) ? VmLvSubject.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mailEtContent, VmLvContentGetValue);
        }
        // 0x8 comes from invalidateAll, so the watchers are installed on the first pass and after
        // full invalidations, not on every edit.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mailEtContent
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , mailEtContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mailEtSubject
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , mailEtSubjectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mailEtSubject, VmLvSubjectGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lvContent
        flag 1 (0x2L): vm.lvSubject
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
