/*
 * Feedback form: a single-choice function list, a time of occurrence, a description and a grid of
 * up to nine images, the last slot being an empty-string "add" entry while there is room. The
 * presenter holds the image list and the chosen time; showContent edits the presenter's list and
 * the delete handler edits the adapter's list, and each refreshes the adapter. Submit requires a
 * non-empty description and a time of at least 1, then sends the function list and text through
 * uploadFeedback. Picked images come back through onActivityResult.
 */
package com.synefen.smarthome.module.notify.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scrat.app.selectorlibrary.ImageSelector;

import fule.com.mydatapicker.DatePickerIn40Dialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> {

    @BindView(R.id.title_opera)
    OperationalTitleView titleOpera;
    @BindView(R.id.recy_function)
    RecyclerView recyFunction;
    @BindView(R.id.che_check_time)
    TextView cheCheckTime;
    @BindView(R.id.edt_question_desc)
    EditText edtQuestionDesc;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.but_submit)
    Button butSubmit;
    @BindView(R.id.frame_time_picker)
    FrameLayout frameTimePicker;

    /**
     * Filled from FunctionListBean.createFuncData; a tap checks only that row, and its whole list
     * is sent on submit.
     */
    private FunctionListAdapter funcListAdp;
    private ImageRangeAdapter imageAdapter;

    /**
     * A new dialog is built each time showDateDialog runs and replaces the previous reference.
     */
    private DatePickerIn40Dialog dateDialog;



    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleOpera.setIvBack(R.drawable.icon_blue_back);
        titleOpera.setTitle(getString(R.string.str_suggestions));
        // The title's back arrow just finishes this screen.
        titleOpera.setLeftClickListener(() -> FeedBackActivity.this.finish());
        // Besides the function list this also sets up the image grid and the default time, so it
        // runs before the time is stored again below.
        createFuncList();
        // 设置默认时间
        presenter.setDateFeedBack(System.currentTimeMillis());
    }

    /**
     * 创建功能列表
     */
    private void createFuncList() {
        //1、创建数据
        List<FunctionListBean> funcList = FunctionListBean.createFuncData();
        //2、创建适配器
        funcListAdp = new FunctionListAdapter(context, R.layout.item_function_list);
        //3、绑定RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyFunction.setLayoutManager(linearLayoutManager);
        recyFunction.setAdapter(funcListAdp);
        //4、设置数据
        funcListAdp.setDataList(funcList);
        //5、item的监听
        funcListAdp.setItemOnClickListener((item, position) -> {
            // setCheckOnly is given the tapped position so that row becomes the only checked one.
            funcListAdp.setCheckOnly(position);
        });
        // 初始化图片列表
        initSelectImage();
        // Default time is now: the label shows it to the minute as "yyyy-MM-dd HH:mm", while the
        // stored millis keep seconds.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(date);
        cheCheckTime.setText(time);
        presenter.setDateFeedBack(date.getTime());

    }


    /**
     * 初始化图片列表
     */
    private void initSelectImage() {
        // The presenter's image list must be built before the adapter is given it below.
        presenter.initimageList();

        // 选择图片的列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        //2、创建适配器
        imageAdapter = new ImageRangeAdapter(context, R.layout.item_image);
        //3、绑定RecyclerView
        recySelectImgList.setLayoutManager(gridLayoutManager);
        // A grid of three columns holds the selected images and the add slot.
        recySelectImgList.setAdapter(imageAdapter);
        //4、设置数据
        imageAdapter.setDataList(presenter.getImageList());
        //5、item的监听
        imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String item, int position) {
                // Any tap first clears delete mode; an empty item is the add slot and opens the
                // album window, any other item opens a preview at its position.
                imageAdapter.setNoDetele();
                if (TextUtils.isEmpty(item)) {
                    // 添加图片
                    presenter.showAlbanWindow(recySelectImgList, item, position);
                } else {
                    // 显示具体的图片
                    presenter.showPreviewImage(recySelectImgList, position);
                }
            }
        });

        // 选项的长按事件

        imageAdapter.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String item, int position) {
                // A long press on a real image toggles delete mode for the grid; on the add slot
                // it only logs.
                if (!TextUtils.isEmpty(item)) {
                    LogTag.d("长按效果:" + item + "-->" + position);
                    imageAdapter.stoggleDeleteStatus();
                } else {
                    LogTag.d("加号没效果:" + item + "-->" + position);
                }

            }
        });

        // 选项的删除事件
        imageAdapter.setDeleteListener((item, position) -> {
            // 删除当前的位置
            List<String> imageList = imageAdapter.getDataList();
            // After removal, a list over 9 loses its last entry; otherwise a trailing "" is added
            // when the last entry is an image. Example: 9 images with no add slot, delete one, 8
            // remain, the last is an image, so "" is appended.
            imageList.remove(position);
            if (imageList.size() > 9) {
                imageList.remove(imageList.size() - 1);
            } else {
                // 判断最后一条数据是不是为空
                if (!TextUtils.isEmpty(imageList.get(imageList.size() - 1))) {
                    imageList.add("");
                }
            }
            // The whole grid is refreshed, since positions after the removed item shift.
            imageAdapter.notifyDataSetChanged();
            LogTag.d("剩余:" + presenter.getImageList().size());
        });
    }


    @OnClick({R.id.frame_time_picker, R.id.but_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_time_picker:
                // 出现时间控件
                showDateDialog();
                break;
            case R.id.but_submit:
                // The text is not trimmed, so whitespace alone counts as non-empty.
                String content = edtQuestionDesc.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(R.string.str_description_cannot_be_empty);
                    return;
                }
                // A stored time below 1 is treated as no time chosen.
                if (presenter.getDateFeedBack() < 1) {
                    ToastUtil.showShort(R.string.str_select_the_time_of_occurrence);
                    return;
                }

                // 功能列表
                List<FunctionListBean> dataList = funcListAdp.getDataList();
                // 提交意见反馈
                presenter.uploadFeedback(dataList, content);
                break;
            default:
                LogTag.d("未注册");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 goes to showContent when the result is OK. Any other code goes to the base class.
        if (requestCode == FeedBackPresenter.REQUEST_CODE_SELECT_IMG) {
            // A cancelled pick or a result without data is ignored.
            if (resultCode == RESULT_OK && data != null) {
                showContent(data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 显示选择的图片
     */
    private void showContent(Intent data) {
        // New paths go in at index 0 so the add slot stays last. Example: 3 images plus "" with 5
        // picked gives 9 entries, still ending in "", so nothing changes; 8 images plus "" with 1
        // picked gives 10, so the trailing "" is removed and 9 images remain with no add slot.
        List<String> selectedImages = ImageSelector.getImagePaths(data);
        presenter.getImageList().addAll(0, selectedImages);
        List<String> imageList = presenter.getImageList();
        if (imageList.size() > 9) {
            imageList.remove(imageList.size() - 1);
        } else {
            // 判断最后一条数据是不是为空
            if (!TextUtils.isEmpty(imageList.get(imageList.size() - 1))) {
                imageList.add("");
            }
        }
        // The adapter is refreshed after the list changes.
        imageAdapter.notifyDataSetChanged();
    }




    /*
       * 出现时间控件
       *
       * */
    private void showDateDialog() {
        DatePickerIn40Dialog.Builder builder = new DatePickerIn40Dialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerIn40Dialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateText, String hourText, String minuteText) {
                // Drops the last two characters of dateText, adds hour and minute with 时 and 分,
                // and parses the result with the matching pattern; if parsing fails the previous
                // time stays.
                String time = dateText.substring(0, dateText.length() - 2) + " " + hourText + "时" + minuteText + "分";
                Date parse = DateUtil.parseServerTime(time, "yyyy年MM月dd日 HH时mm分");
                if (parse == null) {
                    return;
                }
                // The parsed time is shown as "yyyy-MM-dd HH:mm" and its millis are stored in the
                // presenter.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = sdf.format(parse);
                cheCheckTime.setText(time);
                presenter.setDateFeedBack(parse.getTime());
            }

            @Override
            public void onCancel() {
            }
        });
        //设置滚轮时间
        builder.setMaxYear(fule.com.mydatapicker.DateUtil.getYear());
        // The picker's upper limits come from today: the current year, and entries 1 and 2 of the
        // parsed current date as month and day.
        builder.setMaxMonth((Integer) fule.com.mydatapicker.DateUtil.getDateForString(fule.com.mydatapicker.DateUtil.getToday()).get(1));
        builder.setMaxDay((Integer) fule.com.mydatapicker.DateUtil.getDateForString(fule.com.mydatapicker.DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public int getLayoutResourceID() {
        // Inflated layout for this screen.
        return R.layout.activity_feed_back;
    }
}
