/*
 * Fetches this app's channel configuration as raw text. fetchChannelConfig builds a form with
 * appName and the given channel and POSTs it synchronously with a new OkHttpClient to an address
 * resolved through ServerAddress.of. It returns the response body text. A null channel, an I/O
 * failure or a missing body yields null. No status code is checked, so an error response's body is
 * returned like any other.
 */
package app.channel;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ChannelConfigs {

    public static final int SUCCESS = 0;

    static {
        new HashMap<>();
    }

    /**
     * execute blocks the calling thread until the response arrives, so this must not run on the
     * Android main thread.
     */
    public static String fetchChannelConfig(String appChannel) {
        String response = null;

        OkHttpClient client = new OkHttpClient();
        // 定义 URL
        String url = app.network.ServerAddress.INSTANCE.of("https://privacy.example/advChannelConfig/findJson");

        // 构建表单数据
        FormBody formBody = null;
        if (appChannel != null) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("appName", "xiangqi");
            formBuilder.add("channel", appChannel);
            formBody = formBuilder.build();
        }

        // 构建请求
        Request request = null;
        if (formBody != null) {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("POST", formBody);
            request = requestBuilder.build();
        }

        try {
            // 发出请求并获取响应
            Response responseObj = null;
            if (request != null) responseObj = client.newCall(request).execute();

            // 读取响应内容
            if (responseObj != null) {
                ResponseBody responseBody = responseObj.body();
                // string() reads the whole body into memory at once.
                if (responseBody != null) response = responseBody.string();
            }
        } catch (IOException e) {
            // The exception is logged and swallowed; callers see only a null result.
            e.printStackTrace();
            Log.e("test_", "post: error: IOException: " + e.getMessage());
        }

        return response;
    }

}
