/*
 * Resolves this module's nine data-binding layouts to their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local id from 1 to 9. getDataBinder
 * uses that local id to pick the expected root-view tag and the binding class to build. A layout
 * missing from the table yields null, so the framework can try the mappers returned by
 * collectDependencies. convertBrIdToString and getLayoutId are plain lookups in the shared
 * KeyNames and LayoutIds maps.
 */
package com.ralbenex.accountservices.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.view.AgreementView;
import com.ralbenex.accountservices.ui.databinding.BgasActivityFirstLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristPasswordLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristVerificationBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentUpdatePhoneBindingImpl;

import com.ralbenex.accountservices.logic.LayoutIds;

import config.KeyNames;

import java.util.ArrayList;
import java.util.List;
import com.ralbenex.accountservices.ui.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the
     * layout is not handled here. Capacity 9 matches the nine entries added below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // This key is a numeric literal, not an R.layout field. Its local id 1 is paired with the
        // bgas_activity_first_login tag in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131427359, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_login, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_setting, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_bind_phone, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_first_forget_pd, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_first_login, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_frist_password_login, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_frist_verification, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_update_phone, 9);
    }

    /**
     * Returns a new list of three mappers on every call, for the framework to try on layouts this
     * mapper does not handle.
     */
    @Override
    public final List collectDependencies() {
        // The logic module's mapper (its one layout is the Google subscription page's) is not among
        // them.
        ArrayList result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
        result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks the id up in the shared KeyNames table; this method does no range check of its
        // own.
        return KeyNames.keyNames.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.bgas_activity_login maps to 2 and reaches the bgas_activity_login
        // case. An unregistered id gives 0 and falls through to return null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A registered layout must carry its tag on the root view. Without one the layout
                // cannot be checked, so this throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its layout with suffix _0. Any other
            // tag, including one that belongs to a different layout, throws
            // IllegalArgumentException naming the layout and the received tag.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/bgas_activity_first_login_0".equals(tag)) {
                        return new BgasActivityFirstLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_activity_first_login is invalid. Received: " + tag);
                case 2:
                    if ("layout/bgas_activity_login_0".equals(tag)) {
                        return new BgasActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_activity_login is invalid. Received: " + tag);
                case 3:
                    if ("layout/bgas_activity_setting_0".equals(tag)) {
                        return new com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_activity_setting is invalid. Received: " + tag);
                case 4:
                    if ("layout/bgas_fragment_bind_phone_0".equals(tag)) {
                        return new com.ralbenex.accountservices.ui.databinding.BgasFragmentBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_bind_phone is invalid. Received: " + tag);
                case 5:
                    if ("layout/bgas_fragment_first_forget_pd_0".equals(tag)) {
                        return new BgasFragmentFirstForgetPdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_first_forget_pd is invalid. Received: " + tag);
                case 6:
                    if ("layout/bgas_fragment_first_login_0".equals(tag)) {
                        return new BgasFragmentFirstLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_first_login is invalid. Received: " + tag);
                case 7:
                    if ("layout/bgas_fragment_frist_password_login_0".equals(tag)) {
                        return new BgasFragmentFristPasswordLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_frist_password_login is invalid. Received: " + tag);
                case 8:
                    if ("layout/bgas_fragment_frist_verification_0".equals(tag)) {
                        return new BgasFragmentFristVerificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_frist_verification is invalid. Received: " + tag);
                case 9:
                    if ("layout/bgas_fragment_update_phone_0".equals(tag)) {
                        return new BgasFragmentUpdatePhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_fragment_update_phone is invalid. Received: " + tag);
                default:
                    // Reached only if the table holds a positive local id outside 1 to 9.
                    return null;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root overload. It returns null for a null or empty array, an unhandled layout, or
        // a first view that has a tag. It throws only when a handled layout's first view has no
        // tag, so it never builds a binding.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer id;
        // A null tag, or one absent from LayoutIds, gives 0; otherwise the stored Integer is
        // unboxed and returned.
        if (tag == null || (id = LayoutIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return id;
    }
}
