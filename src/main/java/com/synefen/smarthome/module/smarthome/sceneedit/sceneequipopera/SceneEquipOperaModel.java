/*
 * An empty model that binds the presenter type and adds no data or calls.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera;

import com.synefen.smarthome.base.model.BaseFragmentModel;

public class SceneEquipOperaModel extends BaseFragmentModel<SceneEquipOperaPresenter> {
}
