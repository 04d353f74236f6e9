package com.norbetro.ydbleapi.httpclient;

/**
 * HttpMethod 的回调。onSuccess 收到 ErrNo 为 0 的结果；onError 收到服务器的 ErrNo 和 ErrMsg，
 * 或网络失败时的 HTTP 状态码；onWrong 只收到服务器的 ErrMsg。
 */
public interface HttpInterface {

    interface GeneralCallback {
        void onSuccess(Object... params);

        void onError(int code, String msg);

        void onWrong(String msg);
    }
}
