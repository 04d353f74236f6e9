/*
 * Carries the equipment types returned by the server, a list of product categories each with its
 * products, and turns those categories and two space lists into WorkerAreaBean.ChildDepartments
 * rows. The three static helpers in DataBean share one pattern. If AppCommonUtils.arrayIsEmtry
 * does not report the input empty, they build a list of the same size, mapping each item in order
 * to a row of its id, its label, false and null. Otherwise they return null.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * <pre>
 *     desc   : 设备类型实体类
 * </pre>
 */
@Data
public class EquipmentTypeBean extends BaseResponsceBean {


    /**
     * One entry per product category.
     */
    private List<DataBean> data;


    @Data
    public static class DataBean {
        /**
         * productCategoryName : 数字化
         * productCategoryId : 1
         * productForeignList : [{"productName":"pcn","productId":1}]
         */

        private String productCategoryName;
        private int productCategoryId;

        private List<ProductForeignListBean> productForeignList;


        /**
         * A product under its category, as a name and id pair.
         */
        @Data
        public static class ProductForeignListBean {
            /**
             * productName : pcn
             * productId : 1
             */

            private String productName;
            private int productId;
        }


        /**
         * Maps each category to a row of its productCategoryId and productCategoryName; the nested
         * product list is not copied. Example: categories (1, "A") and (2, "B") give two rows, (1,
         * "A", false, null) then (2, "B", false, null).
         */
        public static List<WorkerAreaBean.ChildDepartments> createDepartAreaCheckData(List<DataBean> list) {
            // Stays null when arrayIsEmtry reports the input empty, so callers must check for null
            // rather than for an empty list.
            List<WorkerAreaBean.ChildDepartments> mDepartments = null;

            //分组实体
            if (!AppCommonUtils.arrayIsEmtry(list)) {
                // Sized to the input, since exactly one row is added per item.
                mDepartments = new ArrayList<>(list.size());
                DataBean mItemType;
                WorkerAreaBean.ChildDepartments mAreas;
                for (int i = 0; i < list.size(); i++) {
                    mItemType = list.get(i);
                    mAreas = new WorkerAreaBean.ChildDepartments(mItemType.getProductCategoryId(),
                            mItemType.getProductCategoryName(), false, null);
                    mDepartments.add(mAreas);
                }
            }
            return mDepartments;
        }

        public static List<WorkerAreaBean.ChildDepartments> createRepirTypeAreaCheckData(List<SpaceTypeListBean.DataBean> list) {
            List<WorkerAreaBean.ChildDepartments> mDepartments = null;

            //分组实体
            if (!AppCommonUtils.arrayIsEmtry(list)) {
                mDepartments = new ArrayList<>(list.size());
                SpaceTypeListBean.DataBean mItemType;
                WorkerAreaBean.ChildDepartments mAreas;
                for (int i = 0; i < list.size(); i++) {
                    mItemType = list.get(i);
                    // Uses the space type's id and description as the row's id and label.
                    mAreas = new WorkerAreaBean.ChildDepartments(mItemType.getId(),
                            mItemType.getDescription(), false, null);
                    mDepartments.add(mAreas);
                }
            }
            return mDepartments;
        }

        public static List<WorkerAreaBean.ChildDepartments> createRepirLocationAreaCheckData(List<SpaceListBean.ChildrenBean> list) {
            List<WorkerAreaBean.ChildDepartments> mDepartments = null;

            //分组实体
            if (!AppCommonUtils.arrayIsEmtry(list)) {
                mDepartments = new ArrayList<>(list.size());
                SpaceListBean.ChildrenBean mItemType;
                WorkerAreaBean.ChildDepartments mAreas;
                for (int i = 0; i < list.size(); i++) {
                    mItemType = list.get(i);
                    // Uses the child space's id and configName as the row's id and label.
                    mAreas = new WorkerAreaBean.ChildDepartments(mItemType.getId(),
                            mItemType.getConfigName(), false, null);
                    mDepartments.add(mAreas);
                }
            }
            return mDepartments;
        }
    }
}
