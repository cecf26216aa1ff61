// Stand-in for the maker's com.ralbenex.network transport (not in the files): how NetProcesser
// hands back the reply to one command (OnNetRecv) or a failure to deliver it (OnNetError).
package com.ralbenex.network;

public interface NetProcCallBack {
    void OnNetError(int userId, int seq, String data);

    void OnNetRecv(int userId, int seq, String data);
}
