/*
 * Shows one area's details. It reads the area ID from the launching intent and hands it to the
 * presenter, which fetches the detail in the background. When the data arrives, the presenter
 * calls back `showDetail`, which fills the info rows and the device list from the data the
 * presenter holds.
 */
package com.synefen.smarthome.module.worker.area;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.bean.responcebean.AreaDetailBean;
import com.synefen.smarthome.utils.widget.AreaInfoItemView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

/**
 * 分区详情
 */
public class AreaDeailActivity extends BaseActivity<AreaDeailPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.area_info_item)
    AreaInfoItemView areaInfoItem;
    @BindView(R.id.area_info_area)
    AreaInfoItemView areaInfoArea;
    @BindView(R.id.area_num_area)
    AreaInfoItemView areaNumArea;
    @BindView(R.id.area_include_equip)
    AreaInfoItemView areaIncludeEquip;
    @BindView(R.id.recy_equip_list_in)
    RecyclerView recyEquipListIn;
    private AreaEquipAdapter areaEquipAdapter;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_area_deail;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // If the intent carries no "areaID" extra this is null, and the presenter then skips the
        // request, so the page shows only its title bar.
        String stringExtra = getIntent().getStringExtra("areaID");
        // Must run before `getAreaEquipDetail`, because the presenter reads the stored ID when it
        // builds the request.
        presenter.setAreaID(stringExtra);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setTitle(getString(R.string.str_area_info_in));
        titleViewInfo.setLeftClickListener(() -> finish());
        // The request is asynchronous: this returns at once, and the rows are filled later when
        // the presenter calls `showDetail`.
        presenter.getAreaEquipDetail();


    }

    /**
     * Called by the presenter only after it has stored a successful response. It reads that stored
     * data back through `getAreaDetail` instead of taking a parameter.
     */
    public void showDetail() {
        String noValue = getString(R.string.str_not_available);
        AreaDetailBean.DataBean areaDetailBean = presenter.getAreaDetail();
        // The stored detail is null when the response carried no data object; every row then keeps
        // its layout default.
        if (areaDetailBean == null) {
            return;
        }
        // Overwrites the app name from the response with the value from `AppInfoBean`'s static
        // accessor, so the application row always reflects that value.
        areaDetailBean.setAppName(AppInfoBean.DataBean.getAppInfoName());
        // 应用
        areaInfoItem.setTxtInfoContent(TextUtils.isEmpty(areaDetailBean.getAppName()) ? noValue : areaDetailBean.getAppName());
        // 所属分区
        areaInfoArea.setTxtInfoContent(TextUtils.isEmpty(areaDetailBean.getAreaAllName()) ? noValue : areaDetailBean.getAreaAllName());
        // 设备数量
        areaNumArea.setTxtInfoContent(areaDetailBean.getDeviceCount() + getString(R.string.str_tai));


        // 设备列表
        areaEquipAdapter = new AreaEquipAdapter(context, R.layout.item_area_in_equip);
        // Device count is shown above as the number followed by the `str_tai` suffix (for example
        // 3 becomes "3" plus that suffix). The list below scrolls vertically with a default
        // `LinearLayoutManager`.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyEquipListIn.setLayoutManager(manager);
        recyEquipListIn.setAdapter(areaEquipAdapter);
        // The device list is handed to the adapter as returned, one row per entry.
        List<AreaDetailBean.DataBean.DeviceListBean> deviceListBeanList = areaDetailBean.getDeviceList();
        areaEquipAdapter.setDataList(deviceListBeanList);

    }


}
