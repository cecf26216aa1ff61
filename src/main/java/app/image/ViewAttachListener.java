/*
 * Attach-state listener bound to one view. Both its attach and detach callbacks do nothing, so
 * registering it only holds the view reference.
 */
package app.image;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    public final View view;

    public ViewAttachListener(View view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
