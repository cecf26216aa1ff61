package com.ralbenex.kernel;

import org.json.JSONObject;

/**
 * What UserInfo calls back. fetchSelfInfo reports through onSelfInfoChanged; the requests sent
 * through ProcRequest reach on<Method>Success / on<Method>Failed(JSONObject, JSONObject), looked up
 * by name on the implementing class (onUploadInfo…, onChangeLoginInfo…, onForgetPassword…).
 */
public interface UserInfoCallBack {
    void onSelfInfoChanged(JSONObject result, JSONObject data);
}
