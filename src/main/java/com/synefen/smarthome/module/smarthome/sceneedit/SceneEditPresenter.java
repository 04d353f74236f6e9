/*
 * Empty presenter linking SceneEditModel and SceneEditFragment through the base fragment
 * presenter.
 */
package com.synefen.smarthome.module.smarthome.sceneedit;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;

public class SceneEditPresenter extends BaseFragmentPresenter<SceneEditModel, SceneEditFragment> {

}
