/*
 * Empty model that only binds the base fragment model type to SceneEditPresenter.
 */
package com.synefen.smarthome.module.smarthome.sceneedit;

import com.synefen.smarthome.base.model.BaseFragmentModel;

public class SceneEditModel extends BaseFragmentModel<SceneEditPresenter> {
}
