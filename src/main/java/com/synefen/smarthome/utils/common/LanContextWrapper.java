package com.synefen.smarthome.utils.common;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.synefen.smarthome.base.MainApp;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 中英文切换.
 * <p>
 * The chosen language is stored under "BYS_LANGUAGE" ("zh" or "en"; "def" or nothing until one
 * is chosen, which counts as Chinese). A wrapper built on a context carries that language, so an
 * activity attached to one shows its texts in it.
 */
public class LanContextWrapper extends ContextWrapper {

    private static final String SP_LANGUAGE = "BYS_LANGUAGE";

    /**
     * The language sent with every request, fixed at start-up by saveHeaderLanguage and read by
     * Network.getHeaderLanguage under the same key.
     */
    private static final String SP_HEADER_LANGUAGE = "BYS_HEADER_LANGUAGE";

    private static final Pattern PHONE_ZH = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE_OTHER = Pattern.compile("^\\+?\\d{6,15}$");

    public LanContextWrapper(Context base) {
        super(withLanguage(base));
    }

    /**
     * 把语言应用到整个应用（应用级资源和默认 Locale）
     */
    public void saveLanguageApplication(Application application, String language) {
        Locale locale = localeOf(language);
        Locale.setDefault(locale);
        Resources resources = application.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 保存请求头使用的语言（"zh"/"en"）
     */
    public static void saveHeaderLanguage() {
        SharedPreferencesUtil.getInstance().put(SP_HEADER_LANGUAGE, languageIsChina() ? "zh" : "en");
    }

    /**
     * 当前是否为中文：只有选了英文时为 false
     */
    public static boolean languageIsChina() {
        return !"en".equals(SharedPreferencesUtil.getInstance().getString(SP_LANGUAGE, "def"));
    }

    /**
     * 当前语言的显示名称
     */
    public static String getCurrentLanguage() {
        return languageIsChina() ? "中文" : "English";
    }

    /**
     * 手机号格式：中文时为大陆11位手机号，英文时为6-15位数字（可带+号）
     */
    public static boolean verByLanguageIschinese(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        String value = phone.trim();
        return languageIsChina() ? PHONE_ZH.matcher(value).matches() : PHONE_OTHER.matcher(value).matches();
    }

    private static Context withLanguage(Context base) {
        if (MainApp.getInstance() == null) return base;
        String language = SharedPreferencesUtil.getInstance().getString(SP_LANGUAGE, "def");
        // Until a language is chosen the system one is kept.
        if (!"zh".equals(language) && !"en".equals(language)) return base;
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(localeOf(language));
        return base.createConfigurationContext(configuration);
    }

    private static Locale localeOf(String language) {
        return "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
    }
}
