/*
 * Holds a response whose payload is a list of department nodes. Each node carries its own child
 * list, so the data forms a tree of any depth. A node is built from either a numeric or a string
 * id, and can be overwritten in place from another node.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
public class WorkerAreaBean extends BaseResponsceBean {
    private List<ChildDepartments> data;


    @EqualsAndHashCode(callSuper = false)
    @Data
    @NoArgsConstructor
    public static class ChildDepartments {
        private int departmentId;
        private String departmentStrId;
        private String departmentName;
        private int departmentNumber;
        private int departmentLevel;
        private int departmentParentId;
        private int companyId;
        private String createTime;
        private int ifDelete;
        private String deleteTime;
        private String updateTime;
        private boolean isCheck;
        /**
         * Uses the same node type, so the tree nests as deep as the data does. It is null unless
         * set.
         */
        private List<ChildDepartments> children;

        /**
         * Sets only the id, name, check flag and children. Other ints stay 0 and other strings,
         * including departmentStrId, stay null.
         */
        public ChildDepartments(int departmentId, String departmentName, boolean isCheck,
                List<ChildDepartments> children) {
            this.departmentId = departmentId;
            this.departmentName = departmentName;
            this.isCheck = isCheck;
            this.children = children;
        }

        /**
         * The string-id form leaves departmentId at 0, so every node built this way shares that
         * numeric id.
         */
        public ChildDepartments(String departmentStrId, String departmentName, boolean isCheck,
                List<ChildDepartments> children) {
            this.departmentStrId = departmentStrId;
            this.departmentName = departmentName;
            this.isCheck = isCheck;
            this.children = children;
        }

        /**
         * Copies every field of the given node except departmentStrId, which keeps its current
         * value. The children list is assigned by reference, so both nodes then share one list.
         */
        public void mergeChildDepartments(ChildDepartments childDepartments) {
            this.departmentId = childDepartments.departmentId;
            this.departmentName = childDepartments.departmentName;
            this.departmentNumber = childDepartments.departmentNumber;
            this.departmentLevel = childDepartments.departmentLevel;
            this.departmentParentId = childDepartments.departmentParentId;
            this.companyId = childDepartments.companyId;
            this.createTime = childDepartments.createTime;
            this.ifDelete = childDepartments.ifDelete;
            this.deleteTime = childDepartments.deleteTime;
            this.updateTime = childDepartments.updateTime;
            this.isCheck = childDepartments.isCheck;
            this.children = childDepartments.children;
        }
    }
}
