/*
 * Binds layout_grade for the rating dialog. inflate builds the view tree and wraps its
 * LinearLayout root, and the constructor looks up the five views once. GradeDialogBinder then
 * attaches click listeners to the rate, go, close and later views.
 */
package com.ralbenex.accountservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldadex.chess.R;

/** View binding of layout layout_grade: the title, rate, go, later and close. */
public final class LayoutGradeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvGradeHintTitle;
    @NonNull public final TextView tvGradeRate;
    @NonNull public final TextView tvGradeGo;
    @NonNull public final TextView tvGradeLater;
    @NonNull public final ImageView ivGradeClose;

    /**
     * Each view is looked up once here, so the fields always refer to views inside this root.
     */
    private LayoutGradeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvGradeHintTitle = rootView.findViewById(R.id.tv_grade_hint_title);
        this.tvGradeRate = rootView.findViewById(R.id.tv_grade_rate);
        this.tvGradeGo = rootView.findViewById(R.id.tv_grade_go);
        this.tvGradeLater = rootView.findViewById(R.id.tv_grade_later);
        this.ivGradeClose = rootView.findViewById(R.id.iv_grade_close);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; attaching is done on the next line so the
        // binding controls it.
        View root = inflater.inflate(R.layout.layout_grade, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) parent.addView(root);
        // The root of layout_grade must be a LinearLayout, or this cast throws.
        return new LayoutGradeBinding((LinearLayout) root);
    }
}
