/*
 * Supplies scene icon data. sceneAllIcon fetches the icon list from the network and reports the
 * outcome through three listener callbacks, while sceneAllOneClickGoIcon builds a fixed list of
 * ten local icons. The request runs on the io scheduler and results arrive on the Android main
 * thread, so the callbacks may touch views.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneicon;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SceneIconModel extends BaseFragmentModel<SceneIconPresenter> {
    public SceneIconModel() {
    }

    public void sceneAllIcon(final BaseModel.OnObjectDataListener<AllSceneIconListBean> onDataLisener, final BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, final BaseModel.OnErrorLinstener<String> onErrorLinstener ){
        // The subscription is stored in the inherited disposable field, and each call replaces the
        // previous reference.
        disposable = Network.getVisitorManagementApi().sceneAllIcon()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseBean -> {
                    LogTag.d("sceneAllIcon:" + GsonUtil.create().toJson(mBaseBean));
                    // A status of 0 counts as success and sends the whole response to
                    // onDataLisener. Any other status sends the same bean to onFailLinstener, and
                    // a null listener simply drops that outcome.
                    if (mBaseBean.getStatus() == 0) {
                        if (onDataLisener != null) {
                            onDataLisener.onData(mBaseBean);
                        }

                    } else {

                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(mBaseBean);
                        }
                    }

                }, throwable -> {
                    // The stack trace, the log line and the error callback all sit inside this
                    // null check, so without an error listener a failed request leaves no trace.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }

    //获取默认的图标
    public List sceneAllOneClickGoIcon(){
        // A new list of ten beans is built on each call, so changing one list does not affect
        // later calls. Every entry carries the id "111", which makes SceneIconAdapter load the
        // icon from the local resource in the third argument. Names run from icon_scene1 to
        // icon_scene10, and each entry starts unchecked.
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
        dataBeans.add(dataBean1);
        dataBeans.add(dataBean2);
        dataBeans.add(dataBean3);
        dataBeans.add(dataBean4);
        dataBeans.add(dataBean5);
        dataBeans.add(dataBean6);
        dataBeans.add(dataBean7);
        dataBeans.add(dataBean8);
        dataBeans.add(dataBean9);
        dataBeans.add(dataBean10);
        return dataBeans;
    }
}
