package com.ralbenex.accountservices.logic;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

    static {
        // This value must match the key in DataBinderMapperImpl's layoutIdMap.
        LayoutIds.layoutIds.put("layout/bgas_sub_description_google_0", 2131427387);
        // The account screens' layouts (the ui module's mapper reads them here too).
        LayoutIds.layoutIds.put("layout/bgas_activity_login_0", 2131427360);
        LayoutIds.layoutIds.put("layout/bgas_fragment_first_forget_pd_0", 2131427378);
        LayoutIds.layoutIds.put("layout/bgas_fragment_first_login_0", 2131427379);
        LayoutIds.layoutIds.put("layout/bgas_fragment_frist_password_login_0", 2131427380);
        LayoutIds.layoutIds.put("layout/bgas_fragment_frist_verification_0", 2131427381);
        LayoutIds.layoutIds.put("layout/bgas_activity_setting_0", 2131427362);
        LayoutIds.layoutIds.put("layout/bgas_fragment_update_phone_0", 2131427382);
        LayoutIds.layoutIds.put("layout/bgas_fragment_bind_phone_0", 2131427376);
    }
}
