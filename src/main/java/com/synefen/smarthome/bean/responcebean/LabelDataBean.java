/*
 * Response bean holding a list of label DataBean items, each combining id, name, creation time and
 * employee fields with three UI flags: enableDelete, enableCheck and checkThis. Static factories
 * build a preset list from string resources, a fixed list of literal names and a single extra
 * entry. buildLabelDeleteAttr sets an existing item's flags from the sign of its id.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Description: 标签实体
 */
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Data
public class LabelDataBean extends BaseResponsceBean{

    private List<DataBean> data;

    @EqualsAndHashCode(callSuper = false)
    @NoArgsConstructor
    @ToString
    @Data
    public static class DataBean {
        private String knowledgeLabelId;
        private String labelName;
        private String createTime;
        private int employeeId;
        /**
         * The three flags start false after the no-arg or name-only constructor and are set only
         * by the four-argument constructor or by buildLabelDeleteAttr.
         */
        private boolean enableDelete;
        private boolean enableCheck;
        private boolean checkThis;

        public DataBean(String labelName, boolean enableDelete, boolean enableCheck, boolean checkThis) {
            this.labelName = labelName;
            this.enableDelete = enableDelete;
            this.enableCheck = enableCheck;
            this.checkThis = checkThis;
        }

        public DataBean(String labelName) {
            this.labelName = labelName;
        }

        /**
         * Returns a new list of five resource-named labels on each call, all checkable, none
         * deletable and none checked.
         */
        public static List<DataBean> buildDefaultLabel() {

            List<DataBean> beans = new ArrayList<>();
            DataBean DataBean = new DataBean(StringUtil.getStringByResource(R.string.str_common), false, true, false);
            beans.add(DataBean);
            DataBean DataBean2 = new DataBean(StringUtil.getStringByResource(R.string.str_sports_acrobatics), false, true, false);
            beans.add(DataBean2);
            DataBean DataBean3 = new DataBean(StringUtil.getStringByResource(R.string.str_alprenolol), false, true, false);
            beans.add(DataBean3);
            DataBean DataBean4 = new DataBean(StringUtil.getStringByResource(R.string.str_maintain), false, true, false);
            beans.add(DataBean4);
            DataBean DataBean5 = new DataBean(StringUtil.getStringByResource(R.string.str_creativity), false, true, false);
            beans.add(DataBean5);
            return beans;
        }

        /**
         * Mutates the given item in place. An id such as "-3" compares below zero, so the label
         * counts as a default tag and is not deletable. An id of "12" or "0" leaves it deletable.
         * A null or non-numeric id makes the BigDecimal constructor throw; the exception is logged
         * and isDefaultTag stays false, so that label is deletable too.
         */
        public static void buildLabelDeleteAttr(DataBean dataBean) {
            boolean isDefaultTag = false;
            try {
                final BigDecimal thisId = new BigDecimal(dataBean.getKnowledgeLabelId());
                final BigDecimal thresholdNum = new BigDecimal(0);
                int result = thisId.compareTo(thresholdNum);
                isDefaultTag = result < 0;
            } catch (Exception e) {
                LogTag.d(e.getMessage());
            }
            // Both branches clear checkThis and enable checking; only enableDelete differs.
            if (isDefaultTag) {
                dataBean.setCheckThis(false);
                dataBean.setEnableCheck(true);
                dataBean.setEnableDelete(false);
            } else {
                dataBean.setCheckThis(false);
                dataBean.setEnableCheck(true);
                dataBean.setEnableDelete(true);
            }
        }


        /**
         * Unlike buildDefaultLabel, these five literal entries are deletable as well as checkable.
         */
        public static List<DataBean> buildDataLabel() {

            List<DataBean> beans = new ArrayList<>();
            DataBean DataBean = new DataBean("测试1", true, true, false);
            beans.add(DataBean);
            DataBean DataBean2 = new DataBean("测试1测试1测试1", true, true, false);
            beans.add(DataBean2);
            DataBean DataBean3 = new DataBean("测试1测试1测试1测试1", true, true, false);
            beans.add(DataBean3);
            DataBean DataBean4 = new DataBean("测试1测试1", true, true, false);
            beans.add(DataBean4);
            DataBean DataBean5 = new DataBean("测试1测试1测试1测试1", true, true, false);
            beans.add(DataBean5);
            return beans;
        }

        /**
         * All three flags are false, so this entry can be neither checked nor deleted.
         */
        public static DataBean buildAddTag() {
            // 添加自定义标签
            return new DataBean(StringUtil.getStringByResource(R.string.str_self_tag), false, false, false);
        }
    }
}
