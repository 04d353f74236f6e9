/*
 * Fills the popup that a chart draws at a highlighted point with the point's time label and a list
 * of named values. Labels come from mXValues indexed by x position. Each label keys a value list
 * in mMp, and mDescList names each value by index.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMarkerView extends MarkerView {
    private ArrayList<Object> mXValues;
    HashMap<String, List<String>> mMp;
    private final TextView tvContent1 = (TextView) findViewById(R.id.tv_content1);
    private final List<String> mDescList;
    private int xV;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public MyMarkerView(Context context, int layoutResource, ArrayList<Object> mXValues, HashMap<String, List<String>> mMp, List<String> mDescList) {
        super(context, layoutResource);
        this.mXValues = mXValues;
        this.mMp = mMp;
        this.mDescList = mDescList;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent1 == null) return;
        //获取横坐标
        float x = highlight.getX();
        // The highlight's x is formatted with no decimals and parsed to an int for the map lookup,
        // while the first line uses the entry's x cast to int.
        xV = Integer.parseInt(Utils.formatNumber(x, 0, false));
        LogTag.d("xixix_____" + String.valueOf(e.getX()) + "xixix_____" + String.valueOf(e.getY()) + "xixix_____" + String.valueOf(highlight.getX()));
        String currentTime = getTime((int) (e.getX())) + "\n";
        String string = "";
        List<String> mDecList = mMp.get(getTime(xV));
        if (mDecList != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mDecList.size(); i++) {
                String value = mDecList.get(i);
                if (null == value) value = StringUtil.getStringByResource(R.string.str_no_data1);
                // Names ["Temp","Hum"] with values ["21", null] give "Temp:21" and a no-data line
                // for Hum. mDescList needs at least as many items as the value list.
                sb.append(mDescList.get(i) + ":" + value + "\n");
            }
            string = sb.toString();
        }
        // Without a map entry or any values, the raw y value follows the time line.
        if (string.isEmpty()) string = String.valueOf(e.getY());
        setText(currentTime + string);
        super.refreshContent(e, highlight);
    }

    /**
     * 获取时间
     *
     * @param index
     * @return
     */
    private String getTime(int index) {
        // Returns an empty string when no label list was given. Otherwise the index must be within
        // range.
        return null != mXValues ? (String) mXValues.get(index) : "";
    }

    private void setText(String str) {
        tvContent1.setText(str);
    }

    @Override
    public MPPointF getOffset() {
        int height = getHeight();
        return new MPPointF(10, 10);//距离点的水平和垂直偏移值
    }
}
