/*
 * Empty model for MakeAppointmentPresenter that adds nothing to BaseFragmentModel.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;

public class MakeAppointmentModel extends BaseFragmentModel<MakeAppointmentPresenter> {

}
