/*
 * Lombok bean describing one media item: an id, an original path, a thumbnail path, an image or
 * video sign and a sort position. mergePathList turns a map of thumbnail paths to original paths
 * into a list of these items. It gives each item a new Snowflake id and copies its sort value from
 * the matching MediaThumbOriginBean.
 */
package com.synefen.smarthome.module.user.sendcircle;

import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.SnowflakeIdUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode
@NoArgsConstructor
public class MediaPathBoList {
    /**
     * knowledgeMediaId : string
     * path : string
     * sign : 1
     * sort : 0
     */

    private String knowledgeMediaId;
    private String path;
    /**
     * In mergePathList this holds the thumbnail path, while path holds the original.
     */
    private String pathOriginal;
    /**
     * Compared against signImage or signVideo. It stays 0 when the two-argument constructor is
     * used.
     */
    private int sign;
    private int sort;

    public static final int signImage = 1;
    public static final int signVideo = 2;

    public MediaPathBoList(String knowledgeMediaId, String path) {
        this.knowledgeMediaId = knowledgeMediaId;
        this.path = path;
    }

    public MediaPathBoList(String knowledgeMediaId, String path, int sign) {
        this.knowledgeMediaId = knowledgeMediaId;
        this.path = path;
        this.sign = sign;
    }

    public MediaPathBoList(String knowledgeMediaId, String path, String pathOriginal, int sign) {
        this.knowledgeMediaId = knowledgeMediaId;
        this.path = path;
        this.sign = sign;
        this.pathOriginal = pathOriginal;
    }

    public MediaPathBoList(String knowledgeMediaId, String path, String pathOriginal, int sign, int sort) {
        this.knowledgeMediaId = knowledgeMediaId;
        this.path = path;
        this.sign = sign;
        this.pathOriginal = pathOriginal;
        this.sort = sort;
    }

    //多个图片合并一个集合
    public static List<MediaPathBoList> mergePathList(Map<String, String> pathMap, int sign, List<MediaThumbOriginBean> mediaThumbOriginBeanList) {
        // An empty map yields null, not an empty list, so callers must check for null.
        if (AppCommonUtils.mapIsEmtry(pathMap))
            return null;
        List<MediaPathBoList> mediaPathBoLists = new ArrayList<>();
        // The list follows the map's key order. The sort field carries the intended order.
        for (String thumbYasuo : pathMap.keySet()) {
            String originPath = pathMap.get(thumbYasuo);
            // Every item gets a fresh id, so merging the same files twice produces different ids.
            String mediaKeyId = Long.toString(SnowflakeIdUtil.SnowflakeIdUtilP.getIntance().nextId());
            int sort = 0;
            searchSort:
            for (int i = 0; i < mediaThumbOriginBeanList.size(); i++) {
                if (mediaThumbOriginBeanList.get(i).getFileThumb().contains(thumbYasuo)) {
                    sort = mediaThumbOriginBeanList.get(i).getSort();
                    break searchSort;
                }
            }
            LogTag.d("添加到排序：" + thumbYasuo + "-->" + sort);
            // Concatenating with "" turns a null original path into the text "null".
            MediaPathBoList mediaPathBoList = new MediaPathBoList(mediaKeyId, originPath + "", thumbYasuo, sign, sort);
            mediaPathBoLists.add(mediaPathBoList);
        }
        return mediaPathBoLists;
    }
}
