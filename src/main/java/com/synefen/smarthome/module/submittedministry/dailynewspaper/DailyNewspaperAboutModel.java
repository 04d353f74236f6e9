/*
 * Empty model for the daily newspaper fragment's presenter.
 */
package com.synefen.smarthome.module.submittedministry.dailynewspaper;

import com.synefen.smarthome.base.model.BaseFragmentModel;

public class DailyNewspaperAboutModel extends BaseFragmentModel<DailyNewspaperAboutPresenter> {

}
