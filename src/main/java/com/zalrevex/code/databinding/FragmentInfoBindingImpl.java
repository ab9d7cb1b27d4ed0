/*
 * Binds fragment_info to an InfoViewModel: five text views show the values of five BaseLiveData
 * fields for QQ, version, comment, protocol and mail. A dirty-flag word tracks the work, with 0x1
 * to 0x10 standing for the live data, 0x20 for a replaced vm and 0x40 for invalidateAll. setVm and
 * onFieldChange set these bits. executeBindings snapshots and clears the bits, re-registers and
 * reads each live data whose own bit, or the vm or invalidate bit, is set, and writes the values
 * with TextViewBindingAdapter.setText. The logo, app name, author, title and content views are
 * only referenced.
 */
package com.zalrevex.code.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrevex.code.R;
import com.zalrevex.code.ui.info.InfoViewModel;
import com.zalrevex.lib.base.mvvm.BaseLiveData;

public class FragmentInfoBindingImpl extends FragmentInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only views with no bound expression are listed, starting at 6. Slots 1 to 5, the bound text
    // views, are filled by mapBindings from the views' own tags, which the constructor then
    // clears.
    sViewsWithIds.put(R.id.ivLogo, 6);
    sViewsWithIds.put(R.id.tvAppName, 7);
    sViewsWithIds.put(R.id.tvAuthor, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.tvContent, 10);
  }
  @NonNull
  private final ScrollView mboundView0;

  public FragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root, five bound text views and five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of local observable fields, indexes 0 to 4 shared by
    // updateLiveDataRegistration and onFieldChange. For example, tvQQ is taken from bindings[2]
    // and tvVersion from bindings[1].
    super(bindingComponent, root, 5
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvComment.setTag(null);
    this.tvMail.setTag(null);
    this.tvProtocol.setTag(null);
    this.tvQQ.setTag(null);
    this.tvVersion.setTag(null);
    // The binding tags are cleared first, and setRootTag then records this binding on root.
    setRootTag(root);
    // Sets 0x40, which every read mask contains, so the first pass reads all five live data.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment can drop earlier bits, but nothing is skipped because 0x40 falls inside
        // every field mask.
        mDirtyFlags = 0x40L;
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
    if (35 == variableId) {
      setVm((InfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable InfoViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x20 also sits in every mask, so a new or null model makes all five live data be re-read
      // and re-registered.
      mDirtyFlags |= 0x20L;
    }
    // Notifies observers of the vm property and then schedules executeBindings.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index a live data was registered under, and each case sets bit 1 shifted
    // left by that index; lvComment, registered at 2, sets 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeVmLvQQ((BaseLiveData<SpannableString>) object, fieldId);
      case 1 :
        return onChangeVmLvVersion((BaseLiveData<CharSequence>) object, fieldId);
      case 2 :
        return onChangeVmLvComment((BaseLiveData<CharSequence>) object, fieldId);
      case 3 :
        return onChangeVmLvProtocol((BaseLiveData<CharSequence>) object, fieldId);
      case 4 :
        return onChangeVmLvMail((BaseLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLvQQ(BaseLiveData<SpannableString> VmLvQQ, int fieldId) {
    // Only fieldId 0 sets the bit. Returning true makes the caller request a rebind, while any
    // other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvVersion(BaseLiveData<CharSequence> VmLvVersion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvComment(BaseLiveData<CharSequence> VmLvComment, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvProtocol(BaseLiveData<CharSequence> VmLvProtocol, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvMail(BaseLiveData<CharSequence> VmLvMail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence vmLvCommentGet = null;
    SpannableString vmLvQQGet = null;
    CharSequence vmLvMailGet = null;
    InfoViewModel vm = mVm;
    BaseLiveData<CharSequence> vmLvComment = null;
    CharSequence vmLvProtocolGet = null;
    CharSequence vmLvVersionGet = null;
    BaseLiveData<CharSequence> vmLvVersion = null;
    BaseLiveData<CharSequence> vmLvMail = null;
    BaseLiveData<CharSequence> vmLvProtocol = null;
    BaseLiveData<SpannableString> vmLvQQ = null;

    // 0x7f covers all seven bits, so any pending change enters the read phase.
    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x61 is lvQQ plus vm plus invalidateAll. If only lvVersion fired (0x2), then 0x2 & 0x61 is
      // 0, the QQ block is skipped and tvQQ keeps its text, while 0x2 & 0x62 re-reads the version.
      if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
              // read vm.lvQQ
              vmLvQQ = vm.getLvQQ();
            }
        // Runs even when vmLvQQ is null, so index 0 stops observing a previous model's live data.
        updateLiveDataRegistration(0, vmLvQQ);


        // A null vm or null live data leaves the value null, and that null is what the view
        // receives.
        if (vmLvQQ != null) {
          // read vm.lvQQ.getValue()
          vmLvQQGet = vmLvQQ.getValue();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
            if (vm != null) {
              // read vm.lvVersion
              vmLvVersion = vm.getLvVersion();
            }
        updateLiveDataRegistration(1, vmLvVersion);


        if (vmLvVersion != null) {
          // read vm.lvVersion.getValue()
          vmLvVersionGet = vmLvVersion.getValue();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
            if (vm != null) {
              // read vm.lvComment
              vmLvComment = vm.getLvComment();
            }
        updateLiveDataRegistration(2, vmLvComment);


        if (vmLvComment != null) {
          // read vm.lvComment.getValue()
          vmLvCommentGet = vmLvComment.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
            if (vm != null) {
              // read vm.lvProtocol
              vmLvProtocol = vm.getLvProtocol();
            }
        updateLiveDataRegistration(3, vmLvProtocol);


        if (vmLvProtocol != null) {
          // read vm.lvProtocol.getValue()
          vmLvProtocolGet = vmLvProtocol.getValue();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {
            if (vm != null) {
              // read vm.lvMail
              vmLvMail = vm.getLvMail();
            }
        updateLiveDataRegistration(4, vmLvMail);


        if (vmLvMail != null) {
          // read vm.lvMail.getValue()
          vmLvMailGet = vmLvMail.getValue();
        }
      }
    }
    // Each write mask matches its read mask, so a view is written only in a pass that just read
    // its value; the other variables stay null and are never written.
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.tvComment, vmLvCommentGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.tvMail, vmLvMailGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.tvProtocol, vmLvProtocolGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.tvQQ, vmLvQQGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.tvVersion, vmLvVersionGet);
    }
  }
  /**
   * Starts as all ones, so hasPendingBindings reports work before the constructor's invalidateAll
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: vm.lvQQ
      0x2L: vm.lvVersion
      0x4L: vm.lvComment
      0x8L: vm.lvProtocol
      0x10L: vm.lvMail
      0x20L: vm
      0x40L: invalidateAll
  */
}
