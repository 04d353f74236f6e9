/*
 * Runs the screen where a worker finishes a work order. It reads the order id, problem type,
 * worker bean and normal/abnormal item lists from the host activity's intent into the presenter,
 * then shows or hides sections according to the page type. The worker writes a description,
 * attaches photos from the album or camera, and submits; photos sit in the presenter's image list,
 * which is handed to a three-column grid whose empty entry acts as the add slot. In
 * fault-diagnosis mode a reason list decides whether the typed text is required and supplies the
 * reason name sent with the upload.
 */
package com.synefen.smarthome.newmodule.workprocesssuccess;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;
import com.synefen.smarthome.module.worker.workprocess.ResultAreaAdapter;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkProcesSuccessFragment extends BaseFragment<WorkProcesSuccessPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_proces_success;
    }

    public WorkProcesSuccessFragment() {
        setFragmentTag("WorkProcesSuccessFragment");
    }

    @BindView(R.id.worker_proce_title)
    OperationalTitleView workerProceTitle;
    @BindView(R.id.txt_xunjian_type)
    TextView txtXunjianType;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.edt_edt_content)
    EditText edtEdtContent;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.but_submit_worker)
    Button butSubmitWorker;
    @BindView(R.id.linear_scan_success_area)
    LinearLayout linearScanSuccessArea;
    @BindView(R.id.ll_point_inspection)
    LinearLayout llPointInspection;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    /**
     * Grid adapter for the photo list; tapping an empty entry opens the picker window and tapping
     * a filled one previews it.
     */
    private ImageRangeAdapter imageAdapter2;


    /**
     * Created only in fault-diagnosis mode and stays null otherwise, which is why
     * getMaintenanceType checks it before use.
     */
    private ResultAreaAdapter resultListAdapter;
    /**
     * True only when pageType is 3; it switches onViewClicked to the reason-aware validation.
     */
    private boolean isFaultdetectiondiagnosis = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to a file named in openCamera, so the name is saved here in case the
        // fragment is rebuilt while the camera app is in front.
        outState.putString("IMAGE_FILE_NAME", IMAGE_FILE_NAME);
    }

    @Override
    public void getData(View view, Bundle bundle) {
        // Restores the camera file name so showContent can still build the photo path after the
        // fragment is rebuilt.
        if (bundle != null) {
            IMAGE_FILE_NAME = bundle.getString("IMAGE_FILE_NAME");
        }
        workerProceTitle.setIvBack(R.drawable.icon_blue_back);
        workerProceTitle.setTitle(getString(R.string.str_worker_opera));
        workerProceTitle.setLeftClickListener(() -> {
            // Going back is only announced as an event, leaving the navigation to whatever
            // subscribes to it.
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });
        // Presenter fields are filled first because createReasonList and the later submit run on
        // the presenter.
        presenter.workerBean = this.activityIntent.getParcelableExtra("WorkerDataBean");
        presenter.id = this.activityIntent.getStringExtra("orderID");
        presenter.orderIMark = this.activityIntent.getStringExtra("orderProblemType");
        presenter.normalList = this.activityIntent.getStringArrayListExtra("normalList");
        presenter.abnormalList = this.activityIntent.getStringArrayListExtra("abnormalList");
        String pageType = this.activityIntent.getStringExtra("pageType");
        // pageType is parsed as an int: 4 shows the point-inspection block, 3 selects fault
        // diagnosis, and any other value shows neither.
        llPointInspection.setVisibility(Integer.valueOf(pageType) == 4 ? View.VISIBLE : View.GONE);
        isFaultdetectiondiagnosis = Integer.valueOf(pageType) == 3;
        if (isFaultdetectiondiagnosis) {//故障检测诊断
            llReason.setVisibility(View.VISIBLE);
            // Must run before showReasonRecycle, which reads the list this builds through
            // presenter.getResultList().
            presenter.createReasonList();
            showReasonRecycle();
            // The description area stays hidden until a reason whose id2 is "-1" is picked.
            llCommit.setVisibility(View.GONE);
        } else
            llReason.setVisibility(View.GONE);

        // Shows each count with the unit suffix, e.g. three abnormal items give "3 项".
        tvAbnormal.setText(String.format("%s 项", presenter.abnormalList.size()));
        tvNormal.setText(String.format("%s 项", presenter.normalList.size()));
        edtEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable info) {
                // The button is enabled only while the text is non-empty, so clearing the text
                // disables it again even after a reason click enabled it.
                if (info != null && !TextUtils.isEmpty(info.toString())) {
                    butSubmitWorker.setBackgroundResource(R.drawable.shape_solid_blue3_corsor20);
                    butSubmitWorker.setEnabled(true);
                } else {
                    butSubmitWorker.setBackgroundResource(R.drawable.shape_solid_blue4_corsor20);
                    butSubmitWorker.setEnabled(false);
                }
            }
        });
        initSelectImage();
    }

    @OnClick(R.id.but_submit_worker)
    public void onViewClicked() {
        String opera = edtEdtContent.getText().toString();
        if (isFaultdetectiondiagnosis) {
            // With reason "-1" selected and no text a toast asks for details; with "-1" and text,
            // the text is sent; with any other reason an empty description is sent with the reason
            // name.
            if (resultListAdapter.getCheckId().equals("-1") && TextUtils.isEmpty(opera)) {
                ToastUtil.showShort(R.string.str_opear_detail);
            } else {
                if (resultListAdapter.getCheckId().equals("-1")) {
                    presenter.uploadImageList(opera, resultListAdapter.getCheckAttrName());
                } else {
                    presenter.uploadImageList("", resultListAdapter.getCheckAttrName());
                }
            }
        } else {
            // Outside fault diagnosis the description is required and no reason name is sent.
            if (TextUtils.isEmpty(opera)) {
                ToastUtil.showShort(R.string.str_opear_detail);
            } else {
                presenter.uploadImageList(opera, "");
            }
        }
    }

    protected void showReasonRecycle() {
        List<EquipmentAttrBean> list = presenter.getResultList();
        // The layout manager is set on each call, but the adapter is built only once; later calls
        // just refresh its data.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(manager);

        if (resultListAdapter == null) {
            resultListAdapter = new ResultAreaAdapter(context, R.layout.util_feedback_reason_view);
            rvReason.setAdapter(resultListAdapter);
            resultListAdapter.setDataList(list);
        } else {
            resultListAdapter.mNotifyDataSetChanged(list);
        }
        resultListAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<EquipmentAttrBean>() {
            @Override
            public void onItem(EquipmentAttrBean model, int position) {
                // Only the reason whose id2 is "-1" opens the text area, and choosing any reason
                // enables submit without typed text.
                llCommit.setVisibility(model.getId2().equals("-1") ? View.VISIBLE : View.GONE);
                resultListAdapter.setCheckPoi(position);
                // A full refresh redraws every row so the old selection's highlight clears when
                // the new one is set.
                resultListAdapter.notifyDataSetChanged();
                butSubmitWorker.setBackgroundResource(R.drawable.shape_solid_blue3_corsor20);
                butSubmitWorker.setEnabled(true);
            }
        });

    }


    private void initSelectImage() {
        // Fills the presenter's image list before it is passed to the adapter below.
        presenter.initimageList();
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        imageAdapter2 = new ImageRangeAdapter(context, R.layout.item_image);

        recySelectImgList.setLayoutManager(manager);
        recySelectImgList.setAdapter(imageAdapter2);

        imageAdapter2.setDataList(presenter.getImageList());

        imageAdapter2.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String s, int position) {

                imageAdapter2.setNoDetele();

                if (TextUtils.isEmpty(s)) {
                    presenter.showAlbanWindow(recySelectImgList, s, position);
                } else {
                    presenter.showPreviewImage(recySelectImgList, position, false);
                }
            }
        });

        imageAdapter2.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String url, int position) {
                if (!TextUtils.isEmpty(url)) {
                    /*长按显示删除按钮*/
                    LogTag.d("长按效果:" + url + "-->" + position);
                    // Long-pressing a real photo toggles delete mode; long-pressing the add slot
                    // only logs.
                    imageAdapter2.stoggleDeleteStatus();
                } else {
                    LogTag.d("加号没效果:" + url + "-->" + position);

                }
            }
        });

        imageAdapter2.setDeleteListener((model, position) -> {
            List<String> mDatas = imageAdapter2.getDataList();
            // After removing the tapped photo the add slot is restored: if the list still ends
            // with a photo and has nine or fewer entries, an empty entry is appended; above nine
            // entries the last one is dropped instead.
            mDatas.remove(position);
            if (mDatas.size() > 9) {
                mDatas.remove(mDatas.size() - 1);
            } else if (!TextUtils.isEmpty(mDatas.get(mDatas.size() - 1))) {
                mDatas.add("");
            }
            imageAdapter2.notifyDataSetChanged();
            LogTag.d("剩余:" + presenter.getImageList().size());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks and shots are ignored; the album branch
        // uses 15100 rather than SELECT_PIC.
        if ((-1 == resultCode) && (requestCode == 15100)) {//相册
            showContent(data, 1);
            LogTag.d("onActivityResult1 :" + requestCode + "-----" + resultCode);
        }
        if ((SELECT_CAMERA == requestCode) && (resultCode == -1)) {//照相机
            showContent(data, 2);
            LogTag.d("onActivityResult2 :" + requestCode + "-----" + resultCode);
        }

    }

    private final int SELECT_PIC = 1001; //从相册获取图标
    private final int SELECT_CAMERA = 1002;  //照相机拍摄
    /**
     * Set by openCamera before the camera starts and read back by showContent when the shot
     * returns.
     */
    private String IMAGE_FILE_NAME;

    public void openCamera() {
        // A timestamp name gives each shot its own file in the "img" directory.
        IMAGE_FILE_NAME = System.currentTimeMillis() + "pratait.png";
        // 创建File对象，用于存储拍照后的图片
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File outputImage = new File(FileUtils.getFilePath("img"), IMAGE_FILE_NAME);
        //如果同名图片已存在，先将其删除
        if (outputImage.exists()) {
            outputImage.delete();
        }
        intent.putExtra("android.intent.extra.videoQuality", 0);
        // 拍摄后，输出图片的存储位置
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImage));
        } else {
            // From API 24 a file URI passed to another app throws FileUriExposedException. The
            // output therefore goes through the app's FileProvider, which gives a content URI for
            // the same file.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", outputImage);
            // The camera app has to write to the content URI, so write permission is granted with
            // the intent.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }

        // The result comes back to onActivityResult under SELECT_CAMERA, which then adds the file
        // to the list.
        this.startActivityForResult(intent, SELECT_CAMERA);
    }

    public int getMaintenanceType() {
        // Returns the id of the checked reason, or 0 when there is no adapter, no data, or no
        // checked position (negative).
        if (resultListAdapter != null && resultListAdapter.getDataList() != null
                && resultListAdapter.getCheckPoi() >= 0) {
            EquipmentAttrBean bean = resultListAdapter.getDataList().get(resultListAdapter.getCheckPoi());
            return bean.getId();
        }
        return 0;
    }


    private void showContent(Intent data, int type) {
        List<String> images = new ArrayList<>();
        // Type 1 takes every path the album selector returns; any other type adds the single
        // camera file built from IMAGE_FILE_NAME.
        if (type == 1) {
            // 取相册选择的图片路径
            images = ImageSelector.getImagePaths(data);
        } else {
            images.add(FileUtils.getFilePath("img") + IMAGE_FILE_NAME);
        }
        LogTag.d("showContent :" + images.get(0));
        // New photos go to the front so the trailing add slot stays last.
        presenter.getImageList().addAll(0, images);
        List<String> mDatas = presenter.getImageList();
        // Trims or restores the trailing add slot: with 8 photos plus the slot (9 entries), adding
        // 1 photo makes 10, so the last entry (the slot) is dropped and 9 photos remain with no
        // add slot.
        if (mDatas.size() > 9) {
            mDatas.remove(mDatas.size() - 1);
        } else if (!TextUtils.isEmpty(mDatas.get(mDatas.size() - 1))) {
            mDatas.add("");
        }
        imageAdapter2.notifyDataSetChanged();
    }

}
