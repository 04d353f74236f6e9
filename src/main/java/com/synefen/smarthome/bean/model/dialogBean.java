/*
 * Empty Serializable base that dialog data classes such as WorkerKeyProcessingDialogBean extend.
 */
package com.synefen.smarthome.bean.model;

import java.io.Serializable;

import lombok.Data;

@Data

public class dialogBean implements Serializable {
}
