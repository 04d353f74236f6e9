/*
 * Empty model typed to ActivePagePresenter; it declares no members beyond BaseModel.
 */
package com.synefen.smarthome.module.home.activepage;

import com.synefen.smarthome.base.model.BaseModel;

public class ActivePageModel extends BaseModel<ActivePagePresenter> {
}
