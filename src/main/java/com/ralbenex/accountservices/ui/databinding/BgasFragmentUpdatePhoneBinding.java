/*
 * Declares the update-phone layout's binding, which holds the logo image, title and subtitle views
 * and the AccountViewModel2 variable. It offers static inflate and bind helpers for
 * bgas_fragment_update_phone and leaves setViewModel to the concrete subclass. Two accessors
 * expose the subtitle and a view looked up by the id bgas_tv_bind.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentUpdatePhoneBinding extends ViewDataBinding {

    public AccountViewModel2 mViewModel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public BgasFragmentUpdatePhoneBinding(DataBindingComponent bindingComponent, View root,
        ImageView logoImage,
        TextView titleText,
        TextView subtitleText
    ) {
        // Reserves three observable-listener slots, which the subclass uses as 0 for message, 1
        // for phone and 2 for code.
        super((Object) bindingComponent, root, 3);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable AccountViewModel2 viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    public AccountViewModel2 getViewModel() {
        return mViewModel;
    }

    /** The get-code label (bound to the view model's message) and the confirm button, as the fragment names them. */
    public TextView getBgasTvGetCode() {
        return subtitleText;
    }

    public TextView getBgasTvBind() {
        // Looks the view up on every call rather than keeping a field. findViewById returns null
        // when the inflated layout has no view with that id.
        return getRoot().findViewById(com.ralbenex.accountservices.ui.R.id.bgas_tv_bind);
    }

    @NonNull
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BgasFragmentUpdatePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bgas_fragment_update_phone, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BgasFragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BgasFragmentUpdatePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bgas_fragment_update_phone, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from bgas_fragment_update_phone using the default component,
     * then casts the result.
     */
    public static BgasFragmentUpdatePhoneBinding bind(@NonNull View view) {
        return (BgasFragmentUpdatePhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_update_phone);
    }
}
