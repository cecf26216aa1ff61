/*
 * Concrete binding for bgas_dialog_load with no variables and no observed fields.
 * ViewDataBinding.mapBindings walks the view tree into a five-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 4 are the views whose ids are listed in sViewsWithIds. The
 * constructor passes those slots to the abstract parent, then registers itself on the root and
 * calls invalidateAll. mDirtyFlags only drives the rebind cycle: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.ralbenex.commonbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

public class BgasDialogLoadBindingImpl extends BgasDialogLoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Each value is the slot index in the bindings array, and slot 0 is kept for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.spin_kit_view, 2);
        sViewsWithIds.put(R.id.load_cancel, 3);
        sViewsWithIds.put(R.id.text_view, 4);
    }

    public BgasDialogLoadBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 slots, the root plus the four id views, must match the highest index put in
        // sViewsWithIds plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private BgasDialogLoadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4 becomes textView, 3 loadCancel, 1 cardView and 2 spinKitView. A local field
        // count of 0 means nothing is observed.
        super(dataBindingComponent, view, 0, (MaterialTextView) bindings[4], (TextView) bindings[3], (CardView) bindings[1], (SpinKitView) bindings[2]);
        // invalidateAll below overwrites this with 1, so the flags are non-zero from construction
        // until the first executeBindings.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's layout tag has served its purpose in mapping and is cleared from the view.
        constraintLayout.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Every read and write of mDirtyFlags is under this lock, so a rebind request and
        // executeBindings never see a half-done update.
        synchronized (this) {
            // No expressions exist, so executing only clears the dirty bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidateAll, false once executeBindings has run.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
