/*
 * Response bean whose data field holds a list of DataBean rows, each with handler count, rank,
 * name, uid, count and percentage. Lombok generates the accessors and toString, and equals and
 * hashCode, which compare only this class's own fields. DataBean1 is a separate row shape that can
 * be cloned through its copy constructor.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Description: 荣誉榜实体
 */
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Data
public class HonorRollBean extends BaseResponsceBean{

    private List<DataBean> data;

    @AllArgsConstructor
    @ToString
    @Data
    public static class DataBean1 {
        /**
         * Copies the four fields from another instance one by one; the Integer count is shared by
         * reference, and a null argument throws NullPointerException.
         */
        public DataBean1(DataBean1 data) {
            assignUid = data.assignUid;
            assignName = data.assignName;
            number = data.number;
            orderHandlerCount = data.orderHandlerCount;
        }

        private String assignUid;
        private String assignName;
        private String number;
        private Integer orderHandlerCount;
    }

    @AllArgsConstructor
    @ToString
    @Data
    public static class DataBean {
        private int orderHandlerCount;
        private int orderHandlerRank;
        private String assignName;
        private String assignUid;
        private String count;
        /**
         * Boxed, so it can be null, unlike the two int counters, which fall back to 0.
         */
        private Integer percentage;
    }
}
