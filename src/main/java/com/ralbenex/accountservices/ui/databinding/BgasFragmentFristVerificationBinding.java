/*
 * Declares the views and the two bindable variables, agreementChecked and viewModel, of the
 * verification layout's binding. It also offers static helpers that inflate or bind
 * bgas_fragment_frist_verification and cast the result to this type. The concrete subclass
 * supplies both setters and the code that pushes values into the views. The getters here just
 * return the stored references, which stay null until the setters run.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentFristVerificationBinding extends ViewDataBinding {

    public ObservableBoolean mAgreementChecked;
    public AccountViewModel2 mViewModel;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView messageTextAlt;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView countdownText;

    public BgasFragmentFristVerificationBinding(DataBindingComponent bindingComponent, View root,
        MaterialButton firstButton,
        MaterialButton secondButton,
        TextView messageText,
        TextView messageTextAlt,
        TextView labelText,
        TextView tipText,
        TextView countdownText
    ) {
        // The 5 tells the base class to keep five observable-listener slots. The subclass fills
        // slots 0 to 4 through updateRegistration, one each for agreementChecked, code, password,
        // phone and message.
        super((Object) bindingComponent, root, 5);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
        this.messageTextAlt = messageTextAlt;
        this.labelText = labelText;
        this.tipText = tipText;
        this.countdownText = countdownText;
    }

    /**
     * The implementation registers the ObservableBoolean itself, so its later changes trigger
     * rebinds without another setter call.
     */
    public abstract void setAgreementChecked(@Nullable ObservableBoolean agreementChecked);

    public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public AccountViewModel2 getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ObservableBoolean getAgreementChecked() {
        // Returns null until setAgreementChecked has been called; the subclass treats null as
        // unchecked.
        return mAgreementChecked;
    }

    @NonNull
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the inflater build layout params from it, even when attachToRoot
        // is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BgasFragmentFristVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bgas_fragment_frist_verification, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BgasFragmentFristVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bgas_fragment_frist_verification, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from this layout using the default component. The cast assumes
     * the view came from bgas_fragment_frist_verification.
     */
    public static BgasFragmentFristVerificationBinding bind(@NonNull View view) {
        return (BgasFragmentFristVerificationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_frist_verification);
    }
}
