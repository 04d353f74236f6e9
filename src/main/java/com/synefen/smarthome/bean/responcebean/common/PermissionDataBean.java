/*
 * Holds four permission fields; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.synefen.smarthome.bean.responcebean.common;

import lombok.Data;

@Data
public class PermissionDataBean {
	private int count;
	private String id;
	private String menuFid;
	private String menuName;
}
