/*
 * Wraps a layout whose root is a single TextView: inflate builds the view from
 * bgas_view_agreement, optionally adds it to a parent, then hands it to bind, which checks for
 * null and casts it; getRoot returns that same TextView.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralbenex.accountservices.ui.R;

public final class BgasViewAgreementBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BgasViewAgreementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasViewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasViewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards makes inflate return the
    // layout's own root rather than the parent, so bind receives the TextView itself.
    View root = inflater.inflate(R.layout.bgas_view_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasViewAgreementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BgasViewAgreementBinding((TextView) rootView);
  }
}
