/*
 * Wraps a list of SecondMeanBean.Bean items in obj, which stays null after the no-arg constructor
 * until set.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.bean.responcebean.SecondMeanBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class NotifyTabEventBean {
    private List<SecondMeanBean.Bean> obj;
}
