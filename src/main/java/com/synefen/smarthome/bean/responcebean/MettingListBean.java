/*
 * Holds a paged response of meeting rooms and, for each room, turns a flat list of timeline slot
 * values into 24 hourly display entries. DataBean carries the paging fields and the room list, and
 * each ListBean builds its own display list. buildMettingDateShowBeanList must run after
 * timelineArray is filled, and it writes its result to mettingDateShowBeanList. Lombok @Data
 * generates the accessors, equals and hashCode.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.MettingDateShowBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.constant.MettingConstant;
import com.synefen.smarthome.utils.logs.LogTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MettingListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int lastPage;
        private int firstPage;
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        @Data
        public static class ListBean implements Serializable {

            private int id;
            private String roomId;
            private String roomLocation;
            private String roomName;
            private int ifEnable;
            private int idleState;
            private String configFacilities;
            private int createUser;
            private String createTime;
            private int appId;
            private int sceneId;
            private String roomLocationStr;
            private List<String> configFacilityList;
            private List<Integer> timelineArray;
            private List<MettingDateShowBean> mettingDateShowBeanList;
            private int scrolledNow = -1;

            /**
             * Builds one entry per hour from two consecutive timeline slots;
             * hours without both slots default to status 1.
             */
            public void buildMettingDateShowBeanList() {

                // On an empty timeline it returns before any work, so mettingDateShowBeanList
                // keeps its previous value, which may be null.
                if (AppCommonUtils.arrayIsEmtry(timelineArray)) return;

                List<MettingDateShowBean> tempbeans = new ArrayList<>();

                final int hourCount = 24; // 总共24 小时
                for (int i = 0; i < hourCount; i++) {
                    // Hour i reads slots 2i and 2i+1, so hour 3 uses indices 6 and 7.
                    int index_am = i * 2;
                    int index_pm = index_am + 1;

                    // Checking only the higher index covers both slots. With 11 slots, hours 0 to
                    // 4 use real data and hours 5 to 23 get 1 for both halves, so slot 10 is
                    // ignored.
                    if (index_pm >= timelineArray.size()) {
                        MettingDateShowBean timelineBean = new MettingDateShowBean(i + "", 1, 1);
                        tempbeans.add(timelineBean);
                    } else {
                        int status_am = timelineArray.get(index_am);
                        int status_pm = timelineArray.get(index_pm);

                        // Raw slot values go through MettingConstant before display, rather than
                        // being shown as they are.
                        int valid_am = MettingConstant.getMettingStatusByEnable(status_am);
                        int valid_pm = MettingConstant.getMettingStatusByEnable(status_pm);

                        MettingDateShowBean timelineBean = new MettingDateShowBean(i + "", valid_am, valid_pm);
                        tempbeans.add(timelineBean);
                    }
                }

                // The list is assigned only after all 24 entries are built, replacing any earlier
                // list in one step.
                mettingDateShowBeanList = tempbeans;
                LogTag.d("组合完成的时间:" + mettingDateShowBeanList.toString());
                LogTag.d("组合前的时间:" + timelineArray.toString());
            }
        }
    }
}
