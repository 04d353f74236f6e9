/*
 * Holds the single SceneEquipOperaBean the fragment edits. The fragment sets it from its
 * arguments, and both the list builder and the click handlers read it back here.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.model.SceneEquipOperaBean;

public class SceneEquipOperaPresenter extends BaseFragmentPresenter<SceneEquipOperaModel,SceneEquipOperaFragment> {

    private SceneEquipOperaBean equipOperaBean;

    /**
     * Creates an empty bean on first demand so callers never get null, even after
     * setEquipOperaBean(null).
     */
    public SceneEquipOperaBean getEquipOperaBean() {
        if(equipOperaBean == null)
            equipOperaBean = new SceneEquipOperaBean();
        return equipOperaBean;
    }

    public void setEquipOperaBean(SceneEquipOperaBean equipOperaBean) {
        this.equipOperaBean = equipOperaBean;
    }
}
