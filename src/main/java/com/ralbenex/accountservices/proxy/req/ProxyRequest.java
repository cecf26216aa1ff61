/*
 * Holds request options as public mutable fields, with no methods or explicit defaults.
 */
package com.ralbenex.accountservices.proxy.req;

import java.util.ArrayList;

public final class ProxyRequest {
    public boolean cacheEnabled;
    public boolean forceRefresh;
    public boolean showLoading;
    public ArrayList items;
    public int type;
}
