package com.synefen.smarthome.module.home.qrscan;

import com.synefen.smarthome.base.model.BaseModel;

/**
 * Adds nothing: the scan only hands the code on, the workstation page sends the request.
 */
public class WorkerPositionScanModel extends BaseModel<WorkerPositionScanPresenter> {
}
