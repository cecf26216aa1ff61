package app.size;

import android.view.ViewTreeObserver;

import concurrent.CancellableContinuation;

/**
 * Triggered when the view tree draws itself on the window.
 * Resumes the continuation once, as soon as the size is known.
 */
public final /* synthetic */ class SizeObserver implements ViewTreeObserver.OnPreDrawListener {

    public final /* synthetic */ CancellableContinuation continuation;
    public final /* synthetic */ SizeHolder holder;
    public final /* synthetic */ ViewTreeObserver observer;
    public /* synthetic */ boolean resumed;


    public /* synthetic */ SizeObserver(SizeHolder holder, ViewTreeObserver observer, CancellableContinuation cancellableContinuation) {
        this.holder = holder;
        this.observer = observer;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean onPreDraw() {
        SizeHolder sizeHolder = this.holder;
        SizeSpec size = sizeHolder.getSize();
        // Size still unknown: keep listening and let this frame draw.
        if (size == null) {
            return true;
        }
        ViewTreeObserver viewTreeObserver = this.observer;
        // A dead observer throws on removal, so remove from the view's current observer instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            sizeHolder.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Resume at most once, even if pre-draw fires again before removal takes hold.
        if (!this.resumed) {
            this.resumed = true;
            this.continuation.resumeWith(size);
        }
        // Returning true never cancels the frame.
        return true;
    }
}
