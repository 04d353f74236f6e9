/*
 * Fills the views of one work-order row from a bean, changing the given views in place.
 * layoutWorker first starts an icon load whose placeholder depends on type and classType. For some
 * type and orderSource pairs it starts a second load into the same ImageView. It then picks title,
 * subtitle, address and divider visibility by orderSource, and finally sets the time, type label
 * and optional status line. layoutSubmitWorker hides most of the same views and shows only the
 * submitted title, content, creation time and optional status.
 */
package com.synefen.smarthome.utils.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.SubmittedWorkerDetailBean;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class AppWorkerElementLayout {

    /**
     * 布局工单数据
     */
    public static void layoutWorker(WorkerListBean.DataBean.ListBean mListBean,
                                    ImageView iv_icon, boolean showFlag,
                                    ImageView iv_pic_netrepairlevel,
                                    TextView tv_netrepairtype_status,
                                    TextView tv_workername,
                                    ImageView iv_address,
                                    TextView tv_workeraddress,
                                    TextView tv_waringtype,
                                    TextView tv_workertime,
                                    TextView tv_work_type,
                                    TextView tv_workcheck,
                                    boolean showStatus,
                                    TextView tv_work_status, View view_lines
    ) {
        //加载图标
        if (mListBean.getType() == 8) {
            // Type 8 uses the repair placeholder, type 6 uses the area icon for classType 0 and
            // icon_nodevice1 otherwise, and every other type uses icon_nodevice1.
            GlideApp.with(iv_icon)
                    .load(mListBean.getImageUrl())
                    .placeholder(R.mipmap.icon_repair_default)
                    .into(iv_icon);
        } else if (mListBean.getType() == 6) {
            if (mListBean.getClassType() == 0) {
                GlideApp.with(iv_icon)
                        .load(mListBean.getImageUrl())
                        .placeholder(R.mipmap.icon_area_default)
                        .into(iv_icon);
            } else {
                GlideApp.with(iv_icon)
                        .load(mListBean.getImageUrl())
                        .placeholder(R.mipmap.icon_nodevice1)
                        .into(iv_icon);
            }
        } else {
            GlideApp.with(iv_icon)
                    .load(mListBean.getImageUrl())
                    .placeholder(R.mipmap.icon_nodevice1)
                    .into(iv_icon);
        }

        //加载 classType
        int classType = mListBean.getClassType();
        // The badge text depends only on orderSource and is applied further down after the icon
        // loads.
        String workerTypeName = WorkerConstant.WorkerSource06Contanst.getWorkerTypeNameByType(mListBean.getOrderSource());
        // Type 2 with orderSource 4 or 3 issues a second request into iv_icon, which replaces the
        // one started above. Its error and fallback drawables make a failed load or a null URL
        // show the same icon.
        if (mListBean.getType() == 2) {
            if (mListBean.getOrderSource() == 4) {
                GlideApp.with(iv_icon)
                        .load(mListBean.getImageUrl())
                        .placeholder(R.mipmap.icon_repair)
                        .error(R.mipmap.icon_repair)
                        .fallback(R.mipmap.icon_repair)
                        .into(iv_icon);

            }
            if (mListBean.getOrderSource() == 3) {
                GlideApp.with(iv_icon)
                        .load(mListBean.getImageUrl())
                        .placeholder(R.mipmap.icon_submit)
                        .error(R.mipmap.icon_submit)
                        .fallback(R.mipmap.icon_submit)
                        .into(iv_icon);
            }

        }
        //加载安防图标
        if (mListBean.getType() == 1 && mListBean.getOrderSource() == 7) {
            // Security alarms, type 1 with orderSource 7, also start a second icon request, here
            // with icon_nodevice for placeholder, error and null URL.
            GlideApp.with(iv_icon)
                    .load(mListBean.getImageUrl())
                    .placeholder(R.mipmap.icon_nodevice)
                    .error(R.mipmap.icon_nodevice)
                    .fallback(R.mipmap.icon_nodevice)
                    .into(iv_icon);
        }

        tv_netrepairtype_status.setText(workerTypeName);
        int type_bg = WorkerConstant.WorkerSource06Contanst.getWorkerBgByType(mListBean.getOrderSource());
        // A lookup result of 0 means no badge drawable, so the view keeps whatever background it
        // already has.
        if (type_bg != 0)
            tv_netrepairtype_status.setBackground(tv_netrepairtype_status.getResources().getDrawable(type_bg));
        //报警类型
        if (mListBean.getOrderSource() == 1) {

            if (classType == 1) {
                iv_address.setVisibility(TextUtils.isEmpty(mListBean.getDeviceAddress()) ? View.INVISIBLE : View.VISIBLE);
                view_lines.setVisibility(TextUtils.isEmpty(mListBean.getDeviceAddress()) ? View.INVISIBLE : View.VISIBLE);
                tv_workeraddress.setVisibility(View.VISIBLE);
                tv_workeraddress.setText(StringUtil.buildStringNoNull(mListBean.getDeviceAddress()));
                tv_workername.setText(StringUtil.buildStringNoNull(mListBean.getWarning()) + "(" + mListBean.getId() + ")");
                tv_waringtype.setText(StringUtil.buildStringNoNull(mListBean.getDeviceName()));
            } else {
                iv_address.setVisibility(TextUtils.isEmpty(mListBean.getDeviceName()) ? View.INVISIBLE : View.VISIBLE);
                view_lines.setVisibility(TextUtils.isEmpty(mListBean.getDeviceName()) ? View.INVISIBLE : View.VISIBLE);
                tv_workeraddress.setVisibility(View.INVISIBLE);
                iv_address.setVisibility(View.INVISIBLE);
                tv_workername.setText(StringUtil.buildStringNoNull(mListBean.getWarning()) + "(" + mListBean.getId() + ")");
                tv_waringtype.setText(StringUtil.buildStringNoNull(mListBean.getDeviceName()));
            }
        } else if (mListBean.getOrderSource() == 7) {
            //安防报警
            LogTag.d("进入安防报警适配adapter" + mListBean.getDeviceName());
            // Here the divider depends on the device name, while the pin icon depends on the
            // address.
            view_lines.setVisibility(TextUtils.isEmpty(mListBean.getDeviceName()) ? View.INVISIBLE : View.VISIBLE);
            iv_address.setVisibility(TextUtils.isEmpty(mListBean.getDeviceAddress()) ? View.INVISIBLE : View.VISIBLE);
            tv_workeraddress.setVisibility(View.VISIBLE);
            tv_workeraddress.setText(StringUtil.buildStringNoNull(mListBean.getDeviceAddress()));
            tv_workername.setText(StringUtil.buildStringNoNull(mListBean.getWarning()) + "(" + mListBean.getId() + ")");
            tv_waringtype.setText(StringUtil.buildStringNoNull(mListBean.getDeviceName()));
            // The type view stays hidden for this source. The visibility set below keeps it GONE.
            tv_work_type.setVisibility(View.GONE);

        } else {

            // All other sources swap the texts: the device name plus id becomes the title, and the
            // warning becomes the second line.
            iv_address.setVisibility(TextUtils.isEmpty(mListBean.getDeviceAddress()) ? View.INVISIBLE : View.VISIBLE);
            view_lines.setVisibility(TextUtils.isEmpty(mListBean.getDeviceAddress()) ? View.INVISIBLE : View.VISIBLE);
            tv_workeraddress.setVisibility(View.VISIBLE);
            tv_workeraddress.setText(StringUtil.buildStringNoNull(mListBean.getDeviceAddress()));
            tv_workername.setText(StringUtil.buildStringNoNull(mListBean.getDeviceName()) + "(" + mListBean.getId() + ")");
            tv_waringtype.setText(StringUtil.buildStringNoNull(mListBean.getWarning()));
        }
        // The time view shows a value derived by DateUtil.getDiffTime from createTime read with
        // the pattern yyyy-MM-dd HH:mm:ss, while tv_workcheck below shows createTime as is.
        tv_workertime.setText(StringUtil.buildStringNoNull(DateUtil.getDiffTime(mListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        tv_work_type.setText(mListBean.getTypeName());
        // A null name or orderSource 7 hides the type, and an empty name leaves an empty visible view.
        tv_work_type.setVisibility(mListBean.getTypeName() == null || mListBean.getOrderSource() == 7 ? View.GONE : View.VISIBLE);
        tv_workcheck.setText(StringUtil.buildStringNoNull(mListBean.getCreateTime()));
        // tv_work_status may be null, for rows without a status view. The log line still runs in
        // that case.
        if (showStatus) {
            if (tv_work_status != null) {

                tv_work_status.setVisibility(View.VISIBLE);
                // The text is the str_status label, a colon, and the maintenanceState name; the
                // colour comes from the same state.
                tv_work_status.setText(StringUtil.getStringByResource(R.string.str_status) + ":" + WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(mListBean.getMaintenanceState()));
                tv_work_status.setTextColor(WorkerConstant.WorkerStatus06Contanst.getWorkerResultColorByType(mListBean.getMaintenanceState()));
            }
            LogTag.d("状态：" + mListBean.getMaintenanceState() + "对应结果:" + WorkerConstant.WorkerStatus06Contanst.getWorkerTypeNameByType(mListBean.getMaintenanceState()));

        } else if (tv_work_status != null) {
            tv_work_status.setVisibility(View.GONE);

        }
    }

    /**
     * Wraps the URL so Glide sends the current login JWT in a "jwttoken" header. The token is read
     * when this method runs.
     */
    private static GlideUrl setGlideUrl(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("jwttoken", LoginBean.EmployeeBean.getJwtToken())
                .build());
    }

    /**
     * 加载提交工单数据
     */
    public static void layoutSubmitWorker(SubmittedWorkerDetailBean.DataBean workerDetailBean,
                                          ImageView iv_icon, boolean showFlag,
                                          ImageView iv_pic_netrepairlevel,
                                          TextView tv_netrepairtype_status,
                                          TextView tv_workername,
                                          ImageView iv_address,
                                          TextView tv_workeraddress,
                                          TextView tv_waringtype,
                                          TextView tv_workertime,
                                          TextView tv_work_type,
                                          TextView tv_workcheck,
                                          boolean showStatus,
                                          TextView tv_work_status
    ) {
        // These views are hidden, but tv_workeraddress is left as it was, so it keeps its earlier
        // content and visibility.
        iv_icon.setVisibility(View.GONE);
        iv_address.setVisibility(View.GONE);
        tv_netrepairtype_status.setVisibility(View.GONE);
        tv_workertime.setVisibility(View.GONE);
        tv_work_type.setVisibility(View.GONE);
        // Empty content gives an empty line; otherwise the str_detail_format resource text is
        // prepended directly to the content.
        tv_waringtype.setText(TextUtils.isEmpty(workerDetailBean.getReport_content()) ? "" : StringUtil.getStringByResource(R.string.str_detail_format) + workerDetailBean.getReport_content());
        tv_workername.setText(TextUtils.isEmpty(workerDetailBean.getReport_title()) ? "" : workerDetailBean.getReport_title());
        tv_workcheck.setText(TextUtils.isEmpty(workerDetailBean.getCreate_time()) ? "" : workerDetailBean.getCreate_time());
        if (showStatus) {
            if (tv_work_status != null) {

                tv_work_status.setVisibility(View.VISIBLE);

                // Submitted orders use current_status with WorkerConstant's submit-specific name
                // and colour lookups, not the maintenance-state ones.
                tv_work_status.setText(StringUtil.getStringByResource(R.string.str_status) + ":" + WorkerConstant.getSubmitWorkerResultNameByType(workerDetailBean.getCurrent_status()));
                tv_work_status.setTextColor(WorkerConstant.getSubmitWorkerStatus(workerDetailBean.getCurrent_status()));

            }
        } else if (tv_work_status != null)
            tv_work_status.setVisibility(View.GONE);


    }
}
