/*
 * Declares the views and view-model slot shared by the forget-password layout's binding, and
 * offers static factories that inflate or bind bgas_fragment_first_forget_pd through the Data
 * Binding runtime. Subclasses supply setViewModel, while getViewModel just returns the stored
 * mViewModel, which stays null until that setter runs.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentFirstForgetPdBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read by its executeBindings. The field is not
   * observable itself, so changes must go through setViewModel to refresh the views.
   */
  public AccountViewModel2 mViewModel;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final TextView hintText;

  public final MaterialButton setButton;

  public final MaterialButton confirmButton;

  public BgasFragmentFirstForgetPdBinding(DataBindingComponent component, View view,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView hintText,
      MaterialButton setButton, MaterialButton confirmButton) {
    // The last argument, 4, is the count of observable-field slots a subclass may register; the
    // implementation uses slots 0 to 3.
    super((Object) component, view, 4);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.setButton = setButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(AccountViewModel2 viewModel);

  public AccountViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short forms use the default DataBindingComponent from
    // DataBindingUtil.getDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<BgasFragmentFirstForgetPdBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_forget_pd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgasFragmentFirstForgetPdBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_forget_pd, null, false, component);
  }

  public static BgasFragmentFirstForgetPdBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast assumes the view came from
    // bgas_fragment_first_forget_pd.
    return (BgasFragmentFirstForgetPdBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_first_forget_pd);
  }
}
