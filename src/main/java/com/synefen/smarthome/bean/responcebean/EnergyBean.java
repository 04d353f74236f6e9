/*
 * Holds an energy response: water and electric totals as nullable Double values, plus a list of
 * points for each.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class EnergyBean extends BaseResponsceBean {

	private DataBean data;

	@Data
	public static class DataBean {

		private Double waterDegree;
		private Double waterAmount;
		private Double electricDegree;
		private Double electricAmount;
		private List<Bean> waterList;
		private List<Bean> electricList;
	}

	/**
	 * The water and electric lists both use this point type.
	 */
	@Data
	public static class Bean {

		private float degree;
		private float amount;
		private String xtime;
	}
}
