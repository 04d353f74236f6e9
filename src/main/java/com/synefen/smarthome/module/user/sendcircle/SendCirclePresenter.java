/*
 * Drives the screen for composing a circle post with text, images or one video, plus selectable
 * labels. A send checks the login ids and uses the image list when its first entry is non-empty,
 * otherwise the video list. It then either posts the text at once or asks, through EventBus, for
 * the files to be compressed. getZipImgeAndVideFrame takes the compressed thumbnail/original
 * pairs, uploads the thumbnails, posts the content with the returned paths, then posts one event
 * per matched original and one to delete the thumbnails. circleContent carries the text across
 * these steps, and new labels are inserted just before the last entry of labelList, which
 * createCircleLabel seeds with the add-tag item.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.event.UploadOriginFileEvent;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.bean.responcebean.LabelDataBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.FileSizeUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;
import com.scrat.app.selectorlibrary.ImageSelector;
import com.scrat.app.selectorlibrary.VideoSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendCirclePresenter extends BasePresenter<SendCircleModel, SendCircleActivity> {

    /**
     * Created on first use in showAlbanWindow and reused for later menus.
     */
    private OperaWindow operaWindow;

    /**
     * Image paths for the post; initimageList seeds it with one empty string, and
     * sendCircleContent treats it as holding images only when its first entry is non-empty.
     */
    private List<String> imageList;
    private List<String> videoList;
    /**
     * Holds the latest compressed thumbnail/original pairs. The thumbnail-upload callback reads
     * this field rather than its argument, so a later call made before that callback runs replaces
     * what it sees.
     */
    private List<MediaThumbOriginBean> thumbOriginList;
    /**
     * Labels shown for selection; null until createCircleLabel runs, and createNewLabel and
     * deleteLabel rely on it existing.
     */
    private List<LabelDataBean.DataBean> labelList;
    private VideoPlayerWindow videoWindow;
    private PreviewImageWindow previewImageWindow;

    /**
     * Post text saved by sendCircleContent and read later by uploadCircleContent, possibly after
     * compression and the thumbnail upload have finished.
     */
    private String circleContent;

    public void initimageList() {
        imageList = new ArrayList<>();
        imageList.add("");
    }

    /**
     * Creates an empty list on first access, so the size check in showAlbanWindow works before any
     * video is chosen.
     */
    public List<String> getVideoList() {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        return videoList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    /**
     * Unlike getVideoList this does not create the list, so initimageList or setImageList must run
     * before the image choice in showAlbanWindow.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * 选择图片或者视频
     *
     * @param contentView
     * @param imgUrl
     * @param position
     */
    public void showAlbanWindow(View contentView, String imgUrl, int position) {
        if (operaWindow == null) {
            operaWindow = new OperaWindow(context);
        }
        String[] stringArray;
        // Only the first slot offers a video choice; any other position offers pictures only.
        if (position == 0) {
            stringArray = new String[]{context.getString(R.string.str_picture),context.getString(R.string.str_video)};
        } else {
            stringArray = new String[]{context.getString(R.string.str_picture)};
        }
        operaWindow.showAlbanWindow(contentView, stringArray, null, () -> {
            // The image choice does nothing when the tapped slot already holds a path.
            if (TextUtils.isEmpty(imgUrl)) {
                // With only the empty placeholder (size 1) this gives 8 and selectTime 9; with ten
                // entries selectTime is 0 and the toast shows instead. Request code 1 is passed to
                // the selector.
                int totalTime = 9 - getImageList().size();
                int selectTime = totalTime + 1;
                if (selectTime > 0) {
                    ImageSelector.show(context, 1, selectTime);
                } else {
                    ToastUtil.showShort(((SendCircleActivity) context).getString(R.string.str_select_more9));
                }
            }
        }, () -> {
            // At most one video: an empty list gives 1, and one chosen video gives 0, which shows
            // the toast. Request code 2 goes to the video selector.
            int selectTime = (1 - getVideoList().size());
            if (selectTime > 0) {
                VideoSelector.show(context, 2, selectTime);
            } else {
                ToastUtil.showShort(((SendCircleActivity) context).getString(R.string.str_select_more1_video));

            }
        });
    }

    /**
     * 查看大图
     *
     * @param imageView
     * @param position
     */
    public void showPreviewImage(View imageView, int position) {
        if (imageList != null && !imageList.isEmpty()) {
            if (previewImageWindow == null) {
                previewImageWindow = new PreviewImageWindow();
            }
            // Switches to full screen before the preview opens; the dismiss callback switches it
            // back.
            full(true);
            previewImageWindow.showPreviewImage(context, imageView, imageList, position, () ->
                    full(false));
        }
    }

    /**
     * 播放视频
     *
     * @param contentView
     */
    public void showStartVideo(View contentView) {
        // Only the first video is played, and with a null thumbnail VideoPlayerWindow uses the
        // video path as its cover.
        if (AppCommonUtils.arrayIsEmtry(videoList)) {
            return;
        }
        if (videoWindow == null) {
            videoWindow = new VideoPlayerWindow();
        }
        full(true);
        videoWindow.showPlayerWindow(context, contentView, null, videoList.get(0), () -> full(false));
    }

    /**
     * 发送分享内容
     *
     * @param shareContent
     */
    public void sendCircleContent(String shareContent) {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int tenantId = LoginBean.EmployeeBean.getAppID();
        // Negative ids end the send silently, before any loading dialog is shown.
        if (employeeId < 0 || tenantId < 0) {
            return;
        }
        boolean zipForImage = true;
        List<String> zipFileList;
        // Images are chosen whenever the first image entry is non-empty; otherwise the video list
        // is used, even when it is empty or null.
        if (!AppCommonUtils.arrayIsEmtry(imageList) && !TextUtils.isEmpty(imageList.get(0))) {
            zipForImage = true;
            zipFileList = imageList;
        } else {
            zipForImage = false;
            zipFileList = videoList;
        }
        // Saved before the dialog and events because uploadCircleContent reads it later from the
        // field.
        circleContent = shareContent;
        showLoadingDialog();
        // With no media the post goes out directly with a null file list. Otherwise compression is
        // requested through EventBus with a different zip mode for images and for video, and the
        // remaining steps are in getZipImgeAndVideFrame.
        if (AppCommonUtils.arrayIsEmtry(zipFileList)) {
            //无多媒体文件
            uploadCircleContent(employeeId, tenantId, null);
        } else {
            //有多媒体文件需要先上传缩略图及多媒体本身
            if (zipForImage) {//压缩图片
                EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle,
                        FileZipEvent.zipForImge, zipFileList));
            } else {//压缩视频
                EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle,
                        FileZipEvent.zipForVideoFirst, zipFileList));
            }
        }

    }

    /**
     * 获取媒体的文件 ，如图片，视频
     * 视频为缩略图
     *
     * @param filePathList
     * @param type
     */
    public void getZipImgeAndVideFrame(List<MediaThumbOriginBean> filePathList, int type) {
        // An empty result ends the send and closes the loading dialog opened in sendCircleContent.
        if (AppCommonUtils.arrayIsEmtry(filePathList)) {
            removeLoadingDialog();
            return;
        }
        // Only the first entry's original file is measured, and a result above 5 aborts the whole
        // send with the toast.
        double aFileSize = FileSizeUtil.getFileOrFilesSize(filePathList.get(0).getFileOrigin(), 3);
        if (aFileSize > 5) {
            ToastUtil.showShort("文件过大，超过10M，请更换文件");
            removeLoadingDialog();
            return;
        }

        // Reused between sends: cleared rather than replaced, then filled from the argument.
        if (thumbOriginList == null) {
            thumbOriginList = new ArrayList<>();
        } else {
            thumbOriginList.clear();
        }
        thumbOriginList.addAll(filePathList);

        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int tenantId = LoginBean.EmployeeBean.getAppID();
        // Only thumbnails are uploaded at this point; the originals follow through
        // UploadOriginFileEvent once their media ids are known.
        List<String> oldList = new ArrayList<>();
        for (int i = 0; i < thumbOriginList.size(); i++) {
            oldList.add(thumbOriginList.get(i).getFileThumb());
        }
        //上传缩略图文件
        model.uploadCircleFile(oldList, (netVo) -> {
            //上传接口返回的结果里的；两两匹配成接口返回数据类型
            List<MediaPathBoList> aUploadSuccess = MediaPathBoList.mergePathList(netVo, type, thumbOriginList);
            // The post is sent first, and the origin events below are posted right after this call
            // returns, without waiting for or checking its result.
            uploadCircleContent(employeeId, tenantId, aUploadSuccess);

            //发布到线上成功后 会返回对应文件的url和媒体id 再上传源文件 更新服务器
            for (int i = 0; i < thumbOriginList.size(); i++) {//解压过来的文件
                // Success is judged by count, not by match. With 3 thumbnails and 2 merged paths,
                // entries 0 and 1 are searched for matches and entry 2 is only logged.
                if (i < aUploadSuccess.size()) {//缩略图上传成功
                    MediaThumbOriginBean aOrigin = thumbOriginList.get(i);
                    for (int j = 0; j < aUploadSuccess.size(); j++) {
                        MediaPathBoList aPath = aUploadSuccess.get(j);
                        // A thumbnail matches when its path contains the returned original path.
                        // Each match posts one event with the media id, the original file and the
                        // type, so an entry that matches several paths posts more than once.
                        if (aOrigin.getFileThumb().contains(aPath.getPathOriginal())) {
                            LogTag.d("上传缩略图之后的匹配地址：" + aOrigin.getFileOrigin() + "--->" + aPath.getPath());
                            EventBus.getDefault().post(new UploadOriginFileEvent(aPath.getKnowledgeMediaId(), aOrigin.getFileOrigin(), type));
                        }
                    }
                } else {//缩略图上传失败了
                    LogTag.d("有" + i + "张图上传失败:" + thumbOriginList.get(i).getFileOrigin());
                }
            }

            //删除压缩过来的缩略图文件
            List<String> deleteList = new ArrayList<>();
            // Every thumbnail, matched or not, is queued for deletion through a zipDeleteFile
            // event.
            for (int i = 0; i < thumbOriginList.size(); i++) {
                deleteList.add(thumbOriginList.get(i).getFileThumb());
            }
            EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZipCircle, FileZipEvent.zipDeleteFile, deleteList));

        }, onFailableListener -> {
            showFailMsg(onFailableListener);
        }, (errMsg) -> {
            showErrorMsg();
        });
    }

    /**
     * 上传圈子文字内容
     *
     * @param employeeId
     * @param appId
     * @param aUploadSuccess 文件列表
     */
    private void uploadCircleContent(int employeeId, int appId, List<MediaPathBoList> aUploadSuccess) {
        // Only labels with isCheckThis set are sent, each converted by mergeLabel.
        List<CircleDataBean.DataBean.ListBean.LabelListBean> aPostLabel = new ArrayList<>();//上传的标签
        if (!AppCommonUtils.arrayIsEmtry(labelList)) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).isCheckThis()) {
                    LabelDataBean.DataBean dataBean = labelList.get(i);
                    aPostLabel.add(CircleDataBean.DataBean.ListBean.LabelListBean.mergeLabel(dataBean));
                }
            }
        }

        // The scene list holds exactly one entry, built from the logged-in employee's current
        // scene id and name.
        List<LoginBean.EmployeeBean.SceneVoBean> sceneVoBeanList = new ArrayList<>();
        LoginBean.EmployeeBean.SceneVoBean sceneVoBean = new LoginBean.EmployeeBean.SceneVoBean(LoginBean.EmployeeBean.getSceneId(),
                LoginBean.EmployeeBean.getSceneName());
        sceneVoBeanList.add(sceneVoBean);
        // aUploadSuccess is null for a text-only post.
        model.sendCircleContent(employeeId, appId, circleContent, aUploadSuccess,
                sceneVoBeanList, aPostLabel, (netVo) -> {
                    removeLoadingDialog();
                    // A positive data value means success: the toast shows and the activity
                    // finishes. A text-only post returns there, while one with files falls through
                    // to the log line. Any other value shows the failure toast and keeps the
                    // screen open.
                    if (netVo.getData() != null && netVo.getData() > 0) {
                        ToastUtil.showShort(R.string.str_share_success);
                        ((SendCircleActivity) context).finish();

                        if (AppCommonUtils.arrayIsEmtry(aUploadSuccess)) {//无文件直接上传
                            return;
                        }
                    } else {
                        ToastUtil.showShort(R.string.str_share_fail);
                    }
                    LogTag.d(" 发起请求上传文件列表请求，上传文件，更新文件库的方法由文件池操作");
                }, onFailableListener -> {
                    showFailMsg(onFailableListener);
                }, (errMsg) -> {
                    showErrorMsg();
                });
    }

    public List<LabelDataBean.DataBean> getLabelList() {
        return labelList;
    }

    /**
     * 加载自己创建的标签
     */
    public void createCircleLabel() {
        // Seeded only once, with the add-tag item, so repeated calls keep the existing list.
        if (labelList == null) {
            labelList = new ArrayList<>();
            labelList.add(LabelDataBean.DataBean.buildAddTag());
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();

        model.getSelfLabel(employeeId, (netVo) -> {
            // Drops late responses once the context is gone.
            if (context == null) {
                return;
            }
            List<LabelDataBean.DataBean> data = netVo.getData();
            if (AppCommonUtils.arrayIsEmtry(data)) {
                return;
            }
            // Fetched labels go in before the last entry. For example, [add] gives position 0 and
            // becomes [l1, l2, add] after two labels are inserted; the guard matters only for an
            // empty list.
            int position = labelList.size() - 1;
            if (position < 0) {
                position = 0;
            }
            for (int i = 0; i < data.size(); i++) {
                // Each fetched label is prepared with buildLabelDeleteAttr before it is shown.
                LabelDataBean.DataBean.buildLabelDeleteAttr(data.get(i));
            }
            labelList.addAll(position, data);
            ((SendCircleActivity) context).showLabelList();
        }, onFailableListener -> {
            showFailMsg(onFailableListener);
        }, (errMsg) -> {
            showErrorMsg();
        });
    }

    /**
     * 添加个人自定义标签
     *
     * @param contentView
     */
    public void showSelfLabel(View contentView) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_self_label, null);
        EditText edtContent = (EditText) view.findViewById(R.id.edt_input_label);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_window_cancel);
        TextView txtConfirm = (TextView) view.findViewById(R.id.txt_window_confirm);
        // The popup fills the parent; tapping the surrounding area or cancel dismisses it.
        ForwardPopWindow popWindow = showMatchParentPopWindow(contentView, view);
        view.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            popWindow.dissmiss();
        });
        txtCancel.setOnClickListener(v -> {
            popWindow.dissmiss();
        });
        txtConfirm.setOnClickListener(v -> {
            String content = edtContent.getText().toString();
            // Empty input shows a toast and leaves the popup open.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(R.string.str_no_emtry_label);
                return;
            }
            // The popup closes as soon as the request starts, not after the label is created.
            createNewLabel(content);
            popWindow.dissmiss();
        });
    }

    /**
     * 新建标签
     *
     * @param labelName
     */
    private void createNewLabel(String labelName) {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        model.createNewLabel(labelName, employeeId, (netVo) -> {
            if (context == null) {
                return;
            }
            removeLoadingDialog();
            LabelDataBean.DataBean data = netVo.getData();
            // A null label in the response closes the dialog and leaves the list unchanged.
            if (data == null) {
                return;
            }
            // Inserted just before the last entry, by the same rule as createCircleLabel.
            int position = labelList.size() - 1;
            if (position < 0) {
                position = 0;
            }
            LabelDataBean.DataBean.buildLabelDeleteAttr(data);
            labelList.add(position, data);
            ((SendCircleActivity) context).showLabelList();
        }, onFailableListener -> {
            showFailMsg(onFailableListener);
        }, (errMsg) -> {
            showErrorMsg();
        });
    }

    /**
     * 删除自建标签
     *
     * @param position
     */
    public void deleteLabel(int position) {
        // The id is read before the request, and the success callback removes by this same index,
        // so the list must not shift while the request is pending.
        String knowledgeLabelId = labelList.get(position).getKnowledgeLabelId();
        showLoadingDialog();
        model.deleteLabel(knowledgeLabelId, (netVo) -> {
            if (context == null) {
                return;
            }
            removeLoadingDialog();
            // The returned data is not inspected; any success response removes the entry.
            netVo.getData();
            labelList.remove(position);
            ((SendCircleActivity) context).showLabelList();
        }, onFailableListener -> {
            showFailMsg(onFailableListener);
        }, (errMsg) -> {
            showErrorMsg();
        });
    }

}
