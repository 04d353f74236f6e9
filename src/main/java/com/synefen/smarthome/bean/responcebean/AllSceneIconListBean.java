/*
 * Holds a response listing scene icons. Lombok generates accessors, toString, equals and hashCode,
 * and equality ignores fields inherited from BaseResponsceBean. Each DataBean describes one icon,
 * plus the checked and num fields that the hand-written constructors set.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class AllSceneIconListBean extends BaseResponsceBean{

    private List<DataBean> data;

    /**
     * Equality covers all nine fields, so two beans with the same sceneModeIconId but different
     * checked or num compare unequal.
     */
    @EqualsAndHashCode
    @Data
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DataBean {
        private String sceneModeIconId;//场景id
        private String iconName;//场景名称
        private String enableIcon;
        private int localIcon;
        private String disableIcon;
        private int weight;//权重
        private String createTime;//创建时间
        private boolean checked;
        private int num;


        /**
         * Sets only these four fields, leaving enableIcon, disableIcon and createTime null and
         * weight and num 0.
         */
        public DataBean(String sceneModeIconId, String iconName, int localIcon, boolean checked) {
            this.sceneModeIconId = sceneModeIconId;
            this.iconName = iconName;
            this.localIcon = localIcon;
            this.checked = checked;
        }


        /**
         * Like the four-argument constructor, but it also sets num.
         */
        public DataBean(String sceneModeIconId, String iconName, int localIcon, boolean checked, int num) {
            this.sceneModeIconId = sceneModeIconId;
            this.iconName = iconName;
            this.localIcon = localIcon;
            this.checked = checked;
            this.num = num;
        }
    }
}
