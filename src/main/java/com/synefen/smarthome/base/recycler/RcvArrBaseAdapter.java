/*
 * Lets an array feed the list adapter by wrapping it with Arrays.asList, a fixed-size list backed
 * by that array; null becomes an empty list.
 */
package com.synefen.smarthome.base.recycler;

import android.content.Context;

import java.util.Arrays;

/**
 * 数组数据的列表适配器：与 RcvBaseAdapter 相同，数据为数组.
 */
public abstract class RcvArrBaseAdapter<T> extends RcvBaseAdapter<T> {

    public RcvArrBaseAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setDataList(T[] dataList) {
        setDataList(dataList == null ? null : Arrays.asList(dataList));
    }
}
