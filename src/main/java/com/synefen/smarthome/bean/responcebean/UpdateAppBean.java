/*
 * Gson-mapped response carrying a list of app version records, each holding version code and name,
 * the apk md5 checksum, a forced-update flag and the download location, with accessors generated
 * by Lombok.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class UpdateAppBean extends BaseResponsceBean{

    private List<DataBean> data;


    @Data
    public static class DataBean {
        private String id;
        private String verCode;//版本号
        private String verName;//版本名
        private String md5;//apk文件md5值
        private int mustUpdate;//是否强制更新
        /**
         * Gson reads the JSON keys fileSize, verDescribe and fileUrl into size, description and
         * filePath, so these annotations must track the server's key names.
         */
        @SerializedName("fileSize")
        private String size;//安装包大小
        @SerializedName("verDescribe")
        private String description;//版本描述
        @SerializedName("fileUrl")
        private String filePath;//文件存放路径
        private String createTime;//创建时间
        private String updateTime;
    }
}
