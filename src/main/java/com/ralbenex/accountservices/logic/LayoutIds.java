package com.ralbenex.accountservices.logic;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
        // This value must match the key in DataBinderMapperImpl's layoutIdMap.
        LayoutIds.layoutIds.put("layout/bgas_sub_description_google_0", 2131427387);
    }
}
