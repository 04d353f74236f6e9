/*
 * Response holding a list of space type entries, each with a category id, a description and an id;
 * Lombok @Data generates the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class SpaceTypeListBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String categoryId;
        private String description;
        private String id;
    }
}
