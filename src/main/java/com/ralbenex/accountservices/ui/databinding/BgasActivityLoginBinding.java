/*
 * Abstract data-binding class for the bgas_activity_login layout, exposing its FrameLayout as
 * rootLayout. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.bgas_activity_login; the non-deprecated ones fill in DataBindingUtil's default
 * component first. bind wraps a view that was already inflated, using the same layout id.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public BgasActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout rootLayout) {
        // Zero observed local fields are declared to the superclass, so no observable is ever
        // registered by this binding.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false, and the binding is returned in both cases.
        return ViewDataBinding.<BgasActivityLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view receives no container layout params and stays detached
        // until the caller adds it to a hierarchy.
        return ViewDataBinding.<BgasActivityLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_login, null, false, component);
    }

    public static BgasActivityLoginBinding bind(@NonNull View view) {
        return (BgasActivityLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_activity_login);
    }
}
