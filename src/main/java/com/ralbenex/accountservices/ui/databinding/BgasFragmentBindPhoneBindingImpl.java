/*
 * Binds a phone-binding screen's views to an AccountViewModel2. Three ObservableField<String>
 * values (replyName, phoneNumber, code) are pushed into hintText, phoneEdit and codeEdit, and
 * edits to the two EditTexts flow back through PhoneBindInverseListener watchers. setViewModel,
 * onFieldChange and invalidateAll record changes as bits in mDirtyFlags, and each is followed by a
 * rebind request. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose bits are set. The constructor maps the views, clears their tags and calls
 * invalidateAll, so the first pass sets every value and installs the watchers once.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import account.bindings.PhoneBindInverseListener;

import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public class BgasFragmentBindPhoneBindingImpl extends BgasFragmentBindPhoneBinding {

    /**
     * ID-to-slot table for mapBindings: each listed view id is placed at the given index of the
     * bindings array, filling slots 4 to 7. The constructor reads slots 0 to 3 as well, so these
     * indexes must agree with the casts there.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(2131231431, 5);
        sViewsWithIds.put(2131231164, 6);
        sViewsWithIds.put(2131230925, 7);
    }
    // views
    public final EditText phoneEdit;
    public final EditText codeEdit;
    // listeners
    public final PhoneBindInverseListener phoneTextListener = new PhoneBindInverseListener(this, 0);
    public final PhoneBindInverseListener codeTextListener = new PhoneBindInverseListener(this, 1);

    public BgasFragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for an 8-slot array so the highest index read, 7, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BgasFragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Clearing the tags drops the binding markers the layout placed on these views once they
        // are held in fields.
        this.hintText.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        setRootTag(root);
        // Must run last: it replaces the all-ones start value of mDirtyFlags with the
        // initial-binding bit 0x10 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are superseded, because 0x10 matches every mask
                // in executeBindings and so refreshes everything anyway.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the same id setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false.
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
            // Bit 0x8 is part of all three field masks (0x19, 0x1a, 0x1c), so a new view model
            // makes every field be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 replyName, 1
        // phoneNumber, 2 code; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReplyName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReplyName(ObservableField<String> ViewModelReplyName, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set. Other ids
        // leave the flags untouched and return false, so no rebind follows.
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
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String ViewModelReplyNameGet = null;
        String ViewModelPhoneNumberGet = null;
        String ViewModelCodeGet = null;
        ObservableField<String> ViewModelReplyName = null;
        ObservableField<String> ViewModelPhoneNumber = null;
        ObservableField<String> ViewModelCode = null;

        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel2 ViewModel = this.mViewModel;
        // 0x1f covers all five bits. Example: only phoneNumber changed, so dirtyFlags = 0x2. Since
        // 0x2 & 0x19 = 0 and 0x2 & 0x1c = 0, only the phoneNumber block and the phoneEdit text
        // update run.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.replyName
                    ViewModelReplyName = ViewModel.replyName;
                }
                // Registers slot 0 on the current field, or drops the old registration when the
                // view model or field is null. In that case the text stays null and hintText is
                // cleared.
                updateRegistration(0, ViewModelReplyName);
                if (ViewModelReplyName != null) {
                    // read ViewModel.replyName.get()
                    ViewModelReplyNameGet = ViewModelReplyName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.phoneNumber
                    ViewModelPhoneNumber = ViewModel.phoneNumber;
                }
                updateRegistration(1, ViewModelPhoneNumber);
                if (ViewModelPhoneNumber != null) {
                    // read ViewModel.phoneNumber.get()
                    ViewModelPhoneNumberGet = ViewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.code
                    ViewModelCode = ViewModel.code;
                }
                updateRegistration(2, ViewModelCode);
                if (ViewModelCode != null) {
                    // read ViewModel.code.get()
                    ViewModelCodeGet = ViewModelCode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, ViewModelReplyNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, ViewModelPhoneNumberGet);
        }
        // Only the initial-binding bit installs the watchers, so they are attached once rather
        // than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, ViewModelCodeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.replyName
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
