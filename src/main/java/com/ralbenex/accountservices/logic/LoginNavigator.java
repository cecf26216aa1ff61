package com.ralbenex.accountservices.logic;

import android.content.Context;
import android.content.Intent;

import app.privacy.AppConfig;

public final class LoginNavigator {
    public static LoginNavigator instance;

    /**
     * AppConfig's loginConfig must name a login activity, otherwise this throws
     * NullPointerException.
     */
    public static Intent createLoginIntent(Context context) {
        Class loginActivity = AppConfig.Companion.getManager().getAppConfig().getLoginConfig().getPrimaryActivity();
        if (loginActivity == null) {
            throw new NullPointerException("LoginActivity is null, please set LoginActivity in Login ");
        }
        return new Intent(context, loginActivity);
    }
}
