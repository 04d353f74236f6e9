/*
 * Holds the paged list of equipment records returned by the server. The outer bean adds a data
 * object to the fields inherited from BaseResponsceBean; that object carries the page counters and
 * the list of records, and each record is one nested ListBean. Lombok's @Data writes the
 * accessors, equals, hashCode and toString for all three classes, so no logic lives here. The
 * field names mirror the keys of the JSON samples in the comments.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class EquipmentRecodFBean extends BaseResponsceBean {

    /**
     * data : {"pageNum":1,"pageSize":1,"size":1,"startRow":1,"endRow":1,"total":1,"pages":1,"prePage":1,"nextPage":1,"isFirstPage":true,"isLastPage":true,"hasPreviousPage":true,"hasNextPage":true,"navigatePages":1,"navigateFirstPage":1,"navigateLastPage":1,"firstPage":1,"lastPage":1,"list":[{"id":1,"type":1,"appId":1,"assignUid":1,"maintenanceState":1,"maintenanceType":1,"createTime":"createTime","warning":"warning","mark":"mark","deviceName":"deviceName","deviceAddress":"deviceAddress","deviceType":1,"deviceId":1,"assignName":"assignName","completionTime":"completionTime","employeeName":"employeeName"}],"navigatepageNums":[1]}
     */

    private DataBean data;


    /**
     * In the sample, every number is 1 and every flag is true, so it shows field types only, not
     * real values.
     */
    @Data
    public static class DataBean {
        /**
         * pageNum : 1
         * pageSize : 1
         * size : 1
         * startRow : 1
         * endRow : 1
         * total : 1
         * pages : 1
         * prePage : 1
         * nextPage : 1
         * isFirstPage : true
         * isLastPage : true
         * hasPreviousPage : true
         * hasNextPage : true
         * navigatePages : 1
         * navigateFirstPage : 1
         * navigateLastPage : 1
         * firstPage : 1
         * lastPage : 1
         * list : [{"id":1,"type":1,"appId":1,"assignUid":1,"maintenanceState":1,"maintenanceType":1,"createTime":"createTime","warning":"warning","mark":"mark","deviceName":"deviceName","deviceAddress":"deviceAddress","deviceType":1,"deviceId":1,"assignName":"assignName","completionTime":"completionTime","employeeName":"employeeName"}]
         * navigatepageNums : [1]
         */

        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * For a boolean whose name starts with is, Lombok drops that prefix, so the getter is
         * isFirstPage() rather than isIsFirstPage(); the same holds for isLastPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int firstPage;
        private int lastPage;

        /**
         * Records on the current page, each mapped to one ListBean.
         */
        private List<ListBean> list;

        private List<Integer> navigatepageNums;


        /**
         * One equipment record; type, maintenanceState, maintenanceType and deviceType are kept as
         * raw numbers, and nothing in this class turns them into labels.
         */
        @Data
        public static class ListBean {
            /**
             * id : 1
             * type : 1
             * appId : 1
             * assignUid : 1
             * maintenanceState : 1
             * maintenanceType : 1
             * createTime : createTime
             * warning : warning
             * mark : mark
             * deviceName : deviceName
             * deviceAddress : deviceAddress
             * deviceType : 1
             * deviceId : 1
             * assignName : assignName
             * completionTime : completionTime
             * employeeName : employeeName
             */

            private int id;
            private int type;
            private int appId;
            private int assignUid;
            private int maintenanceState;
            private int maintenanceType;
            /**
             * createTime and completionTime stay strings, so any sorting or date arithmetic must
             * parse them first.
             */
            private String createTime;
            private String warning;
            private String mark;
            private String deviceName;
            private String deviceAddress;
            private int deviceType;
            private int deviceId;
            private String assignName;
            private String completionTime;
            private String employeeName;

        }
    }
}
