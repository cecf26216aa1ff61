/*
 * Sends one request through NetProcesser using the params held in a caller-owned RequestCookie,
 * and routes the outcome to that cookie's callback by reflection. The stored method name picks the
 * callback method: a reply calls on<methodName>Success and an error calls on<methodName>Failed,
 * each taking two JSONObjects. Because the cookie is the caller's shared object, clearing it here
 * frees the caller for its next request. The static getters return the values given to the
 * constructor.
 */
package com.ralbenex.kernel;

import android.util.Log;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcRequest {

    private NetProCmd.CMD cmd;
    private int action;
    /**
     * Used only as the log tag and in log text; it plays no part in routing.
     */
    private String module;
    /**
     * Spliced into the callback name with its case kept. For example, searchGoodsList gives
     * onsearchGoodsListSuccess, and UploadInfo gives onUploadInfoSuccess.
     */
    private String methodName;
    /**
     * Raw type, so a cookie of any callback type fits. Only the reflective lookup ties the
     * callback to a method.
     */
    private RequestCookie cookie;

    public ProcRequest(NetProCmd.CMD cmd, int action, String module, String methodName, RequestCookie cookie) {
        this.cmd = cmd;
        this.action = action;
        this.module = module;
        this.methodName = methodName;
        this.cookie = cookie;
    }

    /**
     * Nothing is sent when the callback or the params are null; the cookie is cleared, so the
     * caller can send again.
     */
    public void send() throws JSONException {
        if (cookie.callback == null || cookie.params == null) {
            cookie.clear();
            return;
        }

        NetProcesser.getInstance().sendData(cmd, action, cookie.params.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int userId,int seq, String data) {
                Log.d(module, methodName + " OnNetError: " + data);
                // The snapshot is taken before clearing, so the callback runs with the shared
                // cookie already free and may send again.
                RequestCookie freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback == null) {
                    Log.d(module, methodName + " OnNetError: cookie callback is null");
                }
                if (freeCookie.callback != null) {
                    // the callback is looked up by name: on<methodName>Failed(JSONObject, JSONObject)
                    String funcName = "on" + methodName + "Failed";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        Class gs = freeCookie.callback.getClass();
                        // getDeclaredMethod searches only the callback's own runtime class. A
                        // matching method inherited from a superclass is not found and ends in
                        // NoSuchMethodException.
                        Method method = gs.getDeclaredMethod(funcName, JSONObject.class, JSONObject.class);
                        if (method != null) {
                            Log.d(module, methodName + " get method failed func " + method.getName());
                            // Failed receives (parsed error, original params).
                            method.invoke(freeCookie.callback, jsonObject, freeCookie.params);
                            Log.d(module, methodName + " OnNetRecv seq = ");
                        } else {
                            Log.d(module, methodName + " get method failed func null");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv json exception ");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv: get suc function failed");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv: illegal access");
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv: invacation target error");
                    }
                } else {
                    Log.d(module, methodName + " OnNetError: callback is null");
                }
            }

            @Override
            public void OnNetRecv(int userId,int seq,String data) {
                Log.d(module, methodName + " OnNetRecv: " + data);
                // Same snapshot-then-clear order as the error path.
                RequestCookie freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback != null) {
                    // the callback is looked up by name: on<methodName>Success(JSONObject, JSONObject)
                    String funcName = "on" + methodName + "Success";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = new JSONObject();
                        // A reply missing errCode or err throws JSONException here, so no Success
                        // method is called.
                        resultObject.put("errCode", jsonObject.getInt("errCode"));
                        resultObject.put("err", jsonObject.getString("err"));
                        Class gs = freeCookie.callback.getClass();
                        Method method = gs.getDeclaredMethod(funcName, JSONObject.class, JSONObject.class);
                        if (method != null) {
                            Log.d(module, methodName + " get method success func " + method.getName());
                            // Success receives ({errCode, err}, whole reply). For
                            // {"errCode":0,"err":"ok"} plus other fields, the first argument holds
                            // just those two keys.
                            method.invoke(freeCookie.callback, resultObject, jsonObject);
                            Log.d(module, methodName + " OnNetRecv seq = ");
                        } else {
                            Log.d(module, methodName + " get method success func null");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv json exception ");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv: get suc function failed");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv: illegal access");
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        Log.d(module, methodName + " OnNetRecv: invacation target error");
                    }
                } else {
                    Log.d(module, methodName + " OnNetRecv: callback is null");
                }
            }
        });
    }

    /**
     * Static accessors that take the request as an argument and return the constructor values
     * unchanged.
     */
    public static String getModule(ProcRequest request) {
        return request.module;
    }

    public static String getMethodName(ProcRequest request) {
        return request.methodName;
    }

    public static RequestCookie getCookie(ProcRequest request) {
        return request.cookie;
    }
}
