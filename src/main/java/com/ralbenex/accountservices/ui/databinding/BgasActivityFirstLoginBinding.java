/*
 * Abstract data-binding class for one layout, referenced here by a numeric layout id, that exposes
 * a single FrameLayout as rootLayout. The non-deprecated inflate overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with the layout id, while bind wraps a view that has already
 * been inflated, using the same id.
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

public abstract class BgasActivityFirstLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The zero passed to the superclass is the count of observed local fields, so this binding
     * registers no observables; rootLayout is fixed once here.
     */
    public BgasActivityFirstLoginBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false.
        return ViewDataBinding.<BgasActivityFirstLoginBinding>inflateInternal(inflater, 2131427359, root, attachToRoot, component);
    }

    @NonNull
    public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root view gets no container layout params and
        // stays detached until the caller adds it.
        return ViewDataBinding.<BgasActivityFirstLoginBinding>inflateInternal(inflater, 2131427359, null, false, component);
    }

    public static BgasActivityFirstLoginBinding bind(@NonNull View view) {
        // Uses the default component, so no custom component can be supplied when binding an
        // existing view.
        return (BgasActivityFirstLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, 2131427359);
    }
}
