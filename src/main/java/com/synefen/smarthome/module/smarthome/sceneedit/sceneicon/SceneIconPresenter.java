/*
 * Holds the two icon lists and the arguments the fragment copies in, and drives loading.
 * sceneAllIcon fetches the network list, has the fragment build its adapter, and then preselects
 * the entry whose id matches iconid. sceneAllOneClickGoIcon is called by the fragment for scene
 * type 3; it builds the local list and preselects by icon name instead.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneicon;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;

import java.util.ArrayList;
import java.util.List;

public class SceneIconPresenter extends BaseFragmentPresenter<SceneIconModel, SceneIconFragment> {
    /**
     * Both lists stay null until their loaders run, and the fragment indexes into them with the
     * adapter's checked position when saving.
     */
    private List<AllSceneIconListBean.DataBean> beanIconList;
    private List<AllSceneIconListBean.DataBean> beanOneClickGoIconList;
    public int sceneModel;
    public String iconname = "";
    public String iconid = "";

    public SceneIconPresenter() {
    }
    public List<AllSceneIconListBean.DataBean> getBeanIconList() {
        return beanIconList;
    }

    public List<AllSceneIconListBean.DataBean> getBeanOneClickGoIconList() {
        return beanOneClickGoIconList;
    }

    public void sceneAllIcon(){
        showLoadingDialog();
        model.sceneAllIcon(allSceneIconListBean -> {
            removeLoadingDialog();
            // showIconList must run before buildsceneList, because it creates context.iconAdapter,
            // which buildsceneList then writes the checked position into.
            beanIconList = allSceneIconListBean.getData();
            context.showIconList();
            buildsceneList(beanIconList);
        }, baseResponsceBean -> showFailMsg(baseResponsceBean), s -> showErrorMsg());
    }

    public void sceneAllOneClickGoIcon(){
        // The list is built synchronously, so the loading dialog is shown and removed within this
        // one call.
        showLoadingDialog();
        beanOneClickGoIconList = sceneAllOneClickGoIconlist();
        buildOneClickGoList(beanOneClickGoIconList);
        removeLoadingDialog();
    }

    private void buildsceneList(List<AllSceneIconListBean.DataBean> data){
        if (iconid == ""){
            return;
        }else {
            // The scan does not stop at a match, so when ids repeat the last match wins. If only
            // the third entry's id equals iconid, the checked position becomes 2, and if nothing
            // matches the checked position is left untouched.
            for (int i = 0;i<data.size();i++){
                if (data.get(i).getSceneModeIconId().equals(this.iconid)){
                    context.iconAdapter.setCheckPoi(i);
                }
            }
        }
    }
    private void buildOneClickGoList(List<AllSceneIconListBean.DataBean> data){
        if (iconname== ""){
            return;
        }else{
            // Same scan keyed on icon name: with iconname "icon_scene3" the third local entry
            // matches and the checked position becomes 2.
            for (int i = 0;i<data.size();i++){
                if (data.get(i).getIconName().equals(this.iconname)){
                    context.iconAdapter.setCheckPoi(i);
                }
            }
        }
    }
    /**
     * Builds the same ten local beans as the model's list, each tagged with the id "111" that
     * makes the adapter load a local resource, and returns a fresh list on every call.
     */
    public List sceneAllOneClickGoIconlist(){
        List<AllSceneIconListBean.DataBean> dataBeans = new ArrayList<>();
        AllSceneIconListBean.DataBean dataBean1 = new AllSceneIconListBean.DataBean("111","icon_scene1",R.mipmap.icon_scene1,false);
        AllSceneIconListBean.DataBean dataBean2 = new AllSceneIconListBean.DataBean("111","icon_scene2",R.mipmap.icon_scene2,false);
        AllSceneIconListBean.DataBean dataBean3 = new AllSceneIconListBean.DataBean("111","icon_scene3",R.mipmap.icon_scene3,false);
        AllSceneIconListBean.DataBean dataBean4 = new AllSceneIconListBean.DataBean("111","icon_scene4",R.mipmap.icon_scene4,false);
        AllSceneIconListBean.DataBean dataBean5 = new AllSceneIconListBean.DataBean("111","icon_scene5",R.mipmap.icon_scene5,false);
        AllSceneIconListBean.DataBean dataBean6 = new AllSceneIconListBean.DataBean("111","icon_scene6",R.mipmap.icon_scene6,false);
        AllSceneIconListBean.DataBean dataBean7 = new AllSceneIconListBean.DataBean("111","icon_scene7",R.mipmap.icon_scene7,false);
        AllSceneIconListBean.DataBean dataBean8 = new AllSceneIconListBean.DataBean("111","icon_scene8",R.mipmap.icon_scene8,false);
        AllSceneIconListBean.DataBean dataBean9 = new AllSceneIconListBean.DataBean("111","icon_scene9",R.mipmap.icon_scene9,false);
        AllSceneIconListBean.DataBean dataBean10 = new AllSceneIconListBean.DataBean("111","icon_scene10",R.mipmap.icon_scene10,false);
        dataBeans.add(dataBean1);dataBeans.add(dataBean2);dataBeans.add(dataBean3);
        dataBeans.add(dataBean4);dataBeans.add(dataBean5);dataBeans.add(dataBean6);
        dataBeans.add(dataBean7);dataBeans.add(dataBean8);dataBeans.add(dataBean9);
        dataBeans.add(dataBean10);
        return dataBeans;
    }
}
