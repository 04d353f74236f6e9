/*
 * Wraps a response whose data is one boxed Boolean, so it stays null when unset rather than false.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ToString

public class QueryWorkerBean extends BaseResponsceBean{

    private Boolean data;
}
