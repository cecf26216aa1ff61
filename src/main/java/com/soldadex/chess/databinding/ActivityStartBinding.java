/*
 * Wraps the inflated activity_start layout, whose root is a FrameLayout. Both rootView and
 * container point at that one view. Build it through inflate, or through bind on a view that
 * already has the layout.
 */
package com.soldadex.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldadex.chess.R;

/** View binding of layout activity_start: its root is the container the splash ad goes in. */
public final class ActivityStartBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout container;

    private ActivityStartBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // container and rootView are the same FrameLayout, so content added to container goes
        // straight into the root.
        this.container = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from the
        // parent; it is added to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ActivityStartBinding((FrameLayout) rootView);
    }
}
