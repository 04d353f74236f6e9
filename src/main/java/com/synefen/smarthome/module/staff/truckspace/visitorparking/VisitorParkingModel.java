/*
 * Empty model for the visitor parking page, typed to its presenter.
 */
package com.synefen.smarthome.module.staff.truckspace.visitorparking;

import com.synefen.smarthome.base.model.BaseFragmentModel;

public class VisitorParkingModel extends BaseFragmentModel<VisitorParkingPresenter> {
}
