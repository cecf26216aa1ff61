/*
 * Holds the user center views: inflate builds the layout and can add it to a parent. The private
 * constructor looks up eight child views once from the LinearLayout root.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.ui.R;

/** View binding of the user center (bgas_activity_use_rcenter). */
public final class BgasActivityUseRcenterBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView btnBack;
  @NonNull public final LinearLayout bgasLlUser;
  @NonNull public final TextView bgasTvUserName;
  @NonNull public final TextView bgasTvUid;
  @NonNull public final LinearLayout bgasVUserBg;
  @NonNull public final TextView bgasTvUserMemLevel;
  @NonNull public final TextView bgasTvMemTip;
  @NonNull public final Button bgasBtnMem;

  private BgasActivityUseRcenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btnBack);
    this.bgasLlUser = rootView.findViewById(R.id.bgasLlUser);
    this.bgasTvUserName = rootView.findViewById(R.id.bgasTvUserName);
    this.bgasTvUid = rootView.findViewById(R.id.bgasTvUid);
    this.bgasVUserBg = rootView.findViewById(R.id.bgasVUserBg);
    this.bgasTvUserMemLevel = rootView.findViewById(R.id.bgasTvUserMemLevel);
    this.bgasTvMemTip = rootView.findViewById(R.id.bgasTvMemTip);
    this.bgasBtnMem = rootView.findViewById(R.id.bgasBtnMem);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasActivityUseRcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityUseRcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent produce the root's
    // layout params without adding the root; the add below happens only when asked.
    View root = inflater.inflate(R.layout.bgas_activity_use_rcenter, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    // The cast requires the layout's root element to be a LinearLayout.
    return new BgasActivityUseRcenterBinding((LinearLayout) root);
  }
}
