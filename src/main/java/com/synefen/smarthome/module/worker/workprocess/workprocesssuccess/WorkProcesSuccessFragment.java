/*
 * Collects the outcome of a work order after its scan succeeded: a selected result tag, a required
 * description, and up to nine photos. getData reads the order from the host intent into
 * WorkProcesSuccessPresenter, has the presenter build one of two tag lists based on the order
 * type, and sets up both recycler views over the presenter's lists. The image list keeps an empty
 * string as an add-photo slot. Photos from the album (request 15100) or the camera (request 1002)
 * are inserted at the front of that list. Submitting hands the description to the presenter, and
 * the chosen tag stays readable through getMaintenanceType.
 */
package com.synefen.smarthome.module.worker.workprocess.workprocesssuccess;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;
import com.synefen.smarthome.module.worker.workprocess.ResultAreaAdapter;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单处理成功界面
 */

public class WorkProcesSuccessFragment extends BaseFragment<WorkProcesSuccessPresenter> {

    @BindView(R.id.worker_proce_title)
    OperationalTitleView workerProceTitle;
    @BindView(R.id.txt_xunjian_type)
    TextView txtXunjianType;
    @BindView(R.id.recy_result_area)
    RecyclerView recyResultArea;
    @BindView(R.id.edt_edt_content)
    EditText edtEdtContent;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.but_submit_worker)
    Button butSubmitWorker;
    @BindView(R.id.linear_scan_success_area)
    LinearLayout linearScanSuccessArea;

    public WorkProcesSuccessFragment() {
        setFragmentTag("WorkProcesSuccessFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_proces_success;
    }

    private ResultAreaAdapter resultListAdapter;
    //选择图片的
    private ImageRangeAdapter imageAdapter;

    /**
     * Without an order, the tag list and the text watcher are skipped, so the submit button keeps
     * whatever state the layout gives it; the image grid is built either way.
     */
    @Override
    public void getData(View view, Bundle savedInstanceState) {
        workerProceTitle.setIvBack(R.drawable.icon_blue_back);
        workerProceTitle.setTitle(getString(R.string.str_worker_opera));
        workerProceTitle.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        presenter.workerBean = activityIntent.getParcelableExtra("WorkerDataBean");
        if (presenter.workerBean != null) {
            // The order type picks which list the presenter builds; showFlexFlagRecycle must run
            // after this so that getResultList returns that list.
            if (WorkerConstant.WorkerSource06Contanst.isDianxunjian(presenter.workerBean.getType())) {
                presenter.createDianxunjianRealustList();
            } else {
                presenter.createWeixiuRealustList();
            }
            showFlexFlagRecycle();
            edtEdtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty description leaves the button disabled on the blue4 background; any
                    // text enables it on blue3.
                    if (s == null || TextUtils.isEmpty(s.toString())) {
                        butSubmitWorker.setBackgroundResource(R.drawable.shape_solid_blue4_corsor20);
                        butSubmitWorker.setEnabled(false);
                    } else {
                        butSubmitWorker.setBackgroundResource(R.drawable.shape_solid_blue3_corsor20);
                        butSubmitWorker.setEnabled(true);
                    }
                }
            });
        } else {
            LogTag.d("工单获取失败presenter.workerBean == null");
        }
        initSelectImage();
    }

    @OnClick(R.id.but_submit_worker)
    public void onViewClicked() {
        String strContent = edtEdtContent.getText().toString();
        // Checked again here because the button state is managed only when an order was loaded.
        if (TextUtils.isEmpty(strContent)){
            ToastUtil.showShort(R.string.str_opear_detail);
            return;
        }
        // Only the text is passed; the tag choice is available through getMaintenanceType and the
        // photos sit in the presenter's image list.
        presenter.uploadImageList(strContent);
    }

    //----标签列表的操作---------------start---------------------------------------------------------------------
    private void showFlexFlagRecycle() {
        List<EquipmentAttrBean> initData = presenter.getResultList();
        // Tags flow in rows that wrap, and vertical scrolling is switched off so the tag area does
        // not scroll on its own inside the page.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyResultArea.setLayoutManager(layoutManager);
        resultListAdapter = new ResultAreaAdapter(context, R.layout.util_opera_view);
        recyResultArea.setAdapter(resultListAdapter);
        resultListAdapter.setDataList(initData);
        // The first tag starts out checked, so getMaintenanceType returns a real id even if the
        // worker never taps a tag.
        resultListAdapter.setCheckPoi(0);
        resultListAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<EquipmentAttrBean>() {
            @Override
            public void onItem(EquipmentAttrBean array, int position) {
                // Single choice: each tap moves the checked position and redraws every item, so
                // the old highlight is cleared.
                resultListAdapter.setCheckPoi(position);
                resultListAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initSelectImage() {
        presenter.initimageList();
        GridLayoutManager imageManager = new GridLayoutManager(context, 3);
        imageAdapter = new ImageRangeAdapter(context, R.layout.item_image);
        recySelectImgList.setLayoutManager(imageManager);
        recySelectImgList.setAdapter(imageAdapter);
        imageAdapter.setDataList(presenter.getImageList());

        imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String array, int position) {
                //添加选取图片按钮，以及全屏查看图片
                imageAdapter.setNoDetele();
                // An empty entry is the add slot and opens the album chooser; any other entry is a
                // photo path and opens the preview. setNoDetele above runs first on every tap.
                if (TextUtils.isEmpty(array)) {
                    presenter.showAlbanWindow(recySelectImgList, array, position);
                } else {
                    presenter.showPreviewImage(recySelectImgList, position, false);
                }
            }
        });

        // Long-pressing a photo toggles delete mode for the grid; long-pressing the add slot only
        // logs.
        imageAdapter.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String array, int position) {
                //如果是加号，不处理
                if (!TextUtils.isEmpty(array)) {
                    LogTag.d("长按效果:" + array + "-->" + position);
                    imageAdapter.stoggleDeleteStatus();
                } else {
                    LogTag.d("加号没效果:" + array + "-->" + position);
                }
            }
        });

        // Deleting keeps the add-slot rule. For example, 9 photos with no slot drop to 8 entries;
        // that is under the limit and the list ends in a path, so an empty slot is appended. If
        // the list already ends in the slot, nothing is added.
        imageAdapter.setDeleteListener((bean, position) -> {
            List<String> images = imageAdapter.getDataList();
            images.remove(position);
            if (images.size() > 9){//如果大于允许的最大数量
                images.remove(images.size() - 1);
            }else{
                if (!TextUtils.isEmpty(images.get(images.size() - 1))) {
                    images.add("");
                }
            }
            imageAdapter.notifyDataSetChanged();
            LogTag.d("剩余:" + presenter.getImageList().size());
        });

    }
    //----标签列表的操作----------------end-------------------------图片多选态择------------start----------------------

    private final int SELECT_PIC = 1001;
    private final int SELECT_CAMERA = 1002;
    /**
     * Set by openCamera and read again in showContent, because the captured photo is located by
     * this name and not through the returned intent.
     */
    private String IMAGE_FILE_NAME;

    //---------------图片的选择----------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album results need RESULT_OK and code 15100, and camera results need RESULT_OK and
        // SELECT_CAMERA; a cancelled pick changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 15100) {
                showContent(data, 1);
                LogTag.d("onActivityResult1 :" + requestCode + "-----" + resultCode);
            }
        }
        if (SELECT_CAMERA == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showContent(data, 2);
                LogTag.d("onActivityResult2 :" + requestCode + "-----" + resultCode);
            }
        }
    }

    public void openCamera() {
        // The millisecond timestamp gives each capture its own file name, and any leftover file
        // with that name is deleted first.
        IMAGE_FILE_NAME = System.currentTimeMillis() + "pratait.png";
        Intent i = new Intent();
        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        File tempFile = new File(FileUtils.getFilePath("img"), IMAGE_FILE_NAME);
        if (tempFile.exists()) {
            tempFile.delete();
        }
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        if (Build.VERSION.SDK_INT < 24) {
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        } else {
            // The authority is the package name plus ".FileProvider" and must match the provider
            // declared in the manifest.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", tempFile);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(i, SELECT_CAMERA);
    }

    /**
     * Returns the id of the checked tag, or 0 when the tag list was never built (no order) or the
     * checked position is negative.
     */
    public int getMaintenanceType() {
        int type = 0;
        if (resultListAdapter != null && resultListAdapter.getDataList() != null) {
            if (resultListAdapter.getCheckPoi() >= 0) {
                type = resultListAdapter.getDataList().get(resultListAdapter.getCheckPoi()).getId();
            }
        }
        return type;
    }

    //处理图片选择后结果--------------------
    private void showContent(Intent data, int typePoi) {
        List<String> imgUrlPath = new ArrayList<>();
        if (typePoi == 1) {
            // Album results carry their paths in the intent. A camera result is rebuilt from the
            // stored file name, so its data intent is not used.
            imgUrlPath = ImageSelector.getImagePaths(data);
        } else {
            imgUrlPath.add(FileUtils.getFilePath("img") + IMAGE_FILE_NAME);
        }
        LogTag.d("showContent :" + imgUrlPath.get(0));
        // New photos go before the existing ones, so an add slot that is present stays at the end.
        presenter.getImageList().addAll(0, imgUrlPath);

        //把列表长度确定，主要是添加、删除功能
        List<String> res = presenter.getImageList();
        // Example: 8 photos plus the slot make 9 entries; one new photo makes 10, which is over
        // the limit, so the last entry (the slot) is removed, leaving 9 photos and no add slot.
        // With 3 photos plus the slot, one more photo gives 5 entries ending in the slot, and
        // nothing else changes.
        if (res.size() > 9) {//如果大于允许的最大数量
            res.remove(res.size() - 1);
        } else {
            if (!TextUtils.isEmpty(res.get(res.size() - 1))) {
                res.add("");
            }

        }
        imageAdapter.notifyDataSetChanged();
    }

}
