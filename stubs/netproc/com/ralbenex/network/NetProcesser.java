// Stand-in for the maker's com.ralbenex.network transport (not in the files). sendData carries one
// command, its action and its JSON text as an HTTP POST to <chess.server>/netproc/<cmd>/<action> on
// the stand-in server (the same "chess.server" setting as app.network.ServerAddress), on a worker
// thread. The server's JSON answer goes to OnNetRecv; when there is no server set or it can't be
// reached, OnNetError gets {"errCode":-1,"err":<why>}. Callbacks run on the worker thread; seq counts
// the commands sent, userId is 0 (the stand-in has no socket login).
package com.ralbenex.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class NetProcesser {

    private static final NetProcesser INSTANCE = new NetProcesser();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "NetProcesser");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicInteger seq = new AtomicInteger();

    public static NetProcesser getInstance() {
        return INSTANCE;
    }

    public void sendData(NetProCmd.CMD cmd, int action, String json, NetProcCallBack callBack) {
        int n = seq.incrementAndGet();
        worker.execute(() -> {
            String reply;
            try {
                reply = post(cmd, action, json);
            } catch (Exception e) {
                callBack.OnNetError(0, n, error(e.toString()));
                return;
            }
            callBack.OnNetRecv(0, n, reply);
        });
    }

    private static String post(NetProCmd.CMD cmd, int action, String json) throws Exception {
        String server = System.getProperty("chess.server");
        if (server == null) {
            throw new IllegalStateException("no server set (chess.server)");
        }
        URL url = new URL(server.replaceAll("/+$", "") + "/netproc/" + cmd.path + "/" + action);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int r; (r = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, r);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String error(String why) {
        try {
            return new JSONObject().put("errCode", -1).put("err", why).toString();
        } catch (Exception e) {
            return "{\"errCode\":-1}";
        }
    }
}
