/*
 * Bridges an Android bound-service connection to the shared HttpRequestBuilder. When the service
 * binds, it turns the binder into an IOpenID, stores it in the builder's target field and wakes
 * one thread waiting on the builder's body monitor. On disconnect it clears target again.
 */
package app.network2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import openid.IOpenID;
import openid.OpenIdProxy;
import openid.OpenIdStub;

public final class OpenIdConnection implements ServiceConnection {
    /**
     * 连接器
     */
    public final HttpRequestBuilder connection;

    public OpenIdConnection(HttpRequestBuilder a) {
        this.connection = a;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder target) {
        HttpRequestBuilder connection = this.connection;
        int stubCode = OpenIdStub.code;
        IOpenID openId;
        if (target == null) {
            openId = null;
        } else {
            // 同进程时直接使用本地接口, 否则通过代理访问远端
            IInterface local = target.queryLocalInterface("com.heytap.openid.IOpenID");
            if (local != null && local instanceof IOpenID) {
                openId = (IOpenID) local;
            } else {
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = target;
                openId = proxy;
            }
        }
        // target is assigned before the monitor is entered and released, so a thread woken from
        // body sees the new interface, or null when the binder was null.
        connection.target = openId;
        synchronized (this.connection.body) {
            this.connection.body.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.connection.target = null;
    }
}
