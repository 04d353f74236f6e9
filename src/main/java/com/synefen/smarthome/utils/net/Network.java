/*
 * Hands out one shared Retrofit interface built for the current environment address.
 * getVisitorManagementApi loads the saved address on first use and compares it with the address
 * the cached interface was built with; when they differ, it builds again through buildRetrofit.
 * Each built client adds an interceptor that reads the token and language at request time, so a
 * login or language change applies without a rebuild.
 */
package com.synefen.smarthome.utils.net;

import android.text.TextUtils;

import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.constant.NetConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：按当前环境地址（NetConstant.API_BASE_TEST）创建 Retrofit 接口.
 * <p>
 * Every request carries the login token ("jwttoken") and the language ("lang"). The interface is
 * built again whenever the environment address has changed since the last build, so switching
 * environment takes effect on the next request.
 */
public class Network {

    /**
     * Written by LanContextWrapper.saveHeaderLanguage at start-up.
     */
    private static final String SP_HEADER_LANGUAGE = "BYS_HEADER_LANGUAGE";

    private static final int TIMEOUT_SECONDS = 30;

    private static Api api;

    /**
     * The address api was built with.
     */
    private static String apiBaseUrl;

    public static synchronized Api getVisitorManagementApi() {
        // A null address means initNetUrl has not yet run in this process; it sets either the
        // saved address or the production address.
        if (NetConstant.API_BASE_TEST == null) {
            ChangeUrlUtil.initNetUrl();
        }
        String baseUrl = NetConstant.API_BASE_TEST;
        // Comparing the strings catches a switch made by ChangeUrlUtil.reBuildNetUrl; apiBaseUrl
        // is updated only after create succeeds.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = buildRetrofit(baseUrl).create(Api.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /**
     * 请求头语言："zh" 或 "en"
     */
    public static String getHeaderLanguage() {
        String saved = SharedPreferencesUtil.getInstance().getString(SP_HEADER_LANGUAGE);
        if (TextUtils.isEmpty(saved)) {
            // Without a saved value, the app's current language decides: Chinese gives "zh" and
            // anything else gives "en".
            return LanContextWrapper.languageIsChina() ? "zh" : "en";
        }
        return saved;
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = LoginBean.EmployeeBean.getJwtToken();
                    if (!TextUtils.isEmpty(token)) {
                        // header replaces any value the call has already set; without a token, the
                        // header is left out.
                        builder.header("jwttoken", token);
                    }
                    builder.header("lang", getHeaderLanguage());
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.create()))
                .build();
    }
}
