/*
 * Binds the message, phone and code ObservableFields of an AccountViewModel2 to the update-phone
 * screen: message to the subtitle text, and phone and code to two EditTexts. setViewModel and the
 * field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers only the marked fields, and writes
 * their text. The two inverse listeners are attached as text watchers only on the full bind the
 * constructor starts.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import account.bindings.UpdatePhoneInverseListener;
import com.ralbenex.accountservices.ui.R;

public class BgasFragmentUpdatePhoneBindingImpl extends BgasFragmentUpdatePhoneBinding  {

    /**
     * Views without binding tags are found by id here. R.id.logo goes to slot 4, which becomes
     * logoImage, and slot 7 becomes titleText.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo, 4);
        viewIdMap.put(2131231431, 5);
        viewIdMap.put(2131231164, 6);
        viewIdMap.put(2131230925, 7);
    }
    // listeners
    public final UpdatePhoneInverseListener androidxDatabindingViewDataBindingInverseListener0 = new UpdatePhoneInverseListener(this, 0);
    /**
     * Listener 0 serves mboundView1 (phone) and this one, index 1, serves mboundView2 (code). Both
     * are attached only when bit 0x10 is set.
     */
    public final UpdatePhoneInverseListener androidxDatabindingViewDataBindingInverseListener1 = new UpdatePhoneInverseListener(this, 1);
    // views
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final EditText mboundView2;

    public BgasFragmentUpdatePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are: 0 the root ConstraintLayout, 1 and 2 the EditTexts, 3 the subtitle,
        // and 4 to 7 the views from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private BgasFragmentUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Only the tagged views need their tags cleared. logoImage and titleText were found by id.
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts a full bind with only 0x10 set. The masks 0x19, 0x1a and 0x1c all include it, so
        // all three texts are written (null without a view model) and the watchers are attached.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false.
        if (1 == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AccountViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to all three field masks, so a new view model re-reads and
            // re-registers message, phone and code in one pass. The watchers are left untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow executeBindings: 0 is message, 1 phone and 2 code. A true return
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        // Only field id 0, reported by a whole-value set, marks a bit. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageGet = null;
        String viewModelPhoneGet = null;
        String viewModelCodeGet = null;
        ObservableField<String> viewModelMessage = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelCode = null;
        AccountViewModel2 viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is message 0x1, view model 0x8 and initial 0x10 combined. For example, a
                // set on viewModel.phone leaves the flags at 0x2, so this read and the code read
                // are skipped and only mboundView1 is rewritten.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        // Registering before reading routes later sets on message to onFieldChange
                        // slot 0. A null from a missing view model removes the listener an earlier
                        // one left.
                        updateRegistration(0, viewModelMessage);

                        if (viewModelMessage != null) {
                            // read viewModel.message.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(1, viewModelPhone);

                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                        updateRegistration(2, viewModelCode);

                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // subtitleText is the view getBgasTvGetCode returns, so the message appears there.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setText leaves the EditText unchanged when it already holds equal text, which avoids
            // a cursor reset when typed input is echoed back.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneGet);
        }
        // The watchers are attached only on the full bind, never on a field or view-model change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener0);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeGet);
        }
    }
    // dirty flags: 0x1 viewModel.message, 0x2 viewModel.phone, 0x4 viewModel.code, 0x8 viewModel, 0x10 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
