// Stand-in for the maker's com.ralbenex.network transport (not in the files): the commands that
// com.ralbenex.kernel sends. Each goes to the stand-in server under its own path (NetProcesser).
package com.ralbenex.network;

public class NetProCmd {
    public enum CMD {
        USER("user"),
        GOODS_INFO("goods");

        final String path;

        CMD(String path) {
            this.path = path;
        }
    }
}
