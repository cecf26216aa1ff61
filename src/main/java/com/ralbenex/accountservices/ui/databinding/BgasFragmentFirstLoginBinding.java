/*
 * Declares the five views of the bgas_fragment_first_login layout and offers static factories that
 * inflate or bind it through the Data Binding runtime. It holds no view model, so a binding is
 * only a typed handle on the views.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.view.AgreementView;
import com.ralbenex.accountservices.ui.R;

public abstract class BgasFragmentFirstLoginBinding extends ViewDataBinding {
  public final AgreementView agreementView;

  public final LinearLayout contentLayout;

  public final ImageView logoImage;

  public final FrameLayout rootFrame;

  public final TextView loginButtonText;

  public BgasFragmentFirstLoginBinding(DataBindingComponent component, View view,
      FrameLayout rootFrame, ImageView logoImage, LinearLayout contentLayout,
      AgreementView agreementView, TextView loginButtonText) {
    // Zero observable-field slots: nothing in this layout is bound to data.
    super((Object) component, view, 0);
    this.rootFrame = rootFrame;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.agreementView = agreementView;
    this.loginButtonText = loginButtonText;
  }

  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument and three-argument forms pass DataBindingUtil.getDefaultComponent on to the
    // deprecated overloads below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<BgasFragmentFirstLoginBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<BgasFragmentFirstLoginBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_login, null, false, component);
  }

  public static BgasFragmentFirstLoginBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout; the cast fails if the view belongs to
    // another layout.
    return (BgasFragmentFirstLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_first_login);
  }
}
