/*
 * Chart data held as two string lists, x and y; only the two-list constructor exists, so both are
 * given at creation.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString
public class ChartDataBean extends BaseResponsceBean {

    private List<String> x;
    private List<String> y;

}
