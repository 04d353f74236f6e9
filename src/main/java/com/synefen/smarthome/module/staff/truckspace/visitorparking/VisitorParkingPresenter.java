/*
 * Empty presenter that ties VisitorParkingModel to VisitorParkingFragment through its base class.
 */
package com.synefen.smarthome.module.staff.truckspace.visitorparking;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;

public class VisitorParkingPresenter extends BaseFragmentPresenter<VisitorParkingModel, VisitorParkingFragment> {
}
