package com.ralbenex.kernel;

import org.json.JSONObject;

/**
 * What GoodsManager calls back: changeGoods and fetchGoodsByClassId report through onGoodsChanged,
 * fetchHotGoodsList and fetchGoodsByPubid through onHotGoodsChanged; addGoods and searchGoods reach
 * onaddGoodsSuccess/Failed and onsearchGoodsListSuccess/Failed(JSONObject, JSONObject), looked up
 * by name on the implementing class (ProcRequest).
 */
public interface GoodsInfoCallBack {
    void onGoodsChanged(JSONObject result, JSONObject data);

    void onHotGoodsChanged(JSONObject result, JSONObject data);
}
