/*
 * Groups a meeting's id, name, location and tags with its list of MettingDateShowBean entries.
 */
package com.synefen.smarthome.bean.model;

import java.util.List;

import lombok.Data;

@Data
public class MettingDateInfoBean {
    private int id;
    private String metingName;
    private String metingLocation;
    private List<String> metingTags;
    private List<MettingDateShowBean> mettingDateShowList;
}
