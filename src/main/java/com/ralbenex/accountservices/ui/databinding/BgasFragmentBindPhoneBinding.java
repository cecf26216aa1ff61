/*
 * Declares the bind-phone binding base: a generated subclass passes four views to the constructor
 * and implements setViewModel. Getters give the views the names the fragment uses, and two of them
 * are found by id on each call. bind turns an already inflated view into this binding.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

import viewmodel.AccountViewModel2;

/**
 * Base for the bind-phone layout: the back logo, the title, the get-code label (bound to the view
 * model's message) and the root, with the view model variable.
 */
public abstract class BgasFragmentBindPhoneBinding extends ViewDataBinding {

    public AccountViewModel2 mViewModel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BgasFragmentBindPhoneBinding(DataBindingComponent bindingComponent, View root,
        ImageView logoImage,
        TextView titleText,
        TextView hintText,
        ConstraintLayout rootLayout
    ) {
        // 3 observable slots: 0 message, 1 phone, 2 code.
        super((Object) bindingComponent, root, 3);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);

    public AccountViewModel2 getViewModel() {
        return mViewModel;
    }

    /** The views as the fragment names them. */
    public TextView getBgasTvGetCode() {
        // This is the same TextView as hintText, so both names change one view.
        return hintText;
    }

    public ImageView getBtnBack() {
        // Returns logoImage, the view the fragment treats as its back button.
        return logoImage;
    }

    public TextView getBgasTvBind() {
        // The view is searched anew from the root on every call, and the result is null when the
        // layout has no such id.
        return getRoot().findViewById(R.id.bgas_tv_bind);
    }

    public TextView getTvPrivacyPolicy() {
        return getRoot().findViewById(R.id.tv_privacy_policy);
    }

    public static BgasFragmentBindPhoneBinding bind(@NonNull View view) {
        // Goes through the default DataBindingComponent and the layout id, then casts the result
        // to this base type.
        return (BgasFragmentBindPhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_bind_phone);
    }
}
