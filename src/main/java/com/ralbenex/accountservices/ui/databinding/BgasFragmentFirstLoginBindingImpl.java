/*
 * Concrete binding for the first-login layout. It maps seven views, hands five of them to the base
 * class, and tracks only an initial-binding bit, since no data is bound.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ralbenex.accountservices.logic.view.AgreementView;
import com.ralbenex.accountservices.ui.R;

public class BgasFragmentFirstLoginBindingImpl extends BgasFragmentFirstLoginBinding {

    /**
     * Places each listed id at slots 1 to 6 of the views array; slot 0 is the root, whose tag the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.main_fragment_container, 2);
        sViewsWithIds.put(2131230852, 3);
        sViewsWithIds.put(R.id.login_text, 4);
        sViewsWithIds.put(R.id.bgas_list_view, 5);
        sViewsWithIds.put(R.id.agreement_view, 6);
    }

    /** Maps the layout's 7 views, as the mapper used to; index 0 is the root. */
    public BgasFragmentFirstLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BgasFragmentFirstLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots read here must match sViewsWithIds: 2 rootFrame, 1 logoImage, 5 contentLayout,
        // 6 agreementView, 4 loginButtonText.
        this(bindingComponent, root, (FrameLayout) views[2], (ImageView) views[1], (LinearLayout) views[5],
                (AgreementView) views[6], (TextView) views[4]);
        root.setTag(null);
        mDirtyFlags = -1L;
        // setRootTag ties the root view to this binding. invalidateAll then replaces the -1 with
        // the initial-binding bit and schedules a pass.
        setRootTag(root);
        invalidateAll();
    }

    public BgasFragmentFirstLoginBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout rootFrame,
            ImageView logoImage, LinearLayout contentLayout, AgreementView agreementView, TextView loginButtonText) {
        super(bindingComponent, root, rootFrame, logoImage, contentLayout, agreementView, loginButtonText);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports any id as accepted without storing anything, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to update, so a pass only clears the pending bit, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/
}
