/*
 * Response model carrying a bench item's title text and an int colour value, with Lombok-generated
 * accessors.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class BenchBean extends BaseResponsceBean {

    private String itemTitle;
    private int itemTitleColor;

}
