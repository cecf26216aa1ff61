/*
 * Holds the activity_web layout's LinearLayout root and the image, title and web views found under
 * it by id, so an activity looks them up once. Use inflate to build the layout, or bind on a view
 * that already has it.
 */
package com.soldadex.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldadex.chess.R;

/** View binding of layout activity_web: the back image, the title and the web view. */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView titleView;
    @NonNull public final WebView webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; the view joins it only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, and each child is found by its id beneath it. The
        // layout must contain image_view, title_view and web_view of the matching view types.
        return new ActivityWebBinding((LinearLayout) rootView, rootView.findViewById(R.id.image_view),
                rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.web_view));
    }
}
