/*
 * Sends user requests (upload own info, fetch own info, change login info, forgotten password)
 * under the USER command, with the UserAction code as the action number. One RequestCookie per
 * instance gates them: a call made while another is pending returns without sending or notifying
 * its callback. Three go through ProcRequest, which calls on<name>Success or on<name>Failed on the
 * callback by reflection. fetchSelfInfo has its own handlers that call onSelfInfoChanged.
 */
package com.ralbenex.kernel;

import android.util.Log;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /**
     * Passed as-is to ProcRequest, whose handlers clear this same object when the reply or error
     * arrives.
     */
    RequestCookie<UserInfoCallBack> mCookie  = new RequestCookie<>();

    public enum UserAction {
        UPLOAD("upload", 0x01),
        FETCH_SELF("fetchself", 0x02),
        CHANGE_LOGIN_INFO("changelogininfo", 0x03),
        FORGET_PASSWORD("forgetpass", 0x04);

        private String label;
        private int code;

        UserAction(String label, int code) {
            this.label = label;
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public void uploadSelfInfo(JSONObject params, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }

        mCookie.callback = callback;
        mCookie.params = params;

        // The name UploadInfo means the callback must declare onUploadInfoSuccess and
        // onUploadInfoFailed taking (JSONObject, JSONObject). Null params make send clear the
        // cookie and return without sending.
        ProcRequest request = new ProcRequest(NetProCmd.CMD.USER, UserAction.UPLOAD.getCode(), "user", "UploadInfo", mCookie);
        request.send();
    }

    public void fetchSelfInfo(JSONObject params, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }

        mCookie.callback = callback;
        mCookie.params = params;

        // params must be non-null here, because toString builds the body.
        NetProcesser.getInstance().sendData(NetProCmd.CMD.USER, UserAction.FETCH_SELF.getCode(), params.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int userId,int seq, String data) {
                Log.d("user", "fetchself OnNetError: " + data);
                // The snapshot is taken before clearing, so the callback runs with mCookie free
                // and may start another request.
                RequestCookie<UserInfoCallBack> cookie = new RequestCookie<>(mCookie);
                mCookie.clear();
                if (cookie.callback == null) {
                    Log.d("user", "fetchself OnNetError: cookie callback is null");
                }
                if (cookie.callback != null) {
                    try {
                        // The callback gets (parsed error, original params), or (null, original
                        // params) when the error data is not JSON.
                        JSONObject jsonObject = new JSONObject(data);
                        cookie.callback.onSelfInfoChanged(jsonObject, cookie.params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("user", "fetchself OnNetError json exception ");
                        cookie.callback.onSelfInfoChanged(null, cookie.params);
                    }
                } else {
                    Log.d("user", "fetchself OnNetError: callback is null");
                }
            }

            @Override
            public void OnNetRecv(int userId,int seq,String data) {
                Log.d("user", "fetchself OnNetRecv: " + data);
                // Same snapshot-then-clear order as the error handler.
                RequestCookie<UserInfoCallBack> cookie = new RequestCookie<>(mCookie);
                mCookie.clear();
                if (cookie.callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = new JSONObject();
                        // A reply without errCode or err throws here and the callback then gets
                        // (null, original params).
                        // The callback gets ({errCode, err}, whole reply), which is not the
                        // argument order of the error path.
                        resultObject.put("errCode", jsonObject.getInt("errCode"));
                        resultObject.put("err", jsonObject.getString("err"));
                        cookie.callback.onSelfInfoChanged(resultObject, jsonObject);
                        Log.d("user", "fetchself OnNetRecv seq = ");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("user", "fetchself OnNetRecv json exception ");
                        cookie.callback.onSelfInfoChanged(null, cookie.params);
                    }
                } else {
                    Log.d("user", "fetchself OnNetRecv: callback is null");
                }
            }
        });
    }

    public void changeLoginInfo(JSONObject params, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }

        mCookie.callback = callback;
        mCookie.params = params;

        // Routed to onChangeLoginInfoSuccess or onChangeLoginInfoFailed on the callback.
        ProcRequest request = new ProcRequest(NetProCmd.CMD.USER, UserAction.CHANGE_LOGIN_INFO.getCode(), "user", "ChangeLoginInfo", mCookie);
        request.send();
    }

    public void forgetPassword(JSONObject params, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }

        mCookie.callback = callback;
        mCookie.params = params;

        // Routed to onForgetPasswordSuccess or onForgetPasswordFailed on the callback. As with the
        // other ProcRequest calls, null params send nothing.
        ProcRequest request = new ProcRequest(NetProCmd.CMD.USER, UserAction.FORGET_PASSWORD.getCode(), "user", "ForgetPassword", mCookie);
        request.send();
    }
}
