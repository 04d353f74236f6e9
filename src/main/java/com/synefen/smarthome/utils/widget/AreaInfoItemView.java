package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 区域信息条目：标题 + 内容
 * <p>
 * The same title/value row as PersonInfoItemView, with its layout and its attributes (title,
 * content, arrow and line visibility); only the setter name differs.
 */
public class AreaInfoItemView extends PersonInfoItemView {

    public AreaInfoItemView(Context context) {
        super(context);
    }

    public AreaInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AreaInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置内容；null 显示为空
     *
     * @param msg
     */
    public void setTxtInfoContent(String msg) {
        setTxtEdtContent(msg);
    }
}
