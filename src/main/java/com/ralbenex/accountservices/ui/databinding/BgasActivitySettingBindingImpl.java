/*
 * Binds a settings layout to an AccountViewModel2, writing the view model's headerText into
 * cardUid and its cardText into eleven other TextViews. It also attaches twelve
 * SettingInverseListener instances as after-text-changed watchers. setVariable and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads and re-registers only the observables whose bits are set, and
 * pushes their values to the views. Bit 0x1 marks a cardText change, 0x2 a headerText change, 0x4
 * a new view model, and 0x8 the full first pass that also installs the watchers.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import account.bindings.SettingInverseListener;
import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public class BgasActivitySettingBindingImpl extends BgasActivitySettingBinding {
    /**
     * Assigns slots 13 to 40 of the mapped array to views found by id; slots 0 to 12 are placed by
     * tag, which is why the constructor asks mapBindings for 41 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.logo, 13);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(2131231164, 14);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_tripartiteSharing, 15);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.mobile_loading, 16);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.mobile_text, 17);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_binQQApp, 18);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_bindHUAWEI, 19);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.wechat_loading, 20);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.wechat_status, 21);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_bind, 22);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.qq_loading, 23);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.qq_status, 24);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_bindMi, 25);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.xiaomi_loading, 26);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.xiaomi_status, 27);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.bgas_ll_subscription_manage, 28);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.huawei_loading, 29);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.huawei_status, 30);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(2131230894, 31);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_modificationPhoneNumber, 32);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_restore, 33);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_userComment, 34);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_logOff, 35);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_bindWeChatApp, 36);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_privacyPolicy, 37);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_personalInfo, 38);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.rl_unregister, 39);
        BgasActivitySettingBindingImpl.sViewsWithIds.put(R.id.fl_content, 40);
    }

    /**
     * Each listener is built with its own index from 0 to 11; they are final and created once, so
     * the same instances are attached whenever a full pass runs.
     */
    public final SettingInverseListener textWatcher3;
    public final SettingInverseListener textWatcher4;
    public final SettingInverseListener textWatcher5;
    public final SettingInverseListener textWatcher6;
    public final SettingInverseListener textWatcher7;
    public final SettingInverseListener textWatcher8;
    public final SettingInverseListener textWatcher9;
    public final SettingInverseListener textWatcher10;
    public final SettingInverseListener textWatcher11;
    public final SettingInverseListener textWatcher0;
    public final SettingInverseListener textWatcher1;
    public final SettingInverseListener textWatcher2;
    public long mDirtyFlags;
    /**
     * cardUid shows headerText, while the other eleven cardUid fields all show cardText.
     */
    public final TextView cardUid;
    public final TextView cardUid2;
    public final TextView cardUid21;
    public final TextView cardUid22;
    public final TextView cardUid23;
    public final TextView cardUid24;
    public final TextView cardUid3;
    public final TextView cardUid31;
    public final TextView cardUid32;
    public final TextView cardUid33;
    public final TextView cardUid34;
    public final TextView cardUid35;

    public BgasActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 41 slots; the private constructor casts
        // each slot, so a view of another type in a slot throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private BgasActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, slot 40, the view with id fl_content, comes first as a FrameLayout.
        super(bindingComponent, root, (FrameLayout) bindings[40]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[34]
                , (ProgressBar) bindings[29]
                , (ProgressBar) bindings[16]
                , (ProgressBar) bindings[23]
                , (ProgressBar) bindings[20]
                , (ProgressBar) bindings[26]
                , (TextView) bindings[30]
                , (TextView) bindings[17]
                , (TextView) bindings[24]
                , (MaterialButton) bindings[39]
                , (TextView) bindings[21]
                , (TextView) bindings[27]
                );
        // listeners
        textWatcher3 = new SettingInverseListener(this, 3);
        textWatcher4 = new SettingInverseListener(this, 4);
        textWatcher5 = new SettingInverseListener(this, 5);
        textWatcher6 = new SettingInverseListener(this, 6);
        textWatcher7 = new SettingInverseListener(this, 7);
        textWatcher8 = new SettingInverseListener(this, 8);
        textWatcher9 = new SettingInverseListener(this, 9);
        textWatcher10 = new SettingInverseListener(this, 10);
        textWatcher11 = new SettingInverseListener(this, 11);
        textWatcher0 = new SettingInverseListener(this, 0);
        textWatcher1 = new SettingInverseListener(this, 1);
        textWatcher2 = new SettingInverseListener(this, 2);
        // invalidateAll at the end of the constructor overwrites these bits and leaves only 0x8.
        this.mDirtyFlags = 0xffffffffffffffffL;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1 to 12 hold the bound TextViews; each view's tag is cleared once the view has
        // been captured in its field.
        this.cardUid = (TextView) bindings[1];
        this.cardUid.setTag(null);
        this.cardUid2 = (TextView) bindings[10];
        this.cardUid2.setTag(null);
        this.cardUid21 = (TextView) bindings[11];
        this.cardUid21.setTag(null);
        this.cardUid22 = (TextView) bindings[12];
        this.cardUid22.setTag(null);
        this.cardUid23 = (TextView) bindings[2];
        this.cardUid23.setTag(null);
        this.cardUid24 = (TextView) bindings[3];
        this.cardUid24.setTag(null);
        this.cardUid3 = (TextView) bindings[4];
        this.cardUid3.setTag(null);
        this.cardUid31 = (TextView) bindings[5];
        this.cardUid31.setTag(null);
        this.cardUid32 = (TextView) bindings[6];
        this.cardUid32.setTag(null);
        this.cardUid33 = (TextView) bindings[7];
        this.cardUid33.setTag(null);
        this.cardUid34 = (TextView) bindings[8];
        this.cardUid34.setTag(null);
        this.cardUid35 = (TextView) bindings[9];
        this.cardUid35.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can find
        // it later.
        setRootTag(root);
        // Sets 0x8 and schedules the first executeBindings, which both installs the watchers and
        // pushes the initial texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits, but nothing is lost: 0x8
                // lies within both masks 0xd and 0xe, so every observable is re-read and every
                // view refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward while any bit is set, until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted and stored as the view model; any other id returns false,
        // so the caller knows this binding does not use it.
        if (1 == variableId) {
            this.mViewModel = (AccountViewModel2) variable;
            synchronized(this) {
                // Bit 0x4 lies in both masks 0xd and 0xe, so the next pass re-reads cardText and
                // headerText from the new view model and moves both registrations to its fields.
                mDirtyFlags |= 0x4L;
            }
            // Notifies callbacks registered on this binding that property 1 changed, before the
            // rebind is scheduled.
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for cardText
        // and 1 for headerText.
        switch (localFieldId) {
            case 0 :
                // viewModel.cardText changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.headerText changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and clearing under the lock lets changes that arrive during the view
        // updates below set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardTextGet = null;
        // Reading mViewModel once into a local keeps a single view model for the whole pass, even
        // if setVariable replaces it meanwhile.
        AccountViewModel2 viewModel = mViewModel;
        java.lang.String viewModelHeaderTextGet = null;

        // Mask 0xf covers every bit. For example, flags of 0x1 after a cardText change enter here,
        // pass 0x1 & 0xd and fail 0x1 & 0xe, so only cardText is re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<java.lang.String> viewModelCardText = null;
                if (viewModel != null) {
                    // read viewModel.cardText
                    viewModelCardText = viewModel.cardText;
                }
                // Runs even when the field is null: updateRegistration moves slot 0's listener to
                // the current field, and with null it drops the old registration, so a replaced
                // view model's field stops triggering rebinds.
                updateRegistration(0, viewModelCardText);

                // With no view model or no field, the text stays null and the views below receive
                // null.
                if (viewModelCardText != null) {
                    // read viewModel.cardText.get()
                    viewModelCardTextGet = viewModelCardText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<java.lang.String> viewModelHeaderText = null;
                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.headerText;
                }
                // Slot 1 holds headerText's registration, matching case 1 in onFieldChange.
                updateRegistration(1, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.get()
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            }
        }
        // headerText reaches only cardUid, so a cardText-only change with flags 0x1 skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.cardUid, viewModelHeaderTextGet);
        }
        // Watchers are installed only on the full pass, bit 0x8, because the listener objects
        // never change; a view model swap or a field change leaves them in place. Each call passes
        // nulls for the before-change and on-change callbacks and one listener as the after-change
        // callback. The pairing is not in index order: cardUid gets textWatcher3 and cardUid33
        // gets textWatcher0.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid21, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid22, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid23, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid24, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid31, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid32, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid33, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid34, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUid35, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher2);
        }
        // The same cardText value goes to all eleven views. With flags 0x4 from setVariable, both
        // this block and the cardUid block run, while 0x2 alone skips this one.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.cardUid2, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid21, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid22, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid23, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid24, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid3, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid31, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid32, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid33, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid34, viewModelCardTextGet);
            TextViewBindingAdapter.setText(this.cardUid35, viewModelCardTextGet);
        }
    }
}
