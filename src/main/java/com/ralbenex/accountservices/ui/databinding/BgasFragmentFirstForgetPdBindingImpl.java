/*
 * Keeps the forget-password form in step with an AccountViewModel2. Four ObservableField<String>
 * values (phonePsd, phoneNumber, replyName, code) fill hintText and four text views, and three
 * FirstForgetInverseListener watchers carry typing back. setViewModel, the onChange handlers and
 * invalidateAll record changes as bits in mDirtyFlags, each followed by a rebind request.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * flagged fields, then writes the affected views. phoneNumber feeds two views, phonesStatus and
 * statusTxt, from one read.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import account.bindings.FirstForgetInverseListener;

import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public class BgasFragmentFirstForgetPdBindingImpl extends BgasFragmentFirstForgetPdBinding {

    /**
     * Places the listed view ids at slots 6 to 13 of the bindings array. Slots 0 to 5 are read
     * directly by the constructor, with slot 0 the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(2131231431, 7);
        sViewsWithIds.put(2131231164, 8);
        sViewsWithIds.put(R.id.confirm_button, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(2131230960, 11);
        sViewsWithIds.put(2131230891, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
    }
    // views
    public final FrameLayout mboundView0;
    public final EditText phonesStatus;
    public final TextView statusTxt;
    public final EditText testEdit;
    public final EditText testEdit0;
    // listeners
    public final FirstForgetInverseListener phoneTextListener = new FirstForgetInverseListener(this, 0);
    public final FirstForgetInverseListener codeTextListener = new FirstForgetInverseListener(this, 1);
    public final FirstForgetInverseListener passwordTextListener = new FirstForgetInverseListener(this, 2);

    public BgasFragmentFirstForgetPdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover the highest mapped index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private BgasFragmentFirstForgetPdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on sViewsWithIds: slots 6, 10, 13 and 9 come from that table, while
        // slots 0 to 5, including hintText at 4, are filled from the layout itself.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[9]
            );
        // Clearing the tags removes the binding markers once each view is held in a field.
        this.hintText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phonesStatus = (EditText) bindings[1];
        this.phonesStatus.setTag(null);
        this.statusTxt = (TextView) bindings[2];
        this.statusTxt.setTag(null);
        this.testEdit = (EditText) bindings[3];
        this.testEdit.setTag(null);
        this.testEdit0 = (EditText) bindings[5];
        this.testEdit0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the field with the initial-binding bit 0x20 and
        // schedules the first pass, which sets all texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(AccountViewModel2 Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            // 0x10 appears in every field mask (0x31, 0x32, 0x34, 0x38), so a new view model makes
            // all four fields be read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 phonePsd, 1 phoneNumber, 2
        // replyName, 3 code. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhonePsd((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelReplyName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhonePsd(ObservableField<String> ViewModelPhonePsd, int fieldId) {
        // Only fieldId 0, the whole-value notification from ObservableField.set, marks the field
        // dirty. Returning true tells the runtime a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplyName(ObservableField<String> ViewModelReplyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> ViewModelPhonePsd = null;
        String viewModelPhonePsdGet = null;
        String viewModelPhoneNumberGet = null;
        String viewModelReplyNameGet = null;
        String viewModelCodeGet = null;
        ObservableField<String> ViewModelPhoneNumber = null;
        ObservableField<String> ViewModelReplyName = null;
        ObservableField<String> ViewModelCode = null;

        // Taking and zeroing the flags atomically means a change during this pass sets new bits
        // and schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel2 ViewModel = this.mViewModel;
        // Worked case: code changes, so dirtyFlags = 0x8. Then 0x8 & 0x31, 0x8 & 0x32 and 0x8 &
        // 0x34 are all 0, so only the code block runs and only testEdit is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.phonePsd
                    ViewModelPhonePsd = ViewModel.phonePsd;
                }
                // Registers slot 0 on the current phonePsd field, or clears the registration when
                // the view model is null. The value then stays null, which clears testEdit0.
                updateRegistration(0, ViewModelPhonePsd);
                if (ViewModelPhonePsd != null) {
                    // read ViewModel.phonePsd.get()
                    viewModelPhonePsdGet = ViewModelPhonePsd.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.phoneNumber
                    ViewModelPhoneNumber = ViewModel.phoneNumber;
                }
                updateRegistration(1, ViewModelPhoneNumber);
                if (ViewModelPhoneNumber != null) {
                    // read ViewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = ViewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.replyName
                    ViewModelReplyName = ViewModel.replyName;
                }
                updateRegistration(2, ViewModelReplyName);
                if (ViewModelReplyName != null) {
                    // read ViewModel.replyName.get()
                    viewModelReplyNameGet = ViewModelReplyName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.code
                    ViewModelCode = ViewModel.code;
                }
                updateRegistration(3, ViewModelCode);
                if (ViewModelCode != null) {
                    // read ViewModel.code.get()
                    viewModelCodeGet = ViewModelCode.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelReplyNameGet);
        }
        // One read of phoneNumber feeds both phonesStatus and statusTxt, so after a pass the two
        // show the same text.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.phonesStatus, viewModelPhoneNumberGet);
            TextViewBindingAdapter.setText(this.statusTxt, viewModelPhoneNumberGet);
        }
        // Only the initial-binding bit 0x20 attaches the three watchers, so they are set once, not
        // on each value change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phonesStatus, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.testEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.testEdit0, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.testEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // testEdit0 shows phonePsd while testEdit shows code; each pairs with the listener
            // installed on it above (index 2 and index 1).
            TextViewBindingAdapter.setText(this.testEdit0, viewModelPhonePsdGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phonePsd
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.replyName
        flag 3 (0x8L): viewModel.code
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
