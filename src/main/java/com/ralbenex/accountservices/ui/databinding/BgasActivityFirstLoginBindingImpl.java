/*
 * Concrete binding that asks mapBindings for a seven-slot view array, keeps the view in slot 2 as
 * rootLayout, and holds no variables or observed fields. Its rebind cycle only touches
 * mDirtyFlags: invalidateAll sets the flag, hasPendingBindings reports it, and executeBindings
 * clears it without updating any view.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ralbenex.accountservices.ui.R;

public class BgasActivityFirstLoginBindingImpl extends BgasActivityFirstLoginBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns, with slots 1 to 6 filled from
     * this table; the size 7 passed in the constructor must stay one more than the highest slot
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        BgasActivityFirstLoginBindingImpl.sViewsWithIds.put(R.id.logo, 1);
        BgasActivityFirstLoginBindingImpl.sViewsWithIds.put(R.id.main_fragment_container, 2);
        BgasActivityFirstLoginBindingImpl.sViewsWithIds.put(2131230852, 3);
        BgasActivityFirstLoginBindingImpl.sViewsWithIds.put(R.id.login_text, 4);
        BgasActivityFirstLoginBindingImpl.sViewsWithIds.put(2131231166, 5);
        BgasActivityFirstLoginBindingImpl.sViewsWithIds.put(R.id.agreement_view, 6);
    }

    public long mDirtyFlags;

    /** Maps the layout's views itself, as the mapper used to: the root's tag gives way to the binding. */
    public BgasActivityFirstLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 2, filled from main_fragment_container, must be a FrameLayout or this cast throws
        // ClassCastException.
        this(bindingComponent, root, (FrameLayout) mapBindings(bindingComponent, root, 7, null, sViewsWithIds)[2]);
        root.setTag(null);
        // -1L is overwritten at once by invalidateAll, which sets the flag to 1 and schedules the
        // first executeBindings pass.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    public BgasActivityFirstLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since this class holds no variable fields to
        // assign.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
