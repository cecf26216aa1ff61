/*
 * Binds the activity_protocol layout: inflate builds it and optionally adds it to a parent, then
 * bind finds the back ImageView, the params RelativeLayout, the title TextView and the WebView by
 * id. It stores all but the RelativeLayout alongside the ConstraintLayout root. A missing view
 * stops binding with a NullPointerException that names its resource.
 */
package com.ralbenex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralbenex.base.R;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the ImageView found under activity_protocol_back.
   */
  @NonNull
  public final ImageView activityProtocolParamsRelativeLayout;

  @NonNull
  public final TextView activityProtocolTitle;

  /**
   * Holds the WebView found under activity_protocol_web.
   */
  @NonNull
  public final WebView activityProtocolParamsebView;

  public ActivityProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityProtocolParamsRelativeLayout,
      @NonNull TextView activityProtocolTitle, @NonNull WebView activityProtocolParamsebView) {
    this.rootView = rootView;
    this.activityProtocolParamsRelativeLayout = activityProtocolParamsRelativeLayout;
    this.activityProtocolTitle = activityProtocolTitle;
    this.activityProtocolParamsebView = activityProtocolParamsebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes inflate return the layout root,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id set to the
    // first missing view. All four views must be present for the constructor to run.
    missingId: {
      id = R.id.activity_protocol_back;
      ImageView activityProtocolParamsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityProtocolParamsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.activity_protocol_params;
      // This view must be present for binding to succeed, but it is not kept in a field.
      RelativeLayout relativeLayoutParams = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutParams == null) {
        break missingId;
      }

      id = R.id.activity_protocol_title;
      TextView activityProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityProtocolTitle == null) {
        break missingId;
      }

      id = R.id.activity_protocol_web;
      WebView activityProtocolParamsebView = ViewBindings.findChildViewById(rootView, id);
      if (activityProtocolParamsebView == null) {
        break missingId;
      }

      return new ActivityProtocolBinding((ConstraintLayout) rootView,
          activityProtocolParamsRelativeLayout, activityProtocolTitle, activityProtocolParamsebView
          );
    }
    // getResourceName turns the numeric id into a readable resource name. For example, when the
    // title view is absent, the name ends in id/activity_protocol_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
