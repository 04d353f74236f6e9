/*
 * Static helpers for display and input text: they turn null or empty values into fixed
 * placeholders, parse numbers without throwing, round decimals with BigDecimal, join and split
 * strings, check formats against the precompiled patterns and wrap HTML for web views. The helpers
 * call each other: getDecimalsStr checks isNumeric before it parses, and the web wrappers use
 * buildStringNoNull for null content.
 */
package com.synefen.smarthome.utils.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串处理：判空替换、数字格式化、拼接与校验.
 */
public class StringUtil {

    /**
     * Matches an optional minus, digits, and an optional decimal part with digits on both sides of
     * the dot; ".5", "1." and "1e3" do not match.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * The two lookaheads each require at least one digit and one letter somewhere in the text; the
     * character class then limits all 8 to 16 characters to digits and letters.
     */
    private static final Pattern NUM_LETTER_8_16 = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[\\dA-Za-z]{8,16}$");
    /**
     * Checks the shape only, with no checksum and no date check.
     */
    private static final Pattern ID_NUMBER = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * 从资源读取文字（跟随当前语言）
     */
    public static String getStringByResource(int resId) {
        return MainApp.getInstance().getString(resId);
    }

    /**
     * null 转为 ""，其他值取其文字
     */
    public static String buildStringNoNull(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * 空值显示为 "--"
     */
    public static String buildStringNoNull_(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * 空值显示为 "---"
     */
    public static String buildStringNoNull__(String value) {
        return TextUtils.isEmpty(value) ? "---" : value;
    }

    /**
     * 非数字的读数：空值显示为 "--"，否则原样显示
     */
    public static String buildStringNoNullStr(String value) {
        return TextUtils.isEmpty(value) ? "--" : value.trim();
    }

    /**
     * 整数转文字，null 为 "0"
     */
    public static String buildStringNoNullToInteger(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    /**
     * 文字转整数；空值或不是整数时为 0
     */
    public static int buildStringNoNullToInteger(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // Decimals such as "1.5" fail parseInt and give 0, as do values beyond the int range.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 数值转文字，最多两位小数且不补零（12.50 显示为 12.5），null 为 "0"
     */
    public static String buildStringNoNullToDouble(Double value) {
        if (value == null) return "0";
        // valueOf goes through the double's shortest text, then rounds HALF_UP to two places:
        // 12.345 gives 12.35, and 100.0 becomes 1E+2 after stripping, which toPlainString prints
        // as 100.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 文字形式的小数：空值或不是数字时为 "0"，否则按浮点数重新输出（"23.50" 为 "23.5"）
     */
    public static String buildStringNoNullToFloat(String value) {
        // Empty or non-numeric text parses to 0f, which String.valueOf prints as "0.0".
        return String.valueOf(buildStringNoNullToFloat_(value));
    }

    /**
     * 文字转浮点数；空值或不是数字时为 0
     */
    public static float buildStringNoNullToFloat_(String value) {
        if (TextUtils.isEmpty(value)) return 0f;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 百分比文字：空值（包括 "null"）为 "0%"，已带 % 的不再追加
     */
    public static String buildStringNoNullOfPCT(String value) {
        // The literal text "null" counts as empty too.
        if (TextUtils.isEmpty(value) || "null".equals(value)) return "0%";
        return value.endsWith("%") ? value : value + "%";
    }

    /**
     * 有内容时显示文字，没有内容时隐藏该控件
     */
    public static void buildStringNoNullAndIsView(TextView textView, String value) {
        if (textView == null) return;
        if (TextUtils.isEmpty(value)) {
            textView.setText("");
            // GONE also frees the space the view took in its layout.
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 时间段文字："开始 ~ 结束"
     */
    public static String buildArrZongJi(String start, String end) {
        return buildStringNoNull(start) + " ~ " + buildStringNoNull(end);
    }

    /**
     * 以逗号连接各项；null 或空集合为 ""
     */
    public static String buildListTypeToString(List<?> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (Object item : list) {
            if (builder.length() > 0) builder.append(",");
            // StringBuilder appends a null item as "null"; the comma goes only between items.
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * 筛选条件参数：选中且 id 不为空的项，以逗号连接其 id；"全部"（id 为空）不计入。null 为 ""
     */
    public static String buildParamsByLine(List<EquipStatusBean> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (EquipStatusBean bean : list) {
            // Unchecked items are left out, and so are checked ones with an empty id, such as the
            // all option.
            if (bean == null || !bean.isChecked() || TextUtils.isEmpty(bean.getId())) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(bean.getId());
        }
        return builder.toString();
    }

    /**
     * 按分隔符拆分；空值返回空数组
     */
    public static String[] stringSplitByTag(String value, String tag) {
        if (TextUtils.isEmpty(value)) return new String[0];
        // Pattern.quote makes "." or "|" match literally; split drops trailing empty parts, so
        // "a,,b," gives ["a", "", "b"].
        return value.split(Pattern.quote(tag));
    }

    /**
     * 分隔符之前的部分；没有分隔符时为整段文字
     */
    public static String StringSplitBefore(String value, String tag) {
        if (TextUtils.isEmpty(value)) return "";
        int index = value.indexOf(tag);
        // Only the first separator counts: "a-b-c" with "-" gives "a".
        return index < 0 ? value : value.substring(0, index);
    }

    /**
     * 从分隔符起的部分（含分隔符），如 "温度（℃）" 得到 "（℃）"；没有分隔符时为 ""
     */
    public static String StringSplitAfter(String value, String tag) {
        if (TextUtils.isEmpty(value)) return "";
        int index = value.indexOf(tag);
        return index < 0 ? "" : value.substring(index);
    }

    /**
     * 数字最多保留两位小数（四舍五入，不补零）；不是数字时原样返回，null 为 ""
     */
    public static String getDecimalsStr(String value) {
        // Passing isNumeric guarantees that the BigDecimal parse below succeeds; the value is
        // trimmed the same way isNumeric tested it.
        if (!isNumeric(value)) return buildStringNoNull(value);
        // For example, " 3.14159 " gives 3.14 and "2.50" gives 2.5.
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 是否为数字（可带负号和小数）
     */
    public static boolean isNumeric(String value) {
        return value != null && NUMBER.matcher(value.trim()).matches();
    }

    public static boolean strIsNumber(String value) {
        return isNumeric(value);
    }

    public static boolean isEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    /**
     * 8-16 位，只含字母和数字，且两者都有
     */
    public static boolean isNumZImu816(String value) {
        // Unlike the other checks, the value is not trimmed, so a leading or trailing space makes
        // it fail.
        return value != null && NUM_LETTER_8_16.matcher(value).matches();
    }

    /**
     * 身份证号格式：15 位数字，或 17 位数字加一位数字/X
     */
    public static boolean contantsIsIDNumber(String value) {
        return value != null && ID_NUMBER.matcher(value.trim()).matches();
    }

    /**
     * 空值显示为 "N/A"
     */
    public static String formatNAStr(String value) {
        return TextUtils.isEmpty(value) ? "N/A" : value;
    }

    /**
     * 包装成适配手机屏幕的网页：图片不超过屏幕宽度
     */
    public static String formatWebContentString(String content) {
        // The viewport makes the page as wide as the device and fixes the zoom; images shrink to
        // fit and keep their aspect ratio.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + buildStringNoNull(content) + "</body></html>";
    }

    /**
     * 新闻正文网页：同上，并让长文字换行、加大行距
     */
    public static String formatWebContentString1(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}"
                + "body{word-wrap:break-word;word-break:break-all;line-height:1.6;}</style>"
                + "</head><body>" + buildStringNoNull(content) + "</body></html>";
    }

    /**
     * 首行缩进两个字
     */
    public static String contentRetract2(String content) {
        // Each of the two U+3000 ideographic spaces is one Chinese character wide.
        return "\u3000\u3000" + buildStringNoNull(content);
    }
}
