/*
 * Wraps one shared AsyncHttpClient so every request goes through one place. getGeneralParam builds
 * the access_token, nonce and sign parameters. get, post and put pass the URL through resolve
 * before sending. setBaseUrl stores an optional host override in a volatile static that is read
 * once per request, so a change only affects requests sent after it. Callers must treat a null
 * from getGeneralParam as "do not send".
 */
package com.norbetro.ydbleapi.httpclient;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norbetro.ydbleapi.manager.YDBleManager;
import com.norbetro.ydbleapi.util.MyLogger;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.UUID;

/**
 * 对 android-async-http 的封装：公共参数、签名，以及服务器地址的替换。
 */
public class YDAsyncHttpClient {

    private static final String TAG = "YDAsyncHttpClient";

    /**
     * A single client instance serves every request made through this class.
     */
    private static final AsyncHttpClient sClient = new AsyncHttpClient();

    /**
     * 不为 null 时，所有请求都发到这个地址（例如 "http://127.0.0.1:8080"），只保留原地址的路径和
     * 参数：https://api.vendor.example/appapi/v1/ble/token 变成 http://127.0.0.1:8080/appapi/v1/ble/token。
     * 为 null 时按 HttpMethod 写的地址发送。
     */
    private static volatile String sBaseUrl = null;

    public static void setBaseUrl(String baseUrl) {
        if (baseUrl != null && baseUrl.endsWith("/")) {
            // Only one trailing slash is dropped. This keeps joining with the URL's raw path,
            // which begins with '/', from producing a double slash.
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        sBaseUrl = baseUrl;
    }

    /**
     * 每个接口都要带的参数：access_token、一次性的随机数 nonce，以及
     * sign = MD5(path + "&amp;" + access_token + "&amp;" + nonce) 的小写十六进制，path 是接口
     * 路径里 "appapi/v1/" 或 "v1/" 之后的部分（例如 "ble/token"）。还没有 access_token
     * （没有调用过 YDBleManager.setAccessToken）时返回 null，调用方就不发请求。
     */
    public static HashMap<String, String> getGeneralParam(Context context, String path) {
        String accessToken = YDBleManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            MyLogger.ddLog(TAG).e("no access_token, request " + path + " not sent");
            return null;
        }
        // A random UUID without dashes gives a 32-character hex nonce that is new on every call,
        // so each request's sign differs even for the same path.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("nonce", nonce);
        // Example: path "ble/token" signs the text "ble/token&" + token + "&" + nonce, and the
        // resulting 32 lower-case hex characters are sent as sign.
        params.put("sign", md5(path + "&" + accessToken + "&" + nonce));
        return params;
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        sClient.get(resolve(url), params, handler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        sClient.post(resolve(url), params, handler);
    }

    public static void put(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        sClient.put(resolve(url), params, handler);
    }

    private static String resolve(String url) {
        // The volatile field is read once into a local, so a concurrent setBaseUrl cannot change
        // the value between the null check and its use.
        String baseUrl = sBaseUrl;
        if (baseUrl == null) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery();
        // The original scheme, host and port are discarded. The raw path and query keep their
        // percent-encoding unchanged, and a URL with no query gets no '?'.
        return baseUrl + uri.getRawPath() + (query == null ? "" : "?" + query);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two lower-case hex digits, so the result is
                // always 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            // MessageDigest must support MD5 on every Java platform, so the checked exception is
            // rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
