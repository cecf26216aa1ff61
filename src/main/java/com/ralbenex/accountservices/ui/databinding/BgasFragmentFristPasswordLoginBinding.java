/*
 * Declares the password-login layout's three views and its view-model slot, with static factories
 * that inflate or bind bgas_fragment_frist_password_login through the Data Binding runtime.
 * Subclasses implement setViewModel, and getViewModel returns whatever that setter stored.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import viewmodel.AccountViewModel2;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentFristPasswordLoginBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to the subclass's setViewModel. It is null until then, and
   * getViewModel returns it as is.
   */
  public AccountViewModel2 mViewModel;

  public final TextView forgetText;

  public final MaterialButton loginButton;

  public final TextView titleText;

  public BgasFragmentFristPasswordLoginBinding(DataBindingComponent component, View view,
      TextView forgetText, MaterialButton loginButton, TextView titleText) {
    // Two observable-field slots are reserved for the subclass to register model fields in.
    super((Object) component, view, 2);
    this.forgetText = forgetText;
    this.loginButton = loginButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(AccountViewModel2 viewModel);

  public AccountViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to DataBindingUtil.getDefaultComponent, as does the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding
    // created for that layout.
    return ViewDataBinding.<BgasFragmentFristPasswordLoginBinding>inflateInternal(inflater, R.layout.bgas_fragment_frist_password_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<BgasFragmentFristPasswordLoginBinding>inflateInternal(inflater, R.layout.bgas_fragment_frist_password_login, null, false, component);
  }

  public static BgasFragmentFristPasswordLoginBinding bind(@NonNull View view) {
    // The view must come from this layout; otherwise the cast to this type fails.
    return (BgasFragmentFristPasswordLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_frist_password_login);
  }
}
