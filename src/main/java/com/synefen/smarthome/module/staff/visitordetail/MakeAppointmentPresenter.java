/*
 * Empty presenter joining MakeAppointmentModel to MakeAppointmentFragment through the base
 * presenter.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;

public class MakeAppointmentPresenter extends BaseFragmentPresenter<MakeAppointmentModel, MakeAppointmentFragment> {
}
