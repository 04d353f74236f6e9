/*
 * Event carrying a file ID, a file path and an int sign; the no-argument constructor leaves them
 * null, null and 0.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

@Data
public class UploadOriginFileEvent {

    private String fileID;

    private String filePath;

    private int sign;

    public UploadOriginFileEvent(String fileID, String filePath, int sign) {
        this.fileID = fileID;
        this.filePath = filePath;
        this.sign = sign;
    }

    public UploadOriginFileEvent() {
    }
}
