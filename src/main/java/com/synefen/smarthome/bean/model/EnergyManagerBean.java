/*
 * Energy-management model holding today's label and a similar-day total, with equals and hashCode
 * also comparing the inherited response fields.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 能源管理 model
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EnergyManagerBean extends BaseResponsceBean {
    private String todayStr;
    private float similarDayTotal;

    public EnergyManagerBean(String todayStr, float similarDayTotal) {
        this.todayStr = todayStr;
        this.similarDayTotal = similarDayTotal;
    }
}
