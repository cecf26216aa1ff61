/*
 * Checks that an inflated bgas_fragment_fast layout contains every required child view and wraps
 * its root ConstraintLayout. inflate always inflates without attaching, adds the view to the
 * parent afterwards when asked, and then hands the result to bind. bind fails with a
 * NullPointerException naming the first absent id.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.view.AgreementView;
import com.ralbenex.accountservices.ui.R;

public final class BgasFragmentFastBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public BgasFragmentFastBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasFragmentFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasFragmentFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here and addView is called below, attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.bgas_fragment_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasFragmentFastBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before the lookup, so after a break id holds the missing view.
    // Lookups run in the listed order and stop at the first failure.
    missingId: {
      id = R.id.rl_login;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.login_icon;
      ImageView getCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (getCodeImg == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView selectCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (selectCodeImg == null) {
        break missingId;
      }

      id = R.id.agreement_view;
      AgreementView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.sms_login_button;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new BgasFragmentFastBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
