/*
 * Sends goods requests (add, change, list by class id, hot list, fetch by id, search) through
 * NetProcesser under the GOODS_INFO command, with the GoodsAction code as the action number and
 * the params as the request body. All methods share one RequestCookie, so each instance has at
 * most one request pending. Each call returns without sending while the cookie holds a callback,
 * and each reply or error handler clears it. Add and search hand the cookie to ProcRequest, which
 * finds the callback method by reflection. The other four register their own anonymous
 * NetProcCallBack and call onGoodsChanged or onHotGoodsChanged directly.
 */
package com.ralbenex.kernel;

import android.util.Log;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsManager {

    /**
     * The request methods here read only getCode, which is passed as the action number next to
     * GOODS_INFO. The label is stored but is not read by the shown request code.
     */
    public enum GoodsAction {
        ADD("add", 0x01),
        CHANGE("change", 0x02),
        DEL("del", 0x03),
        LIST_BY_ID("listbyid", 0x04),
        HOT_GOODS_LIST("hotgoodslist", 0x05),
        GOODS_BY_ID("goodsbyid", 0x06),
        SEARCH("search", 0x07);

        private String label;
        private int code;

        GoodsAction(String label, int code) {
            this.label = label;
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * Every request method uses this as its busy marker and as the store for the pending callback
     * and params. A non-null callback means a request is still waiting for its reply or error.
     * ProcRequest receives this same object rather than a copy, so its handlers clearing their
     * cookie also free this manager.
     */
    RequestCookie<GoodsInfoCallBack> cookie  = new RequestCookie<>();

    /**
     * The method name addGoods makes ProcRequest look for onaddGoodsSuccess(JSONObject,
     * JSONObject) on a reply and onaddGoodsFailed on an error. A JSONException from send is caught
     * and printed here, which is why addGoods declares no checked exception.
     */
    private void sendAddGoods(JSONObject params, GoodsInfoCallBack callBack) {
        // A second call made while a request is pending is dropped, and its callback is never
        // told.
        if (cookie.callback != null) {
            return;
        }
        cookie.callback = callBack;
        cookie.params = params;

        // If params is null, send clears the cookie without sending, so the manager is free again
        // at once.
        ProcRequest request = new ProcRequest(NetProCmd.CMD.GOODS_INFO, GoodsAction.ADD.getCode(), "goods", "addGoods", cookie);

        try {
            request.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addGoods(JSONObject params, GoodsInfoCallBack callBack) {
        Log.d("goods", "hello world: ");
        sendAddGoods(params, callBack);
    }

    /**
     * Unlike the ProcRequest paths, params must be non-null here, because params.toString() builds
     * the body before anything checks it.
     */
    public void changeGoods(JSONObject params, GoodsInfoCallBack callBack) throws JSONException {
        if (cookie.callback != null) {
            return;
        }
        cookie.callback = callBack;
        cookie.params = params;
        // The handlers read the instance cookie, not the callBack argument. This works because the
        // cookie only accepts a new callback after the previous reply or error has cleared it.
        NetProcesser.getInstance().sendData(NetProCmd.CMD.GOODS_INFO, GoodsAction.CHANGE.getCode(), params.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int userId,int seq, String data) {
                Log.d("goods", "changegoods OnNetError: " + data);
                // The snapshot is taken before clearing so the cookie is already free when the
                // callback runs. That lets the callback start the next request on this manager,
                // while the snapshot keeps the old callback and params for this delivery.
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback == null) {
                    Log.d("goods", "changegoods OnNetError: cookie callback is null");
                }
                if (freeCookie.callback != null) {
                    try {
                        // The callback gets (parsed error, original params), or (null, original
                        // params) when the error data is not JSON.
                        JSONObject jsonObject = new JSONObject(data);
                        freeCookie.callback.onGoodsChanged(jsonObject, freeCookie.params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "changegoods OnNetError json exception ");
                        freeCookie.callback.onGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "changegoods OnNetError: callback is null");
                }
            }

            @Override
            public void OnNetRecv(int userId,int seq, String data) {
                Log.d("goods", "changegoods OnNetRecv: " + data);
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = new JSONObject();
                        // A reply without errCode or err throws here and the callback then gets
                        // (null, original params).
                        // The callback gets ({errCode, err}, whole reply).
                        resultObject.put("errCode", jsonObject.getInt("errCode"));
                        resultObject.put("err", jsonObject.getString("err"));
                        freeCookie.callback.onGoodsChanged(resultObject, jsonObject);
                        Log.d("goods", "changegoods OnNetRecv seq = ");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "changegoods OnNetRecv json exception ");
                        freeCookie.callback.onGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "changegoods OnNetRecv: callback is null");
                }
            }
        });
    }

    /**
     * Lists goods with the LIST_BY_ID code. Its handlers have the same shape as those of
     * changeGoods and also report through onGoodsChanged, with the same argument shapes.
     */
    public void fetchGoodsByClassId(JSONObject params, GoodsInfoCallBack callBack) throws JSONException {
        if (cookie.callback != null) {
            return;
        }
        cookie.callback = callBack;
        cookie.params = params;
        NetProcesser.getInstance().sendData(NetProCmd.CMD.GOODS_INFO, GoodsAction.LIST_BY_ID.getCode(), params.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int userId,int seq, String data) {
                Log.d("goods", "fetchgoodsbyclassid OnNetError: " + data);
                // Same snapshot-then-clear order as in changeGoods, so the callback may send a new
                // request.
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback == null) {
                    Log.d("goods", "fetchgoodsbyclassid OnNetError: cookie callback is null");
                }
                if (freeCookie.callback != null) {
                    try {
                        // On error the callback gets (parsed error, original params), or (null,
                        // original params) when data is not JSON.
                        JSONObject jsonObject = new JSONObject(data);
                        freeCookie.callback.onGoodsChanged(jsonObject, freeCookie.params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "fetchgoodsbyclassid OnNetError json exception ");
                        freeCookie.callback.onGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "fetchgoodsbyclassid OnNetError: callback is null");
                }
            }

            @Override
            public void OnNetRecv(int userId,int seq,String data) {
                Log.d("goods", "fetchgoodsbyclassid OnNetRecv: " + data);
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = new JSONObject();
                        // Both errCode as an int and err as a string must be present. For a reply
                        // {"errCode":0,"err":"ok","list":[...]}, the first argument is
                        // {"errCode":0,"err":"ok"} and the second is the whole reply, list
                        // included.
                        resultObject.put("errCode", jsonObject.getInt("errCode"));
                        resultObject.put("err", jsonObject.getString("err"));
                        freeCookie.callback.onGoodsChanged(resultObject, jsonObject);
                        Log.d("goods", "fetchgoodsbyclassid OnNetRecv seq = ");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "fetchgoodsbyclassid OnNetRecv json exception ");
                        freeCookie.callback.onGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "fetchgoodsbyclassid OnNetRecv: callback is null");
                }
            }
        });
    }

    /**
     * Fetches the hot goods list with the HOT_GOODS_LIST code. The flow is the same as in
     * changeGoods, but results go to onHotGoodsChanged.
     */
    public void fetchHotGoodsList(JSONObject params, GoodsInfoCallBack callBack) throws JSONException {
        if (cookie.callback != null) {
            return;
        }
        cookie.callback = callBack;
        cookie.params = params;
        NetProcesser.getInstance().sendData(NetProCmd.CMD.GOODS_INFO, GoodsAction.HOT_GOODS_LIST.getCode(), params.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int userId,int seq, String data) {
                Log.d("goods", "fetchHotGoodsList OnNetError: " + data);
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback == null) {
                    Log.d("goods", "fetchHotGoodsList OnNetError: cookie callback is null");
                }
                if (freeCookie.callback != null) {
                    try {
                        // On error the callback gets (parsed error, original params), or (null,
                        // original params) when data is not JSON.
                        JSONObject jsonObject = new JSONObject(data);
                        freeCookie.callback.onHotGoodsChanged(jsonObject, freeCookie.params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "fetchHotGoodsList OnNetError json exception ");
                        freeCookie.callback.onHotGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "fetchHotGoodsList OnNetError: callback is null");
                }
            }

            @Override
            public void OnNetRecv(int userId,int seq,String data) {
                Log.d("goods", "fetchHotGoodsList OnNetRecv: " + data);
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = new JSONObject();
                        // If errCode or err is missing, the catch below calls
                        // onHotGoodsChanged(null, original params) instead of passing on the
                        // reply.
                        resultObject.put("errCode", jsonObject.getInt("errCode"));
                        resultObject.put("err", jsonObject.getString("err"));
                        freeCookie.callback.onHotGoodsChanged(resultObject, jsonObject);
                        Log.d("goods", "fetchHotGoodsList OnNetRecv seq = ");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "fetchHotGoodsList OnNetRecv json exception ");
                        freeCookie.callback.onHotGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "fetchHotGoodsList OnNetRecv: callback is null");
                }
            }
        });
    }

    /**
     * Fetches goods by id with the GOODS_BY_ID code. Both outcomes go to onHotGoodsChanged, the
     * same method the hot list reports through, with the same argument shapes.
     */
    public void fetchGoodsByPubid(JSONObject params, GoodsInfoCallBack callBack) throws JSONException {
        if (cookie.callback != null) {
            return;
        }
        cookie.callback = callBack;
        cookie.params = params;
        NetProcesser.getInstance().sendData(NetProCmd.CMD.GOODS_INFO, GoodsAction.GOODS_BY_ID.getCode(), params.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int userId,int seq, String data) {
                Log.d("goods", "fetchGoodsByPubid OnNetError: " + data);
                // Same snapshot-then-clear order, so the callback may send a new request.
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback == null) {
                    Log.d("goods", "fetchGoodsByPubid OnNetError: cookie callback is null");
                }
                if (freeCookie.callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        freeCookie.callback.onHotGoodsChanged(jsonObject, freeCookie.params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "fetchGoodsByPubid OnNetError json exception ");
                        freeCookie.callback.onHotGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "fetchGoodsByPubid OnNetError: callback is null");
                }
            }

            @Override
            public void OnNetRecv(int userId,int seq,String data) {
                Log.d("goods", "fetchGoodsByPubid OnNetRecv: " + data);
                RequestCookie<GoodsInfoCallBack> freeCookie = new RequestCookie<>(cookie);
                cookie.clear();
                if (freeCookie.callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultObject = new JSONObject();
                        // Success hands over ({errCode, err}, whole reply). A reply lacking either
                        // field hands over (null, original params).
                        resultObject.put("errCode", jsonObject.getInt("errCode"));
                        resultObject.put("err", jsonObject.getString("err"));
                        freeCookie.callback.onHotGoodsChanged(resultObject, jsonObject);
                        Log.d("goods", "fetchGoodsByPubid OnNetRecv seq = ");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("goods", "fetchGoodsByPubid OnNetRecv json exception ");
                        freeCookie.callback.onHotGoodsChanged(null, freeCookie.params);
                    }
                } else {
                    Log.d("goods", "fetchGoodsByPubid OnNetRecv: callback is null");
                }
            }
        });
    }

    /**
     * The method name searchGoodsList means the callback must declare onsearchGoodsListSuccess and
     * onsearchGoodsListFailed, each taking (JSONObject, JSONObject). Unlike sendAddGoods, a
     * JSONException from send reaches the caller.
     */
    public void searchGoods(JSONObject params, GoodsInfoCallBack callBack) throws JSONException {
        if (cookie.callback != null) {
            return;
        }

        cookie.callback = callBack;
        cookie.params = params;

        ProcRequest request = new ProcRequest(NetProCmd.CMD.GOODS_INFO, GoodsAction.SEARCH.getCode(), "goods", "searchGoodsList", cookie);
        // Null params make send clear the cookie and return, so nothing is sent and no callback
        // runs.
        request.send();
    }
}
