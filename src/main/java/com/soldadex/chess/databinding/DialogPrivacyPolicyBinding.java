/*
 * Binds the privacy-policy dialog's layout: a LinearLayout root holding the cancel, agree, title
 * and content texts, each found once by id. Build it with inflate, or with bind on an inflated
 * view, then use getRoot as the view and the four TextView fields to reach the texts.
 */
package com.soldadex.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldadex.chess.R;

/** View binding of layout dialog_privacy_policy. */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView cancelText;
    @NonNull public final TextView agreeText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView contentText;

    /**
     * The constructor takes cancel, agree, title, content, and bind passes its lookups in that
     * same order. Swapping two arguments would put the wrong view in a field with no error.
     */
    private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView agreeText, @NonNull TextView titleText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.agreeText = agreeText;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the parent's layout params apply without adding the view;
        // attachToParent adds it afterwards.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each id must exist under the root as a TextView, and the root must be a LinearLayout, or
        // the cast fails.
        return new DialogPrivacyPolicyBinding((LinearLayout) rootView, rootView.findViewById(R.id.cancel_text), rootView.findViewById(R.id.agree_text), rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.content_text));
    }
}
