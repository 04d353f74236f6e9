/*
 * Empty presenter pairing the daily newspaper model with its fragment.
 */
package com.synefen.smarthome.module.submittedministry.dailynewspaper;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;

public class DailyNewspaperAboutPresenter extends BaseFragmentPresenter<DailyNewspaperAboutModel, DailyNewspaperAboutFragment> {

}
