/*
 * Drives the feedback screen: it keeps the chosen image paths and the feedback date, opens the
 * album picker and the image preview, and submits feedback through FeedBackModel in two steps.
 * When the first image entry holds a path, the images are uploaded first, and the server's
 * returned paths are then attached to the feedback record; otherwise the record is sent without
 * paths. A successful submission shows a popup that closes itself after three seconds, and both
 * the timed close and a manual dismissal finish FeedBackActivity, which the context is cast to
 * throughout.
 */
package com.synefen.smarthome.module.notify.feedback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.DataListStringBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackPresenter extends BasePresenter<FeedBackModel, FeedBackActivity> {
    public static final int REQUEST_CODE_SELECT_IMG = 1;
    public static final int REQUEST_CODE_SELECT_VIDEO = 2;
    public static final int MAX_SELECT_COUNT = 9;
    public static final int MAX_SELECT_VIDEO_COUNT = 1;

    private long dateFeedBack = 0;
    //图片集合
    private List<String> imageList = null;


    //初始化图片集合
    public void initimageList() {
        imageList = new ArrayList<String>();
        // An empty string marks a slot with no image; uploadFeedback treats a list whose first
        // entry is empty as having no images.
        imageList.add(""); //默认一张空图片
    }


    public long getDateFeedBack() {
        return dateFeedBack;
    }

    public void setDateFeedBack(long dateFeedBack) {
        this.dateFeedBack = dateFeedBack;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }


    /**
     * 选择照片弹出窗口
     *
     * @param mParentView
     * @param file
     */
    public void showAlbanWindow(View mParentView, String file, int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
        TextView txt_open = (TextView) contentView.findViewById(R.id.txt_open_camera);
        // Only the album option is offered; the camera entry is hidden.
        txt_open.setVisibility(View.GONE);
        TextView txt_select_album = (TextView) contentView.findViewById(R.id.txt_select_from_album);
        TextView txt_cancle = (TextView) contentView.findViewById(R.id.txt_cancle);
        final ForwardPopWindow mPopWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        mPopWindow.showAtLocation(mParentView, Gravity.START, 0, 0);

        txt_select_album.setOnClickListener(v -> {
            mPopWindow.dissmiss();
            // The picker opens only when no file was passed; for a non-empty file the tap just
            // closes the popup.
            if (TextUtils.isEmpty(file)) {
                // Remaining picks are 9 minus the list size plus one, so a list holding only the
                // initial empty entry allows 9 - 1 + 1 = 9, a list of 9 entries allows 1, and only
                // at 10 or more entries does the toast show instead.
                int residue = MAX_SELECT_COUNT - getImageList().size() + 1;
                if (residue > 0) {
                    ImageSelector.show(context, REQUEST_CODE_SELECT_IMG, residue);
                } else{
                    ToastUtil.showShort(((FeedBackActivity) context).getString(R.string.str_select_more9));
                }
            }
        });

        txt_cancle.setOnClickListener(v -> {
            mPopWindow.dissmiss();
        });
        contentView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            mPopWindow.dissmiss();
        });
    }


    /**
     * 预览图片
     */
    private PreviewImageWindow previewImageWindow;

    public void showPreviewImage(View mParentView, int currentIndex) {
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        if (previewImageWindow == null) {
            previewImageWindow = new PreviewImageWindow();
        }
        // full(true) is undone through the preview's close callback, which calls full(false).
        full(true);
        previewImageWindow.showPreviewImage(context, mParentView,
                imageList, currentIndex, () -> full(false));
    }


    /**
     * 上传成功弹出窗口
     */
    private ForwardPopWindow mPopWindow;

    public void showSuccessWindow(View mParentView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_up_success, null);
        mPopWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        mPopWindow.showAtLocation(mParentView, Gravity.START, 0, 0);

        // 3 秒后自动关闭并结束页面
        handler.postDelayed(() -> {
            // The runnable reads the handler field when it fires. The dismiss listener sets that
            // field to null, and removeMessages does not cancel this posted runnable, so the check
            // keeps a late timer from using a cleared handler.
            if (handler != null) {
                handler.sendEmptyMessage(finishThis);
            }
        }, 3 * 1000);

        // Any dismissal, manual or timed, cancels the pending finish message, drops the handler
        // and finishes the activity, so the page closes whichever way the popup goes away.
        mPopWindow.getPopupWindow().setOnDismissListener(() -> {
            handler.removeMessages(finishThis);
            handler = null;
            if (mPopWindow != null && mPopWindow.getPopupWindow() != null) {
                mPopWindow.getPopupWindow().dismiss();
                mPopWindow = null;
            }
            if (context != null) {
                ((FeedBackActivity) context).finish();
            }
        });
    }


    /**
     * Message code for the timed close; handleMessage acts on no other what value.
     */
    private final int finishThis = 100;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == finishThis) {
                if (mPopWindow != null && mPopWindow.getPopupWindow() != null) {
                    mPopWindow.getPopupWindow().dismiss();
                    mPopWindow = null;
                }
                if (context != null) {
                    ((FeedBackActivity) context).finish();
                }

            }
        }
    };


    public void uploadFeedback(List<FunctionListBean> functionListBeans, String content) {
        List<File> fileList = new ArrayList<>();
        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                File temp = new File(imageList.get(i));
                try {
                    if (temp.exists()) {
                        fileList.add(temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // removeLoadingDialog is called only on the success path in uploadFeedbackMsg; fail and
        // error results go to showFailMsg and showErrorMsg.
        showLoadingDialog();

        // Only the first entry decides whether files are uploaded. When it is non-empty, the whole
        // list goes to the model, and the feedback record is sent only after the upload succeeds,
        // using the paths it returned.
        if (imageList != null && !imageList.isEmpty() && !TextUtils.isEmpty(imageList.get(0))) {
            model.uploadFeedbackOnlyFile(imageList, dataListStringBean -> {
                uploadFeedbackMsg(functionListBeans, content, dataListStringBean);
            }, bean -> showFailMsg(bean), msg -> showErrorMsg());
        } else {
            uploadFeedbackMsg(functionListBeans, content, null);
        }

    }


    private void uploadFeedbackMsg(List<FunctionListBean> functionListBeans, String content,
                                   DataListStringBean dataListStringBean) {
        // feedbackType is the id of the first checked category, or 0 when none is checked; with
        // createFuncData's defaults it is 1.
        int feedbackType = 0;
        for (int i = 0; i < functionListBeans.size(); i++) {
            FunctionListBean functionListBean = functionListBeans.get(i);
            if(functionListBean.isChecked()) {
                feedbackType=functionListBean.getId();
                break;
            }
        }
        int createUser = LoginBean.EmployeeBean.getEmployeeId();
        // Stays null unless the upload returned a non-empty list, so a submission without images
        // sends a null pathList.
        List<String> pathListtemp=null;
        if (dataListStringBean != null && dataListStringBean.getData() != null) {
            if (!dataListStringBean.getData().isEmpty()) {
                pathListtemp = dataListStringBean.getData();
            }
        }

        model.uploadFeedback(feedbackType,dateFeedBack, content, createUser, pathListtemp,result -> {
            LogTag.d("最终结果:"+result);
            removeLoadingDialog();
            showSuccessWindow(((FeedBackActivity) context).getWindow().getDecorView());
        }, bean -> showFailMsg(bean), msg -> showErrorMsg());
    }
}
