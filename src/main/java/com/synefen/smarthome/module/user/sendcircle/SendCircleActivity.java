/*
 * Screen for composing a circle post with text, up to nine images or a single video, and
 * selectable labels, with its work passed to SendCirclePresenter. On start it registers with
 * EventBus, wires the title bar's send action, sets up the image grid and asks the presenter to
 * create labels, which later come back through showLabelList. Album results arrive in
 * onActivityResult and switch between the image grid and the video area. Compression events from
 * EventBus are forwarded to the presenter, and onDestroy unregisters to match the register call in
 * initializeData.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.responcebean.LabelDataBean;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.tagview.FlowTagView;
import com.scrat.app.selectorlibrary.ImageSelector;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendCircleActivity extends BaseActivity<SendCirclePresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.edt_edt_content)
    EditText edtEdtContent;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.frame_video_area)
    FrameLayout frameVideoArea;
    @BindView(R.id.iv_video_thumb)
    ImageView ivVideoThumb;
    @BindView(R.id.iv_player_start)
    ImageView ivPlayerStart;
    @BindView(R.id.iv_player_delete)
    ImageView ivPlayerDelete;
    @BindView(R.id.tag_label_list)
    FlowTagView tagLabelList;

    /**
     * Created on the first non-empty showLabelList call and kept afterwards; later calls only
     * refresh it.
     */
    private TagLabelAdapter labelAdapter;
    private ImageRangeAdapter imageAdapter;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_send_circle;
    }


    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Must run before any FileZipEvent is posted, or getZipImage is not called; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(this::finish);
        titleViewInfo.setTitle(getString(R.string.str_send_circle));
        titleViewInfo.setRightContent(getString(R.string.str_send_for));
        titleViewInfo.setRightClickListener(() -> {
            // Text is trimmed first, so input of only spaces counts as empty and shows a toast
            // instead of sending.
            String content = edtEdtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(getString(R.string.str_please_input_circle));
                return;
            }
            presenter.sendCircleContent(content);
        });
        initImageSelect();

        // Labels arrive asynchronously; the presenter is expected to call showLabelList once the
        // list is ready.
        presenter.createCircleLabel();//初始化标签

    }

    /**
     * @Description:   刷新标签
     */
    public void showLabelList() {
        // Returns early on an empty list, so labelAdapter stays null until data exists.
        List<LabelDataBean.DataBean> dataList = presenter.getLabelList();
        if (AppCommonUtils.arrayIsEmtry(dataList)) return;
        if (labelAdapter == null) {
            labelAdapter = new TagLabelAdapter(context, dataList);
            labelAdapter.setViewClickListener(new TagLabelAdapter.OnViewClickListener() {
                @Override
                public void onItemClick(int position) {
                    List<LabelDataBean.DataBean> list = labelAdapter.getDataBeanList();
                    if (AppCommonUtils.arrayIsEmtry(list)) return;
                    LabelDataBean.DataBean bean = list.get(position);
                    if (bean.isEnableCheck()) {
                        //设置最多5个标签可选。 根据已有的去控制
                        if (!bean.isCheckThis()) {//如果点击的没选中
                            // Counts labels already checked; with five checked the count reaches 5
                            // and the new pick is refused, while with four it reaches only 4 and
                            // the toggle proceeds, making five the cap.
                            int checkIndex = 0;
                            for (int i = 0; i < list.size(); i++) {
                                LabelDataBean.DataBean data2 = list.get(i);
                                if (data2.isCheckThis()) {
                                    checkIndex++;
                                    if (checkIndex >= 5) {//最多5个标签
                                        ToastUtil.showShort(R.string.str_more_than5);
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached both when checking under the cap and when unchecking, since
                        // unchecking skips the count.
                        bean.setCheckThis(!bean.isCheckThis());
                        labelAdapter.notifyDataSetChanged();
                    } else {//不可选的项：弹出自定义标签
                        // Items that cannot be checked act as the entry for adding a custom label.
                        presenter.showSelfLabel(tagLabelList);
                    }
                }

                @Override
                public void onDelete(int position) {
                    if (AppCommonUtils.arrayIsEmtry(labelAdapter.getDataBeanList())) return;
                    //删除标签
                    presenter.deleteLabel(position);
                }
            });
            tagLabelList.setAdapter(labelAdapter);
        } else {
            // The adapter keeps the list it was built with; only a redraw is requested here.
            labelAdapter.notifyDataSetChanged();
        }
    }


    //region 选择图片
    private void initImageSelect() {
        // The presenter's image list is the adapter's data, so edits through either side act on
        // the same list.
        presenter.initimageList();
        GridLayoutManager glayManager = new GridLayoutManager(context, 3);
        imageAdapter = new ImageRangeAdapter(context, R.layout.item_image);
        recySelectImgList.setLayoutManager(glayManager);
        recySelectImgList.setAdapter(imageAdapter);
        imageAdapter.setDataList(presenter.getImageList());
        imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String bean, int position) {
                imageAdapter.setNoDetele();
                // An empty string marks the trailing plus slot, which opens the album picker; a
                // real path opens a preview.
                if (TextUtils.isEmpty(bean)) {//选择器
                    presenter.showAlbanWindow(recySelectImgList, bean, position);
                } else {//预览
                    presenter.showPreviewImage(recySelectImgList, position);
                }
            }
        });
        imageAdapter.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String bean, int position) {
                // Only real image paths toggle delete mode; a long press on the plus slot just
                // logs.
                if (!TextUtils.isEmpty(bean)) {//长按数据
                    imageAdapter.stoggleDeleteStatus();
                } else {
                    LogTag.d("加号没效果:" + bean + "-->" + position);
                }
            }
        });
        imageAdapter.setDeleteListener((bean, position) -> {//删除
            List<String> list = imageAdapter.getDataList();
            // Keeps the rule of at most nine paths plus one empty plus slot: with nine images and
            // no plus, deleting one leaves eight whose last entry is a path, so an empty slot is
            // appended.
            list.remove(position);
            if (list.size() > 9) {//超过9个时去掉末尾一项
                list.remove(list.size() - 1);
            } else if (!TextUtils.isEmpty(list.get(list.size() - 1))) {//做加号处理
                //末尾不是加号时补一个空项作为加号
                list.add("");
            }
            imageAdapter.notifyDataSetChanged();
            LogTag.d("剩余:" + presenter.getImageList().size());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 holds images and is handled only on RESULT_OK; code 2 holds a video;
        // other codes go to the superclass.
        if (requestCode == 1) {//从相册选择图片
            if (resultCode == RESULT_OK) {
                showImageContent(data);
            }
        } else if (requestCode == 2) {//从相册选择视频
            showVideoContent(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showVideoContent(Intent data) {
        // Only the first returned path is used, so at most one video is held.
        List<String> list = ImageSelector.getImagePaths(data);
        if (AppCommonUtils.arrayIsEmtry(list)) return;
        frameVideoArea.setVisibility(View.VISIBLE);
        recySelectImgList.setVisibility(View.GONE);
        GlideApp.with(ivVideoThumb).load(list.get(0)).placeholder(R.mipmap.icon_noimge).into(ivVideoThumb);
        // The video list is cleared before adding, so picking again replaces the previous video.
        presenter.getVideoList().clear();
        presenter.getVideoList().add(list.get(0));

        ivPlayerStart.setOnClickListener(v -> presenter.showStartVideo(frameVideoArea));
        ivPlayerDelete.setOnClickListener(v -> {
            presenter.getVideoList().clear();
            // Passing null returns the screen to the image grid after the video is dropped.
            showImageContent(null);
        });

    }

    private void showImageContent(Intent data) {
        frameVideoArea.setVisibility(View.GONE);
        recySelectImgList.setVisibility(View.VISIBLE);
        // New paths go to the front so the plus slot stays last.
        List<String> addList = ImageSelector.getImagePaths(data);
        presenter.getImageList().addAll(0, addList);
        List<String> list = presenter.getImageList();
        // Example: eight images plus the empty slot make nine; adding one gives ten, and removing
        // the last entry drops the plus slot, leaving nine images with no way to add more.
        if (list.size() > 9) {//超过9个时去掉末尾一项
            list.remove(list.size() - 1);
        } else if (!TextUtils.isEmpty(list.get(list.size() - 1))) {//做加号处理
            //末尾不是加号时补一个空项作为加号
            list.add("");
        }
        imageAdapter.notifyDataSetChanged();
    }

    //endregion


    @Subscribe
    public void getZipImage(FileZipEvent event) {
        // Ignores events of other server types; 1 marks compressed images and 2 marks a video's
        // first-frame capture for the presenter.
        if (event.getServerType() == FileZipEvent.typeZip2Circle) {
            if (event.getZipType() == FileZipEvent.zipForImge) {//图片压缩
                presenter.getZipImgeAndVideFrame(event.getFileComplete(), 1);
            } else if (event.getZipType() == FileZipEvent.zipForVideoFirst) {//视频第一帧截图
                presenter.getZipImgeAndVideFrame(event.getFileComplete(), 2);
            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
