/*
 * Event describing a compression job. Two int codes taken from the static constants say which job
 * and step it is, alongside the source file paths. The four-argument form also carries the
 * completed thumbnail and origin results.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.module.user.sendcircle.MediaThumbOriginBean;

import java.util.List;

import lombok.Data;

/**
 * @desc :文件压缩
 */
@Data
public class FileZipEvent {

    /**
     * 圈子压缩
     */
    public static int zipForImge = 1;
    public static int zipForVideoFirst = 2;
    public static int zipDeleteFile = 3;


    /**
     * These four codes start at zero, so an int left at its default value matches typeZipCircle.
     */
    public static int typeZipCircle = 0;
    public static int typeZip2Circle = 1;
    public static int typeZipHeaderImage = 2;
    public static int typeZipProcessIMG = 3;


    private int serverType;
    private int zipType;
    private List<String> originFilePath;
    private List<MediaThumbOriginBean> fileComplete;

    public FileZipEvent(int serverType, int zipType, List<String> originFilePath) {
        this.serverType = serverType;
        this.zipType = zipType;
        this.originFilePath = originFilePath;
    }

    /**
     * The three-argument form leaves fileComplete null; only this form fills it.
     */
    public FileZipEvent(int serverType, int zipType, List<String> originFilePath, List<MediaThumbOriginBean> fileComplete) {
        this.serverType = serverType;
        this.zipType = zipType;
        this.originFilePath = originFilePath;
        this.fileComplete = fileComplete;
    }
}
