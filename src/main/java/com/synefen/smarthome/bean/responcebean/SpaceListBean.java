/*
 * Holds a response whose data is a tree of space configuration nodes. Each node keeps its children
 * in a list of the same type, so the tree can nest to any depth. Gson maps the JSON keys name and
 * status to configName and statusX. The two check flags and nowID are not filled from the keys
 * Gson uses here. mergeChildChildrenBean copies one node's core fields onto another.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class SpaceListBean extends BaseResponsceBean {


    private List<ChildrenBean> data;

    @Data
    public static class ChildrenBean {
        private int spaceConfigId;
        private int companyId;
        @SerializedName("name")
        private String configName;
        private int parentId;
        private String createTime;
        private String updateTime;
        @SerializedName("status")
        private int statusX;
        private int applicationId;
        private int deleteStatus;
        private String father;
        private String id;
        private String level;
        private String warnings;


        private List<ChildrenBean> children;
        private boolean isCheck;
        private boolean isCheck2;
        private String nowID;

        public ChildrenBean() {
        }

        /**
         * Sets only the id, name, first check flag and children; every other field keeps its
         * default of zero, false or null.
         */
        public ChildrenBean(int spaceConfigId, String configName, boolean isCheak, List<ChildrenBean> children) {
            this.spaceConfigId = spaceConfigId;
            this.configName = configName;
            this.isCheck = isCheak;
            this.children = children;
        }

        /**
         * Copies the given node's fields by assignment, so both nodes then share the same children
         * list. father, id, level, warnings, deleteStatus, isCheck2 and nowID are left unchanged.
         * A null argument throws NullPointerException.
         */
        public void mergeChildChildrenBean(ChildrenBean childrenBean) {
            this.spaceConfigId = childrenBean.spaceConfigId;
            this.companyId = childrenBean.companyId;
            this.configName = childrenBean.configName;
            this.parentId = childrenBean.parentId;
            this.createTime = childrenBean.createTime;
            this.updateTime = childrenBean.updateTime;
            this.statusX = childrenBean.statusX;
            this.applicationId = childrenBean.applicationId;
            this.children = childrenBean.children;
            this.isCheck = childrenBean.isCheck;
        }

    }

}
