/*
 * Holds the params and callback of one pending request. The copy constructor takes the same
 * references, so a snapshot keeps its values after clear() on the original.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

// 作用于请求处理的临时数据
public class RequestCookie<T> {
    public JSONObject params;
    public T callback;

    public RequestCookie() {
        reset();
    }

    public void reset() {
        this.callback = null;
        this.params = null;
    }

    public void clear() {
        this.callback = null;
        this.params = null;
    }

    public RequestCookie(RequestCookie<T> cookie) {
        this.params = null;
        this.callback = null;
        if (cookie != null) {
            this.params = cookie.params;
            this.callback = cookie.callback;
        }
    }
}
