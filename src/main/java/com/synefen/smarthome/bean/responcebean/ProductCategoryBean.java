/*
 * Holds a product-category response as a list of categories, each with its id, name and the
 * products filed under it. Lombok generates the accessors, equality and text form for every level.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Because callSuper is false, equals and hashCode compare only the data list and ignore fields
 * inherited from BaseResponsceBean.
 */
@NoArgsConstructor
@Data
@ToString
@EqualsAndHashCode(callSuper = false)

public class ProductCategoryBean extends BaseResponsceBean{


    private List<DataBean> data;

    /**
     * The field names match the keys in the sample below, so a category's products sit under
     * productForeignList.
     */
    @NoArgsConstructor
    @Data
    @ToString
    public static class DataBean {
        /**
         * productCategoryName : 灯光
         * productCategoryId : 1001
         * productForeignList : [{"productName":"灯喔","productId":4},{"productName":"灯喔","productId":6},{"productName":"灯喔","productId":3},{"productName":"灯喔","productId":5},{"productName":"灯喔","productId":1},{"productName":"灯喔","productId":2}]
         */
        private String productCategoryName;
        /**
         * This is a primitive int, so an unset id reads as 0 rather than null.
         */
        private int productCategoryId;
        private List<ProductForeignListBean> productForeignList;

        @Data
        @NoArgsConstructor
        @ToString
        public static class ProductForeignListBean {
            /**
             * productName : 灯喔
             * productId : 4
             */

            private String productName;
            /**
             * Like productCategoryId, this defaults to 0 when it is never set.
             */
            private int productId;
        }
    }
}
