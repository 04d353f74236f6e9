/*
 * Lets the user pick a scene icon. It copies the scene type and the current icon name and id from
 * its arguments into the presenter, asks the presenter to fetch icons, and builds the adapter when
 * the presenter calls showIconList. Scene type 3 shows ten local icons in a vertical list, while
 * other types show the fetched icons in a five-column grid. Tapping an item moves the checked
 * position, and Save posts the chosen bean and then a back event on EventBus.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneicon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.SmartSceneEventBean;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneIconFragment extends BaseFragment<SceneIconPresenter> {
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_sceneicon_list)
    RecyclerView recySceneiconList;
    public SceneIconAdapter iconAdapter;

    public SceneIconFragment() {
        setFragmentTag("SceneIconFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_icon;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(()-> EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK)));

        // getArguments() is used without a null check, so arguments must be set before this runs.
        // The copied values decide the layout and which entry is preselected.
        presenter.sceneModel = getArguments().getInt("sceneType");
        presenter.iconname = getArguments().getString("iconName");
        presenter.iconid = getArguments().getString("iconid");

        titleViewInfo.setTitle(getString(R.string.str_scene_icon));
        titleViewInfo.setRightContent(getString(R.string.str_save));

        titleViewInfo.setRightClickListener(()->{
            // A negative checked position means nothing is selected yet, so the save is refused
            // with a toast and no event is posted.
            if (iconAdapter == null || iconAdapter.getCheckPoi() <0){
                ToastUtil.showShort("请选择图标");
            }else {
                AllSceneIconListBean.DataBean iconBean;
                // The index must be read from the same list the adapter was filled with: scene
                // type 3 binds the local one-click list, and every other type binds the fetched
                // list.
                if(presenter.sceneModel == 3){
                     iconBean = (AllSceneIconListBean.DataBean)presenter.getBeanOneClickGoIconList().get(iconAdapter.getCheckPoi());
                }else{
                     iconBean = (AllSceneIconListBean.DataBean)presenter.getBeanIconList().get(iconAdapter.getCheckPoi());
                }
                // The chosen bean is posted ahead of the back event that leaves this page.
                EventBus.getDefault().post(new SmartSceneEventBean(13600, 14400, iconBean));
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            }
        });
        presenter.sceneAllIcon();
    }

    public void showIconList(){
        List<AllSceneIconListBean.DataBean> iconListData = presenter.getBeanIconList();
        // The adapter is created only on the first call, so the layout manager and click listener
        // are attached once; later calls just refresh it.
        if(iconAdapter== null){
            if (presenter.sceneModel == 3){
                iconAdapter = new SceneIconAdapter(context, R.layout.item_oneclickgo_icon );
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                recySceneiconList.setLayoutManager(layoutManager);
                recySceneiconList.setAdapter(iconAdapter);
                // This builds the local list and its preselection only after iconAdapter is
                // assigned, because the preselection writes into context.iconAdapter.
                presenter.sceneAllOneClickGoIcon();
                List<AllSceneIconListBean.DataBean> beanOneClickGoIconList = presenter.getBeanOneClickGoIconList();
                iconAdapter.setDataList(beanOneClickGoIconList);
            }else {
                iconAdapter = new SceneIconAdapter(context,R.layout.item_scene_icon);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,5);
                recySceneiconList.setLayoutManager(layoutManager);
                recySceneiconList.setAdapter(iconAdapter);
                iconAdapter.setDataList(iconListData);
            }
            iconAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<AllSceneIconListBean.DataBean>() {
                @Override
                public void onItem(AllSceneIconListBean.DataBean bean, int poi) {
                    // Redrawing every cell lets the previously checked cell clear its marker as
                    // well.
                    iconAdapter.setCheckPoi(poi);
                    iconAdapter.notifyDataSetChanged();
                }
            });
        }else{
            iconAdapter.notifyDataSetChanged();
        }
    }
}
