/*
 * Keeps two EditTexts in step with the phone and password ObservableFields of an
 * AccountViewModel2. setViewModel and the field-change callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. The later executeBindings call takes and clears those bits, re-reads just the
 * fields whose bits are set, re-registers their listeners and writes their text. Text watchers
 * carrying the two inverse listeners are attached once, on the full bind the constructor starts
 * through invalidateAll. Every read and write of the flags happens under the lock on this binding.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import viewmodel.AccountViewModel2;

import account.bindings.PasswordLoginInverseListener;
import com.ralbenex.accountservices.ui.R;

public class BgasFragmentFristPasswordLoginBindingImpl extends BgasFragmentFristPasswordLoginBinding  {

    /**
     * Maps the ids of views that carry no binding tag to fixed slots in the array mapBindings
     * fills. The private constructor reads slots 5, 6 and 7 back as the superclass's TextView,
     * MaterialButton and TextView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131231431, 3);
        viewIdMap.put(2131231164, 4);
        viewIdMap.put(R.id.forget_text, 5);
        viewIdMap.put(R.id.login_button, 6);
        viewIdMap.put(R.id.title_text, 7);
    }
    // listeners
    public final PasswordLoginInverseListener androidxDatabindingViewDataBindingInverseListener0 = new PasswordLoginInverseListener(this, 0);
    /**
     * Listener 0 serves mboundView1 (phone) and this one, index 1, serves mboundView2 (password).
     * Each is built with this binding and its index, and setTextWatcher attaches both only when
     * the initial-bind bit 0x8 is set.
     */
    public final PasswordLoginInverseListener androidxDatabindingViewDataBindingInverseListener1 = new PasswordLoginInverseListener(this, 1);
    // views
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final EditText mboundView2;

    /**
     * mapBindings walks root and returns an 8-slot array: slot 0 is the root ConstraintLayout, 1
     * and 2 are the tagged EditTexts, and 3 to 7 are the views found through viewIdMap.
     */
    public BgasFragmentFristPasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private BgasFragmentFristPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        // The binding tags have already served to place these views in the array, so each one is
        // reset to null here.
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it.
        setRootTag(root);
        // Schedules the first executeBindings with only bit 0x8 set. Because the masks 0xd and 0xe
        // both contain 0x8, both EditTexts are written on that pass, with null if no view model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them in, since 0x8 alone already drives
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false, telling the caller that
        // this layout has no such variable.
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
        // The new view model's fields are not registered here. executeBindings does that once it
        // sees bit 0x4, and updateRegistration drops the listeners left on the old model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is password
        // and 1 is phone. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        // Only field id 0, which ObservableField.set reports, marks the password bit. Any other id
        // returns false and schedules nothing.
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

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPasswordGet = null;
        AccountViewModel2 viewModel = mViewModel;
        String viewModelPhoneGet = null;
        ObservableField<String> viewModelPassword = null;
        ObservableField<String> viewModelPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is password 0x1, view model 0x4 and initial 0x8 combined. For example, a set on
            // the phone field alone leaves the flags at 0x2, so this block is skipped and only
            // mboundView1 is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Registering before reading routes later sets on this field to onFieldChange slot
                // 0. A null here, when there is no view model, removes the listener a previous
                // model left.
                updateRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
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
        }
        // setText leaves the EditText alone when it already holds the same text, so echoing a
        // value the user just typed does not reset the cursor.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneGet);
        }
        // The watchers are attached only on the full bind. A view-model swap (0x4) leaves them in
        // place.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener0);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
    }
    // dirty flags: 0x1 viewModel.password, 0x2 viewModel.phone, 0x4 viewModel, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
