/*
 * Holds a paged device-list response; Lombok @Data generates the accessors for the page counters
 * and the device records.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class DevicesManagerBean extends BaseResponsceBean {

	private DataBean data;

	@Data
	public static class DataBean {

		private int current;
		private int pageCount;
		private int size;
		private int total;
		private List<Bean> records;

		@Data
		public static class Bean {

			private String bName;
			private String deviceId;
			private String id;
			private String name;
			private int offline;
			/**
			 * Typed as Bean itself, so point statuses carry the same fields and can nest further.
			 */
			private List<Bean> pointStatus;
			private int status;
		}
	}
}
