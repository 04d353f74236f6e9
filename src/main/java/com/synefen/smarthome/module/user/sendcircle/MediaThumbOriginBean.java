/*
 * Serializable Lombok bean that pairs a media file's thumbnail path and original path with a type
 * sign and a sort position. MediaPathBoList.mergePathList matches fileThumb against thumbnail keys
 * to recover each item's sort.
 */
package com.synefen.smarthome.module.user.sendcircle;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode
@NoArgsConstructor
public class MediaThumbOriginBean implements Serializable {
    private String fileID;
    private String fileThumb;
    private String fileOrigin;
    private int sign;//1图片 2视频
    /**
     * Left at 0 unless the constructor that takes sort is used.
     */
    private int sort;

    public MediaThumbOriginBean(String fileThumb, String fileOrigin, int sign) {
        this.fileThumb = fileThumb;
        this.fileOrigin = fileOrigin;
        this.sign = sign;
    }

    public MediaThumbOriginBean(String fileThumb, String fileOrigin, int sign, int sort) {
        this.fileThumb = fileThumb;
        this.fileOrigin = fileOrigin;
        this.sign = sign;
        this.sort = sort;
    }

    /**
     * The only constructor that sets fileID. It is told apart from the first constructor by
     * argument count alone.
     */
    public MediaThumbOriginBean(String fileID, String fileThumb, String fileOrigin, int sign) {
        this.fileID = fileID;
        this.fileThumb = fileThumb;
        this.fileOrigin = fileOrigin;
        this.sign = sign;
    }
}
