/*
 * Response bean carrying a single LabelDataBean.DataBean in data, rather than the list that
 * LabelDataBean itself holds.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Data
public class LabelCreateBean  extends BaseResponsceBean{

    private LabelDataBean.DataBean data;

}
