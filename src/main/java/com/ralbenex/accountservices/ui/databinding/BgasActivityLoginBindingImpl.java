/*
 * Concrete binding for a layout whose root view is itself the FrameLayout exposed as rootLayout.
 * It holds no variables, so its rebind cycle only sets and clears a single dirty flag.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BgasActivityLoginBindingImpl extends BgasActivityLoginBinding {
    public long mDirtyFlags;

    /** Maps the layout's one view, its root container, as the mapper used to. */
    public BgasActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, mapBindings returns only the root in slot 0, so
        // rootLayout and root are the same view and the root must be a FrameLayout.
        this(bindingComponent, root, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Because rootLayout is the root, this clears the root's tag before setRootTag stores this
        // binding on it.
        rootLayout.setTag(null);
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    public BgasActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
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
