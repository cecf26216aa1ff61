package com.ralbenex.accountservices.logic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local index stored in layoutIdMap; it must stay above zero, because zero means unknown.
     */
    private static final int LAYOUT_BGASSUBDESCRIPTIONGOOGLE = 1;
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        // This key must equal the value that LayoutIds stores for the same tag.
        layoutIdMap.put(2131427387, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of three matches the three dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
        result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for unknown ids, so unknown layouts fall through to null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A bindable view must carry its layout tag, and a missing one is rejected.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BGASSUBDESCRIPTIONGOOGLE: {
                    // Only this exact tag string is accepted, and any other value throws.
                    if("layout/bgas_sub_description_google_0".equals(tag)) {
                        return new BgasSubDescriptionGoogleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_sub_description_google is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if(tag == null) {
            // Zero is returned both for a null tag and for an unknown one.
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, which is the only entry in BrIdNames.
        String tmpVal = BrIdNames.brIds.get(localId);
        return tmpVal;
    }
}
