/*
 * Gives typed access to the four child views of the bgas_dialog_load layout. Its static bind and
 * inflate factories go through ViewDataBinding, which asks the registered mapper for this layout
 * and casts the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads that take one do the actual
 * work. The concrete subclass fills the fields once, in the constructor, so they never change
 * afterwards.
 */
package com.ralbenex.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BgasDialogLoadBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView loadCancel;

    @NonNull
    public final SpinKitView spinKitView;

    @NonNull
    public final MaterialTextView textView;

    /**
     * The argument order does not follow the field names. materialTextView is stored in textView,
     * and textView is stored in loadCancel.
     */
    public BgasDialogLoadBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView materialTextView, TextView textView, CardView cardView, SpinKitView spinKitView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = materialTextView;
        this.loadCancel = textView;
        this.cardView = cardView;
        this.spinKitView = spinKitView;
    }

    public static BgasDialogLoadBinding bind(@NonNull View view) {
        // The default component is looked up at each call, so it must be set before binding if one
        // is wanted.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BgasDialogLoadBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must already carry this layout's root tag, because the mapper throws when the
        // tag is missing or belongs to another layout.
        return (BgasDialogLoadBinding) ViewDataBinding.bind(component, view, R.layout.bgas_dialog_load);
    }

    @NonNull
    public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The parent is used for inflation, and the root is added to it only when attachToParent
        // is true.
        return (BgasDialogLoadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bgas_dialog_load, viewGroup, attachToParent, component);
    }

    @NonNull
    public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is passed and nothing is attached, so the caller adds the returned root to a
        // view tree itself.
        return (BgasDialogLoadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bgas_dialog_load, null, false, component);
    }
}
