package com.ralbenex.accountservices.logic;

import java.util.HashMap;
import com.ralbenex.accountservices.R;

public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

    static {
        // This value must match the key in DataBinderMapperImpl's layoutIdMap.
        LayoutIds.layoutIds.put("layout/bgas_sub_description_google_0", 2131427387);
        // The account screens' layouts (the ui module's mapper reads them here too).
        LayoutIds.layoutIds.put("layout/bgas_activity_login_0", R.layout.bgas_activity_login);
        LayoutIds.layoutIds.put("layout/bgas_fragment_first_forget_pd_0", R.layout.bgas_fragment_first_forget_pd);
        LayoutIds.layoutIds.put("layout/bgas_fragment_first_login_0", R.layout.bgas_fragment_first_login);
        LayoutIds.layoutIds.put("layout/bgas_fragment_frist_password_login_0", R.layout.bgas_fragment_frist_password_login);
        LayoutIds.layoutIds.put("layout/bgas_fragment_frist_verification_0", R.layout.bgas_fragment_frist_verification);
        LayoutIds.layoutIds.put("layout/bgas_activity_setting_0", R.layout.bgas_activity_setting);
        LayoutIds.layoutIds.put("layout/bgas_fragment_update_phone_0", R.layout.bgas_fragment_update_phone);
        LayoutIds.layoutIds.put("layout/bgas_fragment_bind_phone_0", R.layout.bgas_fragment_bind_phone);
    }
}
