/*
 * Holds one page of per-employee task statistics. The outer class wraps a DataBean with the paging
 * figures (page size, current page, total pages and total records) and a list of ListBean rows.
 * Each row gives an employee's id and name, the complete, unComplete and total counts, and a rate.
 * Lombok generates the getters, equals, hashCode and toString at every level.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.Getter;

/**
 * 获取所有人员任务信息
 */
@Data
public class HandleInfoListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {
        @Getter
        private int pageSize;
        @Getter
        private int totalRecord;
        @Getter
        private int totalPage;
        @Getter
        private int currentPage;
        /**
         * This list stays null if it is never set, so code that iterates it must handle null as
         * well as an empty list.
         */
        @Getter
        private List<ListBean> list;

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        @Data
        public static class ListBean {
            @Getter
            private int employeeId;
            @Getter
            private int complete;
            @Getter
            private int total;
            @Getter
            private int unComplete;
            /**
             * The rate is a BigDecimal so the decimal stays exact. The Lombok-generated equals
             * compares it with BigDecimal.equals, which also checks scale, so two rows holding 0.5
             * and 0.50 are not equal.
             */
            @Getter
            private BigDecimal rate;
            @Getter
            private String employeeName;

            public void setComplete(int complete) {
                this.complete = complete;
            }

            public void setEmployeeId(int employeeId) {
                this.employeeId = employeeId;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public void setRate(BigDecimal rate) {
                this.rate = rate;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setUnComplete(int unComplete) {
                this.unComplete = unComplete;
            }
        }
    }
}
