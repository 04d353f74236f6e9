/*
 * Holds a response of product categories, each with its own products, and turns category lists or
 * statistic rows into EquipStatusBean lists. buildTitleData yields one entry per category with the
 * first one preselected, and buildContentData yields the products of one chosen category with
 * their checked marks.
 */
package com.synefen.smarthome.bean.responcebean;

import android.content.Context;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.module.home.equipment.EquipStatusBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DevicesTypeListStringBean extends BaseResponsceBean {


	private List<DataBean> data;

	@Data
	public static class DataBean {

		private int productId;
		private String productName;
		private String description;
		private String id;
		private List<Bean> products;
		private boolean checked;
	}

	@Data
	public static class Bean {

		private String categoryId;
		private String description;
		private String id;
	}

	/**
	 * A null input gives an empty list, and every row becomes an unchecked entry keyed by its
	 * device id as a string.
	 */
	public static List<EquipStatusBean> buildData(Context context, List<StatisticAnalysisData1Bean.DataBean1> dataBeans) {
		List<EquipStatusBean> datas = new ArrayList<>();
		if (dataBeans == null) {
			return datas;
		}
		for (StatisticAnalysisData1Bean.DataBean1 dataBean : dataBeans) {
			datas.add(new EquipStatusBean(String.valueOf(dataBean.getDeviceId()), dataBean.getDeviceName(), false));
		}
		return datas;
	}

	public static List<EquipStatusBean> buildTitleData(List<DevicesTypeListStringBean.DataBean> dataBeans) {
		List<EquipStatusBean> datas = new ArrayList<>();
		EquipStatusBean title;
		int index = 0;
		for (DevicesTypeListStringBean.DataBean dataBean : dataBeans) {
			// Only the first category starts checked, so three categories give true, false, false.
			title = new EquipStatusBean(String.valueOf(dataBean.getId()), dataBean.getDescription(), index == 0);
			datas.add(title);
			index++;
		}
		return datas;
	}

	/**
	 * Returns the products of the category whose id equals deviceType, or an empty list if none matches.
	 */
	public static List<EquipStatusBean> buildContentData(List<DevicesTypeListStringBean.DataBean> dataBeans, String typeId, String deviceType) {
		List<EquipStatusBean> datas = new ArrayList<>();
		for (DevicesTypeListStringBean.DataBean dataBean : dataBeans) {
			for (DevicesTypeListStringBean.Bean bean : dataBean.getProducts()) {
				// A typeId of "-1" checks every product; otherwise only the product whose id
				// equals typeId is checked. Both typeId and deviceType must be non-null.
				datas.add(new EquipStatusBean(String.valueOf(bean.getId()), bean.getDescription(), typeId.equals(bean.getId()) || typeId.equals("-1")));
			}
			// Products are added before the category test, so entries from a non-matching category
			// are cleared before the next one is read.
			if (!deviceType.equals(dataBean.getId())) {
				datas.clear();
			} else {
				return datas;
			}
		}
		return datas;
	}

}
