/*
 * Screen for filing a repair request. Through presenter popups it collects a location and an
 * equipment type; it also has free-text fields for the equipment and the content, and photos taken
 * from the album or the camera. It then asks RepirPagePresenter to create the order. The photo
 * grid shows the presenter's image list, where an empty string is the add tile. After every
 * change, showContent and the delete listener drop the last entry when the list grows past nine,
 * and otherwise append a tile when the last entry is a photo. The camera file name is kept in a
 * field that is saved with the instance state, because showContent rebuilds the photo path from
 * that name rather than from the result intent.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.notify.feedback.ImageRangeAdapter;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.scrat.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RepirPageFragment extends BaseFragment<RepirPagePresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_select_img_list)
    RecyclerView recySelectImgList;
    @BindView(R.id.edt_edt_content)
    EditText edtEdtContent;
    @BindView(R.id.info_equip_checklocation)
    PersonInfoItemView infoEquipChecklocation;
    @BindView(R.id.info_equip_checktype)
    PersonInfoItemView infoEquipChecktype;
    @BindView(R.id.edt_info_content)
    EditText edtInfoContent;
    @BindView(R.id.but_submit1)
    Button butSubmit1;

    private ImageRangeAdapter imageAdapter;
    /**
     * Name of the most recent camera shot: set by openCamera, saved in onSaveInstanceState and
     * read back in getData.
     */
    private String IMAGE_FILE_NAME;
    private final int SELECT_PIC = 1001;  //相册回调code
    private final int SELECT_CAMERA = 1002; //相机拍照

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repir_page;
    }


    public RepirPageFragment() {
        setFragmentTag("RepirPageFragment");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file name if the fragment is recreated while the camera app is
        // in front.
        outState.putString("IMAGE_FILE_NAME", IMAGE_FILE_NAME);
    }

    @Override
    public void getData(final View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            IMAGE_FILE_NAME = savedInstanceState.getString("IMAGE_FILE_NAME");
        }

        // Inside HomeMainActivity the title gets no back button; elsewhere a back tap posts an
        // ActivePageEvent.EVENT_BACK on the default EventBus.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }

        titleViewInfo.setTitle(getString(R.string.str_worker_repair));


        presenter.getSpace();
        presenter.getEquipType();

        initSelectImage();
    }

    public void showPageMsg(String pageMsg, String s1) {

    }

    @OnClick({R.id.info_equip_checklocation, R.id.info_equip_checktype, R.id.but_submit1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_equip_checklocation: //检修位置
               presenter.showSpaceWindow(infoEquipChecklocation);
                break;
            case R.id.info_equip_checktype: //检修类型
                presenter.showEquipmentType(infoEquipChecktype);
                break;
            case R.id.but_submit1:
                // Both inputs are trimmed, so text made only of whitespace counts as empty and is
                // rejected below.
                String equipType = edtEdtContent.getText().toString().trim();
                String info = edtInfoContent.getText().toString().trim();

                //设备类别
                if (TextUtils.isEmpty(equipType)) {
                    ToastUtil.showShort(R.string.str_input_equipment_error);
                    return;
                }
                //报修内容
                if (TextUtils.isEmpty(info)) {
                    ToastUtil.showShort(R.string.str_input_repair_error);
                    return;
                }

                // The content is passed first and the equipment type text second.
                presenter.createRepairOrder(info, equipType);

                break;
        }
    }

    public void showCheckLocation(String spaceName) {
        infoEquipChecklocation.setTxtEdtContent(spaceName);
    }
    public void showCheckType(String typeName) {
        infoEquipChecktype.setTxtEdtContent(typeName);
    }
    /**
     * Seeds a fresh image list and builds a new adapter with new listeners;
     * clearDataAndRefreshView calls this again to reset the grid.
     */
    private void initSelectImage() {
        /* 初始化相册 */
        presenter.initimageList();
        // Three-column grid; the adapter starts from the presenter's list, which holds only the
        // add tile.
        GridLayoutManager  gridLayoutManager = new GridLayoutManager(context, 3);
        imageAdapter = new ImageRangeAdapter(context, R.layout.item_image);
        recySelectImgList.setLayoutManager(gridLayoutManager);
        recySelectImgList.setAdapter(imageAdapter);
        imageAdapter.setDataList(presenter.getImageList());
        imageAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<String>() {
            @Override
            public void onItem(String path, int position) {
                imageAdapter.setNoDetele();

                // An empty path is the add tile and opens the picker window; any other path is a
                // photo and opens the preview at that position.
                if (TextUtils.isEmpty(path)) {
                    presenter.showAlbanWindow(recySelectImgList, path, position);
                } else {
                    presenter.showPreviewImage(recySelectImgList, position);
                }
            }
        });
        imageAdapter.setItemOnLongClickListener(new RcvBaseAdapter.ItemOnLongClickListener<String>() {
            @Override
            public void onLongItem(String path, int position) {
                // Long-pressing a photo toggles delete mode; long-pressing the add tile only logs.
                if (!TextUtils.isEmpty(path)) {
                    //显示删除减号
                    imageAdapter.stoggleDeleteStatus();
                } else {
                    LogTag.d("加号没效果:" + path + "-->" + position);
                }
            }
        });
        imageAdapter.setDeleteListener((path, position) -> {
            List<String> list = imageAdapter.getDataList();
            // Example: with 9 photos and no tile, deleting one leaves 8 photos, the last of which
            // is a photo, so a tile is appended. With 8 photos plus the tile, the tile stays last
            // and nothing is added.
            list.remove(position);
            if (list.size() > 9) {
                list.remove(list.size() - 1);
            } else {
                if (!TextUtils.isEmpty(list.get(list.size() - 1))) {
                    list.add("");
                }
            }
            imageAdapter.notifyDataSetChanged();
            LogTag.d("剩余:" + presenter.getImageList().size());
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are recognised by request code 13. Only RESULT_OK is handled, so a
        // cancelled pick changes nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == 13) {
            //相册回调
            showContent(data, 1);
            LogTag.d("onActivityResult1 :" + requestCode +"-----" + resultCode);
        }

        // A successful camera shot comes back under SELECT_CAMERA, the code openCamera starts the
        // camera with.
        if (SELECT_CAMERA == requestCode && resultCode == Activity.RESULT_OK) {
            //相机
            showContent(data, 2);
            LogTag.d("onActivityResult2 :" + requestCode +"-----" + resultCode);
        }
    }

    public void openCamera() {
        // A new name per shot, built from the current time and kept in the field so showContent
        // can locate the file when the result arrives.
        IMAGE_FILE_NAME = System.currentTimeMillis() + "pratait.png";
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 根据文件地址创建文件

        File file = new File(FileUtils.getFilePath("img") , IMAGE_FILE_NAME);
        // Any file already at that path is deleted so the camera writes a new one.
        if (file.exists()) {
            file.delete();
        }

        //把照片质量调低
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // 把文件地址转换成Uri格式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, SELECT_CAMERA);
    }

    /**
     *  type:1 来自相册，其他来自相机
     * @param data
     * @param type
     */
    private void showContent(Intent data, int type) {
        List<String> pathList = new ArrayList<>();
        if (type == 1) {
            // Album results carry the picked paths; a camera result is rebuilt from
            // IMAGE_FILE_NAME.
            pathList = ImageSelector.getImagePaths(data);
        } else {
            String testPath = FileUtils.getFilePath("img") + IMAGE_FILE_NAME;
            pathList.add(testPath);
        }
        LogTag.d("showContent :" + pathList.get(0));
        // New images go in front, so an existing add tile stays last.
        presenter.getImageList().addAll(0, pathList);
        List<String> list = presenter.getImageList();
        // Example: 8 photos plus the tile (9 entries) plus one new shot gives 10, so the last
        // entry, the tile, is dropped and 9 photos remain. With 2 photos plus the tile and one
        // shot, the 4 entries already end in the tile and nothing changes.
        if (list.size() > 9) {
            list.remove(list.size() - 1);
        } else {
            if (!TextUtils.isEmpty(list.get(list.size() - 1))) {
                list.add("");
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clearDataAndRefreshView() {
        LogTag.d("报修，清空所有数据");
        // Clears the old list before initSelectImage replaces it and rebuilds the grid with a
        // single add tile.
        presenter.getImageList().clear();
        initSelectImage();
        edtEdtContent.setText("");
        edtInfoContent.setText("");
        // Clears the popup selections held on the presenter, then resets both rows to the
        // please-choose text.
        presenter.checkEquipType = "";
        presenter.checkEquipName = "";
        presenter.checkLocation = "";
        showCheckLocation(getString(R.string.str_please_choose));
        showCheckType(getString(R.string.str_please_choose));

        // The cached popup windows are discarded before the space and type data are fetched again.
        presenter.updateSpaceWindow = null;
        presenter.updateDepartWindow = null;
        presenter.getSpace();
        presenter.getEquipType();
    }

}
