/*
 * Fills the account edit views from an AccountEditViewModel and writes edits back into it,
 * tracking what needs refreshing in a bit set of dirty flags. Setters and change callbacks only
 * set bits and request a rebind. executeBindings later takes the bits under the object lock,
 * clears them, and updates just the view groups whose bits were set. Four observed slots follow
 * the model: lvBean, lvShowItemView, lvShowLine and the account inside lvBean. Each pass
 * re-registers them, because the chain may now lead to different objects. The three text listeners
 * run the other way, copying typed text into the account.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TAccount;
import com.zalrevex.code.db.TAccountRelation;
import com.zalrevex.code.ui.account.edit.AccountEditViewModel;
import com.zalrevex.lib.base.mvvm.BaseLiveData;

public class FragmentAccountEditBindingImpl extends FragmentAccountEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are found by id and placed at slots 6 to 13 of the
    // bindings array. Slots 0 to 5 hold the root and the five views that carry expressions, which
    // mapBindings locates by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accountTag, 6);
    sViewsWithIds.put(R.id.accountLlEditTag, 7);
    sViewsWithIds.put(R.id.accountTvCreateTag, 8);
    sViewsWithIds.put(R.id.accountTvEditTag, 9);
    sViewsWithIds.put(R.id.accountRvItem, 10);
    sViewsWithIds.put(R.id.accountLlEditItem, 11);
    sViewsWithIds.put(R.id.accountTvCreateItem, 12);
    sViewsWithIds.put(R.id.accountTvEditItem, 13);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener accountIdandroidTextAttrChanged = new InverseBindingListener() {
            // Runs when accountId's text changes. It copies the text into the account's user field
            // by walking vm, then lvBean, its value and its account. If any link is null the edit
            // is silently dropped, for example when no view model has been set yet.
            @Override
            public void onChange() {
                // Inverse of vmLvBean.account.user
                //         is vm.getLvBean().getValue().getAccount().setUser((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(accountId);
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getLvBean() != null
                boolean vmLvBeanJavaLangObjectNull = false;
                // vm.getLvBean().getValue()
                TAccountRelation vmLvBeanGetValue = null;
                // vm
                AccountEditViewModel vm = mVm;
                // vm.getLvBean()
                BaseLiveData<TAccountRelation> vmLvBean = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLvBean = vm.getLvBean();

                    // vm.getLvBean() != null
                    vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                    if (vmLvBeanJavaLangObjectNull) {

                        vmLvBeanGetValue = vmLvBean.getValue();
                        if (vmLvBeanGetValue != null) {
                            TAccount vmLvBeanGetValueAccount = vmLvBeanGetValue.getAccount();
                            if (vmLvBeanGetValueAccount != null) {
                                vmLvBeanGetValueAccount.setUser(callbackArg_0);
                            }
                        }
                    }
                }
            }
        };
  /**
   * Same null-guarded walk as the accountId listener, but the accountName text goes to setName.
   */
  private InverseBindingListener accountNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vmLvBean.account.name
                //         is vm.getLvBean().getValue().getAccount().setName((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(accountName);
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getLvBean() != null
                boolean vmLvBeanJavaLangObjectNull = false;
                // vm.getLvBean().getValue()
                TAccountRelation vmLvBeanGetValue = null;
                // vm
                AccountEditViewModel vm = mVm;
                // vm.getLvBean()
                BaseLiveData<TAccountRelation> vmLvBean = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLvBean = vm.getLvBean();

                    // vm.getLvBean() != null
                    vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                    if (vmLvBeanJavaLangObjectNull) {

                        vmLvBeanGetValue = vmLvBean.getValue();
                        if (vmLvBeanGetValue != null) {
                            TAccount vmLvBeanGetValueAccount = vmLvBeanGetValue.getAccount();
                            if (vmLvBeanGetValueAccount != null) {
                                vmLvBeanGetValueAccount.setName(callbackArg_0);
                            }
                        }
                    }
                }
            }
        };
  /**
   * Same walk again. Here the accountPwd text goes to setPwdDecode, the same property that
   * executeBindings reads back into this field.
   */
  private InverseBindingListener accountPwdandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vmLvBean.account.pwdDecode
                //         is vm.getLvBean().getValue().getAccount().setPwdDecode((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(accountPwd);
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.getLvBean() != null
                boolean vmLvBeanJavaLangObjectNull = false;
                // vm.getLvBean().getValue()
                TAccountRelation vmLvBeanGetValue = null;
                // vm
                AccountEditViewModel vm = mVm;
                // vm.getLvBean()
                BaseLiveData<TAccountRelation> vmLvBean = null;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmLvBean = vm.getLvBean();

                    // vm.getLvBean() != null
                    vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                    if (vmLvBeanJavaLangObjectNull) {

                        vmLvBeanGetValue = vmLvBean.getValue();
                        if (vmLvBeanGetValue != null) {
                            TAccount vmLvBeanGetValueAccount = vmLvBeanGetValue.getAccount();
                            if (vmLvBeanGetValueAccount != null) {
                                vmLvBeanGetValueAccount.setPwdDecode(callbackArg_0);
                            }
                        }
                    }
                }
            }
        };

  public FragmentAccountEditBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves 14 view slots from the inflated tree: the six views with expressions plus the eight
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentAccountEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable slots that onFieldChange handles (0 to 3). Each cast index
    // must match the slot its view was mapped to, or the cast fails here.
    super(bindingComponent, root, 4
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[1]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.zalrevex.lib.widget.flowlayout.TagView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (android.view.View) bindings[5]
      );
    // These tags served only to locate the views, so they are cleared once the references are
    // held.
    this.accountId.setTag(null);
    this.accountLlItem.setTag(null);
    this.accountName.setTag(null);
    this.accountPwd.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.vItemLine.setTag(null);
    // Stores this binding on the root view so that a later lookup from that view finds it.
    setRootTag(root);
    // Schedules the first full pass. Without it, the text watchers, which are installed only under
    // flag 0x40, would never be set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies inside every mask that executeBindings tests (0x7f, 0x79, 0x59, 0x52, 0x54 and
        // 0x40). This bit alone therefore refreshes every view and reinstalls the watchers, so any
        // pending bits can be overwritten rather than ORed.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still pending. The lock keeps this read consistent with
        // writers that OR bits in.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 35 is the vm variable's id, the same one setVm passes to notifyPropertyChanged. Any other id
    // is refused with false.
    if (35 == variableId) {
      setVm((com.zalrevex.code.ui.account.edit.AccountEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.zalrevex.code.ui.account.edit.AccountEditViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x10 is in every expression mask but is not 0x40. A new model therefore refreshes all text
      // and visibility without reinstalling the watchers, which read mVm at call time anyway.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when an observed slot reports a change. The slot numbers match the registrations made
    // in executeBindings, and returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmLvBean((com.zalrevex.lib.base.mvvm.BaseLiveData) object, fieldId);
      case 1 :
        return onChangeVmLvShowItemView((com.zalrevex.lib.base.mvvm.BaseLiveData) object, fieldId);
      case 2 :
        return onChangeVmLvShowLine((com.zalrevex.lib.base.mvvm.BaseLiveData) object, fieldId);
      case 3 :
        return onChangeVmLvBeanAccount((com.zalrevex.code.db.TAccount) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLvBean(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TAccountRelation> VmLvBean, int fieldId) {
    // Only fieldId 0, the whole value, counts as a change of the LiveData. Any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvShowItemView(com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.Boolean> VmLvShowItemView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvShowLine(com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.Boolean> VmLvShowLine, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLvBeanAccount(com.zalrevex.code.db.TAccount VmLvBeanAccount, int fieldId) {
    // A blanket change of the account (id 0) marks 0x8, which refreshes name, user and password.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a change that lands while views are
      // being set marks a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // vmLvShowItemView
    boolean vmLvShowItemViewJavaLangBooleanTrue = false;
    com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.Boolean> vmLvShowItemView = null;
    int androidxDatabindingViewDataBindingSafeUnboxVmLvShowItemView = 0;
    // vmLvBeanAccountUser
    java.lang.String vmLvBeanAccountUser = null;
    // vmLvShowLine
    boolean vmLvShowLineJavaLangBooleanTrue = false;
    com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.Boolean> vmLvShowLine = null;
    int androidxDatabindingViewDataBindingSafeUnboxVmLvShowLine = 0;
    // vmLvBeanAccountPwd
    java.lang.String vmLvBeanAccountPwd = null;
    // vmLvBeanAccountName
    java.lang.String vmLvBeanAccountName = null;
    // vm == null ? null : vm.getLvBean()
    com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TAccountRelation> vmLvBean = null;
    // vm == null ? null : vm.getLvBean().getValue().getAccount()
    com.zalrevex.code.db.TAccount vmLvBeanAccount = null;
    // vm
    com.zalrevex.code.ui.account.edit.AccountEditViewModel vm = mVm;
    // vm.getLvBean().getValue()
    com.zalrevex.code.db.TAccountRelation vmLvBeanGetValue = null;

    // 0x7f covers the seven input bits. The bits above it are only derived inside this method.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Entered only for bits that can change the account chain: lvBean 0x1, account 0x8, vm
        // 0x10, property 27 0x20 and full 0x40. A change to lvShowItemView or lvShowLine alone
        // skips this block.
        if ((dirtyFlags & 0x79L) != 0) {

                if (vm != null) {
                    // read vm.getLvBean()
                    vmLvBean = vm.getLvBean();
                }
                // Re-points slot 0 at whatever LiveData the current model returns. A swapped or
                // null model then stops updates from the old one.
                updateLiveDataRegistration(0, vmLvBean);


                if (vmLvBean != null) {
                    // read vm.getLvBean().getValue()
                    vmLvBeanGetValue = vmLvBean.getValue();
                }


                if (vmLvBeanGetValue != null) {
                    // read vm.getLvBean().getValue().getAccount()
                    vmLvBeanAccount = vmLvBeanGetValue.getAccount();
                }
                // Slot 3 follows the account object itself, so its property notifications reach
                // onChangeVmLvBeanAccount. A null account leaves the slot unregistered.
                updateRegistration(3, vmLvBeanAccount);

                // Name and user are re-read only when some bit other than 0x20 is set, so a pass
                // triggered by property 27 alone skips them.
                if ((dirtyFlags & 0x59L) != 0) {

                        if (vmLvBeanAccount != null) {
                            // read vm.getLvBean().getValue().getAccount().getName()
                            vmLvBeanAccountName = vmLvBeanAccount.getName();
                        }
                }
                if ((dirtyFlags & 0x59L) != 0) {

                        if (vmLvBeanAccount != null) {
                            // read vm.getLvBean().getValue().getAccount().getUser()
                            vmLvBeanAccountUser = vmLvBeanAccount.getUser();
                        }
                }

                // Read for any bit in 0x79, 0x20 included. A null account leaves the password text
                // null.
                if (vmLvBeanAccount != null) {
                    // read vm.getLvBean().getValue().getAccount().getPwdDecode()
                    vmLvBeanAccountPwd = vmLvBeanAccount.getPwdDecode();
                }
        }
        // Runs for a change of lvShowItemView (0x2), a new vm, or a full pass.
        if ((dirtyFlags & 0x52L) != 0) {


                if (vm != null) {
                    // read vm.getLvShowItemView()
                    vmLvShowItemView = vm.getLvShowItemView();
                }
                updateLiveDataRegistration(1, vmLvShowItemView);


                // safeUnbox turns a null Boolean into false, so an unset value hides the row.
                if (vmLvShowItemView != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getLvShowItemView().getValue())
                    vmLvShowItemViewJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(vmLvShowItemView.getValue());
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(vmLvShowItemViewJavaLangBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Example: getValue() returning null gives false and then View.GONE, while true
                // gives View.VISIBLE. GONE also removes the row's space from the layout.
                androidxDatabindingViewDataBindingSafeUnboxVmLvShowItemView = vmLvShowItemViewJavaLangBooleanTrue ? View.VISIBLE : View.GONE;
        }
        // Runs for a change of lvShowLine (0x4), a new vm, or a full pass.
        if ((dirtyFlags & 0x54L) != 0) {


                if (vm != null) {
                    // read vm.getLvShowLine()
                    vmLvShowLine = vm.getLvShowLine();
                }
                updateLiveDataRegistration(2, vmLvShowLine);


                if (vmLvShowLine != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getLvShowLine().getValue())
                    vmLvShowLineJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(vmLvShowLine.getValue());
                }
            if((dirtyFlags & 0x54L) != 0) {
                if(vmLvShowLineJavaLangBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Same mapping for the divider line: null or false gives View.GONE.
                androidxDatabindingViewDataBindingSafeUnboxVmLvShowLine = vmLvShowLineJavaLangBooleanTrue ? View.VISIBLE : View.GONE;
        }
    }
    // Name and user views are written only under 0x59, so a pass triggered by 0x20 alone leaves
    // them as typed.
    if ((dirtyFlags & 0x59L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountId, vmLvBeanAccountUser);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, vmLvBeanAccountName);
    }
    // Only a full invalidation installs the watchers. They route typed text back through the three
    // inverse listeners, which are assigned during construction before this pass can run.
    if ((dirtyFlags & 0x40L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountIdandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountPwdandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        this.accountLlItem.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmLvShowItemView);
    }
    // The password view is written under the wider 0x79 mask, the one path a 0x20-only change
    // reaches.
    if ((dirtyFlags & 0x79L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountPwd, vmLvBeanAccountPwd);
    }
    if ((dirtyFlags & 0x54L) != 0) {

        this.vItemLine.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmLvShowLine);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.lvBean
      flag 1 (0x2L): vm.lvShowItemView
      flag 2 (0x4L): vm.lvShowLine
      flag 3 (0x8L): vm.lvBean.account
      flag 4 (0x10L): vm
      flag 5 (0x20L): vm.lvBean.account field 27
      flag 6 (0x40L): null
      flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.lvShowItemView.getValue()) is false
      flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.lvShowItemView.getValue()) is true
      flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.lvShowLine.getValue()) is false
      flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.lvShowLine.getValue()) is true
    flag mapping end*/
}
