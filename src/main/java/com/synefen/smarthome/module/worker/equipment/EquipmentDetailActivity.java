/*
 * Shows one device's details and lets the user submit a text report with up to nine attached
 * images. initializeData passes the two intent extras to the presenter, asks it to run its query,
 * and then builds the image grid. showList, showDeviceDetail, showUploadCompletePage and
 * showSecond have no caller in this class; they render state that the presenter holds. The image
 * list comes from the presenter and is shown by imageAdapter, where an empty string stands for the
 * "+" tile that opens image selection. showContent and the delete listener both keep that tile as
 * the last entry, and both cap the list at nine entries.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.responcebean.EquipmentDetailFBean;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.util.List;

public class EquipmentDetailActivity extends BaseActivity<EquipmentDetailPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.iv_device_img)
    ImageView ivDeviceImg;
    @BindView(R.id.txt_device_name)
    TextView txtDeviceName;
    @BindView(R.id.txt_device_type)
    TextView txtDeviceType;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.linear_status)
    FrameLayout linearStatus;
    @BindView(R.id.img_status_online)
    ImageView imgStatusOnline;
    @BindView(R.id.txt_status_online)
    TextView txtStatusOnline;
    @BindView(R.id.txt_device_location)
    TextView txtDeviceLocation;
    @BindView(R.id.linear_status_online)
    FrameLayout linearStatusOnline;
    @BindView(R.id.recy_attr_List)
    RecyclerView recyAttrList;
    @BindView(R.id.recy_company_List)
    RecyclerView recyCompanyList;
    @BindView(R.id.txt_equip_upload)
    TextView txtEquipUpload;
    @BindView(R.id.iv_company_icon)
    ImageView ivCompanyIcon;
    @BindView(R.id.iv_attr_icon)
    ImageView ivAttrIcon;
    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.linear_area_icon)
    LinearLayout linearAreaIcon;
    @BindView(R.id.linear_attr_icon)
    LinearLayout linearAttrIcon;
    @BindView(R.id.linear_company_icon)
    LinearLayout linearCompanyIcon;
    @BindView(R.id.linear_equip_attrdetail)
    LinearLayout linearEquipAttrdetail;
    @BindView(R.id.edt_edt_content)
    EditText edtEdtContent;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.but_submit1)
    Button butSubmit1;
    @BindView(R.id.linear_scan_success_area)
    LinearLayout linearScanSuccessArea;
    @BindView(R.id.txt_success_typemsg)
    TextView txtSuccessTypemsg;
    @BindView(R.id.txt_submit_success)
    TextView txtSubmitSuccess;

    @BindView(R.id.frame_report_success)
    FrameLayout frameReportSuccess;
    @BindView(R.id.iv_device_worker)
    ImageView ivDeviceWorker;
    @BindView(R.id.txt_device_worker)
    TextView txtDeviceWorker;
    @BindView(R.id.txt_device_name1)
    TextView txtDeviceName1;
    @BindView(R.id.img_status1)
    ImageView imgStatus1;
    @BindView(R.id.txt_status1)
    TextView txtStatus1;

    private EquipmentDetailAdapter detailAttrAdapter;
    private EquipmentDetailAdapter detailCompanyAdapter;
    private ImageRangeAdapter imageAdapter;


    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_equipment_detail;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setTitle(context.getString(R.string.str_device_info));
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> finish());

        // getStringExtra returns null when an extra is missing, so the presenter can receive null
        // for either value.
        String equipUUID = getIntent().getStringExtra("equipDetailType");//设备唯一ID
        String deviceType = getIntent().getStringExtra("equipDetailTypeIn");//设备唯一type
        presenter.setDeviceID(equipUUID);
        presenter.setDeviceType(deviceType);
        // The query has to be started after both setters, because it can only use the id and type
        // it has already been given.
        presenter.queryEquipAndOrderType();

        initSelectImage();
    }

    /**
     * Builds a new adapter on every call and fills it from the presenter's attribute list, so that
     * list must be populated before this runs.
     */
    protected void showList() {
        detailAttrAdapter = new EquipmentDetailAdapter(context, R.layout.util_user_info_item);
        recyAttrList.setLayoutManager(new LinearLayoutManager(context));
        recyAttrList.setAdapter(detailAttrAdapter);
        detailAttrAdapter.setDataList(presenter.getListAttrs());
    }

    public void showDeviceDetail() {
        // The presenter must already hold a detail bean, because its fields are read here with no
        // null check on the bean itself.
        EquipmentDetailFBean.DataBean detailBean = presenter.getEquipDetail();

        // A null name is shown as an empty string, so no stale or "null" text appears.
        txtDeviceName1.setText(detailBean.getBName()==null?"":detailBean.getBName());
        txtDeviceLocation.setText(detailBean.getName()!=null?detailBean.getName():"");
        // Only a status of exactly 0 counts as normal; any other value shows the alarm text and
        // the error icon.
        if (detailBean.getStatus()==0){
            txtStatus1.setText(getString(R.string.str_normal));
            imgStatus1.setImageResource(R.mipmap.icon_status_open);
        }else{
            txtStatus1.setText("报警中");
            imgStatus1.setImageResource(R.mipmap.icon_online_error);
        }

    }

    /**
     * txt_equip_upload is routed here but matches no case in the switch, so a click on it changes
     * nothing.
     */
    @OnClick({R.id.txt_equip_upload, R.id.linear_area_icon, R.id.linear_attr_icon, R.id.linear_company_icon, R.id.but_submit1})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.linear_area_icon:
                // INVISIBLE also counts as not visible, so a section in that state becomes
                // VISIBLE; a visible one becomes GONE and gives up its space.
                txtDeviceLocation.setVisibility(txtDeviceLocation.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                // The arrow flips between 0 and 180 degrees; any other angle is reset to 0.
                ivAreaIcon.setRotation(ivAreaIcon.getRotation() == 0.0f ? 180 : 0);
                break;
            case R.id.linear_attr_icon:
                recyAttrList.setVisibility(recyAttrList.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                ivAttrIcon.setRotation(ivAttrIcon.getRotation() == 0.0f ? 180 : 0);
                break;
            case R.id.linear_company_icon:
                recyCompanyList.setVisibility(recyCompanyList.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                ivCompanyIcon.setRotation(ivCompanyIcon.getRotation() == 0.0f ? 180 : 0);
                break;
            // The text is checked before the detail, so an empty report shows the prompt toast
            // even if the detail failed to load.
            case R.id.but_submit1:
                String edtContent = edtEdtContent.getText().toString();
                if (TextUtils.isEmpty(edtContent)) {
                    ToastUtil.showShort(R.string.str_opear_detail);
                    return;
                }
                if (presenter.getEquipDetail() == null) {
                    ToastUtil.showShort(R.string.str_detail_fail);
                    return;
                }

                //提交用户上传的类型,给后台
                presenter.createNewWorker(edtContent);
                break;
        }
    }

    //初始化选择图片
    private void initSelectImage() {
        // Must run before getImageList is read below, so that the adapter is given the prepared
        // list.
        presenter.initimageList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        imageAdapter = new ImageRangeAdapter(context, R.layout.item_image);

        recySelectImgList.setLayoutManager(gridLayoutManager);
        recySelectImgList.setAdapter(imageAdapter);
        imageAdapter.setDataList(presenter.getImageList());

        //点击图片选择
        imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String t, int position) {
                imageAdapter.setNoDetele();//进去点击的时候, 顶部非删除状态
                //如果为空, 代表是点击"+"号进来,否则是点击第n张进来, 查看大图
                if (TextUtils.isEmpty(t)) {//点击加号进来,应该选择图片
                    presenter.showAlbanWindow(recySelectImgList, t, position);//显示相册窗口,可以进行查看图片动作
                } else {//否则查看大图
                    presenter.showPreviewImage(recySelectImgList, position);
                }
            }
        });
        //长按,点击图片,弹出删除
        imageAdapter.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String t, int position) {
                // A long press only toggles delete mode when it lands on a real image; on the "+"
                // tile it only logs.
                if (!TextUtils.isEmpty(t)) {
                    LogTag.d("长按效果:" + t + "-->" + position);
                    imageAdapter.stoggleDeleteStatus();//切换状态
                } else {
                    LogTag.d("加号没效果:" + t + "-->" + position);
                }
            }
        });
        imageAdapter.setDeleteListener((t, position) -> {
            //1,删除数据源指定位置
            //2,判断数据源,是否达到9个,是,最后一个条目移除,  不是,判读最后一个是否有数据,有,添加一个新的数据
            List<String> dataSourceList = imageAdapter.getDataList();
            // Worked example: nine images and no "+" tile; deleting one leaves eight, the last
            // entry is an image, so "" is appended and the size is back to nine. With five images
            // plus "", deleting one leaves four images plus "" and nothing is added.
            dataSourceList.remove(position);
            // Nine is the cap on grid entries, the "+" tile included once there is room for it.
            if (dataSourceList.size() > 9) {
                dataSourceList.remove(dataSourceList.size() - 1);
            } else {
                if (!TextUtils.isEmpty(dataSourceList.get(dataSourceList.size() - 1))) {
                    dataSourceList.add("");
                }
            }
            imageAdapter.notifyDataSetChanged();
            // This logs the size of the presenter's list, which may not be the list just edited
            // through the adapter.
            LogTag.d("剩余:" + presenter.getImageList().size());
        });
    }


    /**
     * 选择图片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    showContent(data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //填充图片列表
    private void showContent(Intent data) {
        // New paths are inserted at the front, so the existing "" tile stays last. Example: eight
        // images plus "" (nine entries) plus one new image gives ten, so the last entry, the "",
        // is removed and nine images remain. With two images plus "", adding three gives six
        // entries ending in "", so nothing else changes.
        List<String> imageUrlList = ImageSelector.getImagePaths(data);
        //因为接口返回了一个新的数组集合, 所以需要自己添加进去
        presenter.getImageList().addAll(0, imageUrlList);
        List<String> dataSourceList = presenter.getImageList();
        if (dataSourceList.size() > 9) {
            // Only one entry is removed here, whatever the number of paths just added.
            dataSourceList.remove(dataSourceList.size() - 1);
        } else {
            if (!TextUtils.isEmpty(dataSourceList.get(dataSourceList.size() - 1))) {
                dataSourceList.add("");
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    //显示操作完成界面
    public void showUploadCompletePage() {
        // Shows the success frame in place of the scan area, then has the presenter start its
        // countdown.
        frameReportSuccess.setVisibility(View.VISIBLE);
        linearScanSuccessArea.setVisibility(View.GONE);
        presenter.start3LastTime();//开始调解返回首页
    }

    public void showSecond(int second) {
        // The seconds value is passed to the format resource as a string argument.
        String strtext = String.format(getString(R.string.str_submit_back_home), second + "");

        txtSubmitSuccess.setText(strtext);
    }
}
