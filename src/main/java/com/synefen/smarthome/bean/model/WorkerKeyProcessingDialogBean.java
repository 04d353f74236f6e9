/*
 * Dialog data that adds a count, status and suggestion to dialogBean.
 */
package com.synefen.smarthome.bean.model;

import lombok.Data;

/**
 * Describe 工单重点弹框数据
 *
 */
@Data
public class WorkerKeyProcessingDialogBean extends dialogBean {

    private int count;
    private String status;
    private String suggest;
}
