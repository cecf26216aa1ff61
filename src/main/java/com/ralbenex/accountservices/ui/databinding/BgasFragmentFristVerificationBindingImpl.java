/*
 * Drives the verification screen from two sources: an agreementChecked ObservableBoolean, and the
 * code, password, phone and message ObservableFields of an AccountViewModel2. Setters and change
 * callbacks each set one bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits, recomputes only the affected values and writes them. When agreementChecked is
 * true, both buttons show the register string, mboundView7 and the password EditText appear, and
 * the tip hides; when it is false or null, the buttons show the login string, that row is GONE and
 * the tip shows. The label and countdown colours and sizes also swap between the two states. Three
 * inverse listeners are attached as text watchers once, on the full bind.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.soldadex.chess.R;

import viewmodel.AccountViewModel2;

import account.bindings.VerificationInverseListener;

public class BgasFragmentFristVerificationBindingImpl extends BgasFragmentFristVerificationBinding  {

    /**
     * A view with no binding tag is found by id and placed in slot 12, the last of the 13-slot
     * array built by mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131231164, 12);
    }
    // listeners
    public final VerificationInverseListener androidxDatabindingViewDataBindingInverseListener0 = new VerificationInverseListener(this, 0);
    /**
     * Listener 0 serves mboundView3 (phone), this one mboundView4 (code), and listener 2
     * mboundView8 (password). Each is built with this binding and its index, and all three are
     * attached only when the initial-bind bit 0x40 is set.
     */
    public final VerificationInverseListener androidxDatabindingViewDataBindingInverseListener1 = new VerificationInverseListener(this, 1);
    public final VerificationInverseListener androidxDatabindingViewDataBindingInverseListener2 = new VerificationInverseListener(this, 2);
    // views
    @NonNull
    public final EditText mboundView3;
    @NonNull
    public final EditText mboundView4;
    /**
     * A plain View whose visibility follows agreementChecked together with mboundView8: VISIBLE
     * when checked, GONE otherwise.
     */
    @NonNull
    public final View mboundView7;
    @NonNull
    public final EditText mboundView8;

    public BgasFragmentFristVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root ConstraintLayout and slots 1 to 11 the tagged views, which feed
        // both the superclass fields and the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private BgasFragmentFristVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields come from these slots: 9 and 10 are the buttons, 5 and 6 the two
        // message texts, 1 the label, 11 the tip and 2 the countdown.
        super(bindingComponent, root
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        // The binding tags have already served to place these views in the array, so each one is
        // reset to null.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.messageText.setTag(null);
        this.messageTextAlt.setTag(null);
        this.labelText.setTag(null);
        this.tipText.setTag(null);
        this.countdownText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts a full bind with only bit 0x40 set. Every compute and write mask below contains
        // 0x40, so every value is computed and every view written, with a missing agreementChecked
        // counted as false.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Variable id 2 is agreementChecked and id 1 is the view model. Any other id returns
        // false, telling the caller that this layout lacks that variable.
        if (2 == variableId) {
            setAgreementChecked((ObservableBoolean) variable);
        }
        else if (1 == variableId) {
            setViewModel((AccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAgreementChecked(@Nullable ObservableBoolean AgreementChecked) {
        // Unlike the view model's fields, the ObservableBoolean is registered right here in slot
        // 0. Its later set calls therefore come back through onFieldChange and set the same 0x1
        // bit. Passing null drops the listener on any earlier one.
        updateRegistration(0, AgreementChecked);
        this.mAgreementChecked = AgreementChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable AccountViewModel2 ViewModel) {
        // Only bit 0x20 is marked here; executeBindings reads and registers the four fields. The
        // agreement block is not re-run by this bit, because its mask is 0x41.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 agreementChecked, 1 code, 2
        // password, 3 phone, 4 message. A true return schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAgreementChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgreementChecked(ObservableBoolean AgreementChecked, int fieldId) {
        // Only field id 0, the id a whole-value set reports, marks a bit. Any other id returns
        // false and schedules nothing. The same rule holds for the four field handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its compute block runs. The write blocks further
        // down test the same masks, so a default is never written over a view.
        int agreementCheckedViewVISIBLEViewGONE = 0;
        ObservableBoolean agreementChecked = mAgreementChecked;
        String viewModelCodeGet = null;
        int agreementCheckedCountdownTextTextColorAndroidColorColorPrimaryAgreementCheckedCountdownTextTextColorAndroidColorLickGrey = 0;
        String agreementCheckedFirstButtonTextAndroidStringCommit2agreementCheckedFirstButtonTextAndroidStringNext = null;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelPassword = null;
        float agreementCheckedCountdownTextMinWidthAndroidDimenSp20AgreementCheckedCountdownTextMinWidthAndroidDimenSp16 = 0;
        ObservableField<String> viewModelCode = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelMessage = null;
        int agreementCheckedViewINVISIBLEViewVISIBLE = 0;
        String agreementCheckedSecondButtonTextAndroidStringCommit2agreementCheckedSecondButtonTextAndroidStringNext = null;
        String viewModelPhoneGet = null;
        String viewModelMessageGet = null;
        float agreementCheckedLabelTextMinWidthAndroidDimenSp20AgreementCheckedLabelTextMinWidthAndroidDimenSp16 = 0;
        int agreementCheckedLabelTextTextColorAndroidColorLickGreyAgreementCheckedLabelTextTextColorAndroidColorColorPrimary = 0;
        AccountViewModel2 viewModel = mViewModel;

        // Runs when agreementChecked changed (0x1) or on the full bind (0x40). Replacing the view
        // model alone does not re-evaluate the agreement-driven values.
        if ((dirtyFlags & 0x41L) != 0) {
                    // read agreementChecked.get()
                    boolean agreementCheckedGet = false;
                    // A null ObservableBoolean leaves agreementCheckedGet false, which gives the
                    // login state.
                    if (agreementChecked != null) {
                        agreementCheckedGet = agreementChecked.get();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(agreementCheckedGet) {
                            dirtyFlags |= 0x555500L;
                    }
                    else {
                            dirtyFlags |= 0x2aaa80L;
                    }
                }

                    // The countdown colour is bgas_primary when checked and bgas_lick_grey
                    // otherwise. The label colour computed below is the reverse.
                    agreementCheckedCountdownTextTextColorAndroidColorColorPrimaryAgreementCheckedCountdownTextTextColorAndroidColorLickGrey = ((agreementCheckedGet) ? (getColorFromResource(countdownText, R.color.bgas_primary)) : (getColorFromResource(countdownText, R.color.bgas_lick_grey)));
                    agreementCheckedViewINVISIBLEViewVISIBLE = ((agreementCheckedGet) ? (View.INVISIBLE) : (View.VISIBLE));
                    // getDimension returns pixels. The label gets sp_16 when checked and sp_20
                    // when not, while the countdown gets sp_20 when checked and sp_16 when not.
                    agreementCheckedLabelTextMinWidthAndroidDimenSp20AgreementCheckedLabelTextMinWidthAndroidDimenSp16 = ((agreementCheckedGet) ? (labelText.getResources().getDimension(R.dimen.sp_16)) : (labelText.getResources().getDimension(R.dimen.sp_20)));
                    // Both buttons receive the same string: bgas_btn_register when checked,
                    // bgas_btn_login otherwise.
                    agreementCheckedFirstButtonTextAndroidStringCommit2agreementCheckedFirstButtonTextAndroidStringNext = ((agreementCheckedGet) ? (firstButton.getResources().getString(R.string.bgas_btn_register)) : (firstButton.getResources().getString(R.string.bgas_btn_login)));
                    agreementCheckedCountdownTextMinWidthAndroidDimenSp20AgreementCheckedCountdownTextMinWidthAndroidDimenSp16 = ((agreementCheckedGet) ? (countdownText.getResources().getDimension(R.dimen.sp_20)) : (countdownText.getResources().getDimension(R.dimen.sp_16)));
                    // mboundView7 and mboundView8 share this value. GONE removes them from the
                    // layout, whereas tipText, which goes INVISIBLE when checked, keeps its space.
                    agreementCheckedViewVISIBLEViewGONE = ((agreementCheckedGet) ? (View.VISIBLE) : (View.GONE));
                    agreementCheckedSecondButtonTextAndroidStringCommit2agreementCheckedSecondButtonTextAndroidStringNext = ((agreementCheckedGet) ? (secondButton.getResources().getString(R.string.bgas_btn_register)) : (secondButton.getResources().getString(R.string.bgas_btn_login)));
                    agreementCheckedLabelTextTextColorAndroidColorLickGreyAgreementCheckedLabelTextTextColorAndroidColorColorPrimary = ((agreementCheckedGet) ? (getColorFromResource(labelText, R.color.bgas_lick_grey)) : (getColorFromResource(labelText, R.color.bgas_primary)));
        }
        // 0x7e combines code 0x2, password 0x4, phone 0x8, message 0x10, view model 0x20 and
        // initial 0x40. It only gates the four field reads below, so a change to agreementChecked
        // alone skips them.
        if ((dirtyFlags & 0x7eL) != 0) {
                // 0x62 is code, view model and initial combined. For example, a set on
                // viewModel.code alone leaves the flags at 0x2, so only this read runs and only
                // mboundView4 is rewritten.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                        // Registering before reading routes later sets on code to onFieldChange
                        // slot 1. With no view model, the null removes the listener a previous one
                        // left in that slot.
                        updateRegistration(1, viewModelCode);

                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        // Slot 2 follows the same rule for password, so a new view model's
                        // password field replaces the old one's listener.
                        updateRegistration(2, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(3, viewModelPhone);

                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                // 0x70 is message, view model and initial combined; the single message value feeds
                // both messageText and messageTextAlt.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        updateRegistration(4, viewModelMessage);

                        if (viewModelMessage != null) {
                            // read viewModel.message.get()
                            viewModelMessageGet = viewModelMessage.get();
                        }
                }
        }
        // All agreement-driven writes share this one mask, so the buttons, label, tip, countdown,
        // mboundView7 and mboundView8 always switch state together.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, agreementCheckedFirstButtonTextAndroidStringCommit2agreementCheckedFirstButtonTextAndroidStringNext);
            TextViewBindingAdapter.setText(this.secondButton, agreementCheckedSecondButtonTextAndroidStringCommit2agreementCheckedSecondButtonTextAndroidStringNext);
            this.labelText.setTextColor(agreementCheckedLabelTextTextColorAndroidColorLickGreyAgreementCheckedLabelTextTextColorAndroidColorColorPrimary);
            // The adapter applies the float as a pixel size, which matches the pixel value
            // getDimension returned.
            TextViewBindingAdapter.setTextSize(this.labelText, agreementCheckedLabelTextMinWidthAndroidDimenSp20AgreementCheckedLabelTextMinWidthAndroidDimenSp16);
            this.tipText.setVisibility(agreementCheckedViewINVISIBLEViewVISIBLE);
            this.countdownText.setTextColor(agreementCheckedCountdownTextTextColorAndroidColorColorPrimaryAgreementCheckedCountdownTextTextColorAndroidColorLickGrey);
            TextViewBindingAdapter.setTextSize(this.countdownText, agreementCheckedCountdownTextMinWidthAndroidDimenSp20AgreementCheckedCountdownTextMinWidthAndroidDimenSp16);
            this.mboundView7.setVisibility(agreementCheckedViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(agreementCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
            TextViewBindingAdapter.setText(this.messageTextAlt, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // setText skips the write when the EditText already holds equal text, so echoing typed
            // input back does not move the cursor.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGet);
        }
        // The watchers are attached only on the full bind. A new view model or a new
        // agreementChecked leaves them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener0);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, androidxDatabindingViewDataBindingInverseListener2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The password is written even while mboundView8 is GONE, so it is current when the
            // row reappears.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelPasswordGet);
        }
    }
    // dirty flags: 0x1 agreementChecked, 0x2 viewModel.code, 0x4 viewModel.password,
    // 0x8 viewModel.phone, 0x10 viewModel.message, 0x20 viewModel, 0x40 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
