package com.synefen.smarthome.utils.net;

import android.content.Context;
import android.text.TextUtils;

import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.logs.LogTag;

/**
 * 切换网络环境：保存所选环境地址，后续请求都发往该地址.
 */
public class ChangeUrlUtil {

    /**
     * The address chosen last; it stays in use across restarts.
     */
    private static final String SP_BASE_URL = "NET_BASE_URL";

    /**
     * 启动时确定当前环境：上次选择的地址，没有时为正式环境
     */
    public static void initNetUrl() {
        String saved = SharedPreferencesUtil.getInstance().getString(SP_BASE_URL);
        NetConstant.API_BASE_TEST = TextUtils.isEmpty(saved) ? NetConstant.NetEnvirment.getProdEnvir() : saved;
        LogTag.d("当前环境：" + NetConstant.API_BASE_TEST);
    }

    /**
     * 切换到该地址：保存、设为当前环境，并按新地址重建网络请求
     */
    public static void reBuildNetUrl(Context context, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) return;
        SharedPreferencesUtil.getInstance().put(SP_BASE_URL, baseUrl);
        // Network builds its interface again on the next request, as the address differs
        NetConstant.API_BASE_TEST = baseUrl;
        LogTag.d("切换环境：" + NetConstant.NetEnvirment.getUrlName(baseUrl) + " " + baseUrl);
    }
}
