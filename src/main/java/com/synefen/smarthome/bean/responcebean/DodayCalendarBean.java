/*
 * Holds a response listing days, each paired with a boolean flag; Lombok @Data generates the
 * accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class DodayCalendarBean extends BaseResponsceBean {

	private List<DataBean> data;

	@Data
	public static class DataBean {

		private boolean flag;
		private String day;
	}
}
