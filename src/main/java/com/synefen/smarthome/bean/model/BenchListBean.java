/*
 * Builds and holds the two-level data for a grouped function menu. A parent bean carries a group
 * title in itemTitle and its entries in mList. Each child bean carries an image resource in
 * functionImage, a label in functionTitle and a menu id. The static builders fill that parent list
 * from placeholders, from server menu beans, or from fixed local groups. They share
 * listIsNullOrIsEmpty for empty checks and setImageID for images, while Lombok supplies the
 * accessors and an all-fields constructor.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.module.home.homeMine.HomeTabInterface;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.JsonParseUtil;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * BenchListBean：右滑数据bean
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class BenchListBean {

    private String itemTitle;   //标题描述

    private String itemTitleDesc; //副标题描述

    private int functionImage;

    private String functionTitle;

    private int RoundedNum;

    /**
     * Stays false unless set; buildEmptyListData passes false, and the other parent builders pass
     * true.
     */
    private boolean isAPIDataFlag = false; //是否是远处获取的数据

    private int id;

    private int itemType;

    private int itemCount;

    /**
     * Children of a parent row; it stays null on child rows built with the four-argument int
     * constructor.
     */
    private List<BenchListBean> mList;



    /**
     * Child-row constructor taking the image resource, the label, RoundedNum and the menu id; the
     * builders here always pass 0 for RoundedNum.
     */
    public BenchListBean(int functionImage, String functionTitle, int RoundedNum, int id) {
        this.functionImage = functionImage;
        this.functionTitle = functionTitle;
        this.RoundedNum = RoundedNum;
        this.id = id;
    }

    public BenchListBean(String itemTitle, String itemTitleDesc, int itemType) {
        this.itemTitle = itemTitle;
        this.itemTitleDesc = itemTitleDesc;
        this.itemType = itemType;
    }

    public BenchListBean(String itemTitle, String itemTitleDesc, int itemType, int itemCount) {
        this.itemTitle = itemTitle;
        this.itemTitleDesc = itemTitleDesc;
        this.itemType = itemType;
        this.itemCount = itemCount;
    }

    public BenchListBean(List<BenchListBean> mList) {
        this.mList = mList;
    }

    public BenchListBean(String itemTitle, List<BenchListBean> mList) {
        this.itemTitle = itemTitle;
        this.mList = mList;
    }

    public BenchListBean(String itemTitle, List<BenchListBean> mList, int itemCount) {
        this.itemTitle = itemTitle;
        this.mList = mList;
        this.itemCount = itemCount;
    }

    public BenchListBean(String itemTitle, List<BenchListBean> mList, boolean isAPIDataFlag) {
        this.itemTitle = itemTitle;
        this.mList = mList;
        this.isAPIDataFlag = isAPIDataFlag;
    }

    /**
     * Placeholder shape: three untitled parents with three children each, and every child has
     * image 0 and id -1. All three parents reference the same childList object, so a change made
     * through one parent's mList shows in the other two.
     */
    public static ArrayList<BenchListBean> buildEmptyListData() {
        ArrayList<BenchListBean> parentList = new ArrayList<>();
        ArrayList<BenchListBean> childList = new ArrayList<>();
        childList.add(new BenchListBean(0, "", 0, -1));
        childList.add(new BenchListBean(0, "", 0, -1));
        childList.add(new BenchListBean(0, "", 0, -1));
        parentList.add(new BenchListBean("", childList, false));
        parentList.add(new BenchListBean("", childList, false));
        parentList.add(new BenchListBean("", childList, false));
        return parentList;
    }

    public static ArrayList<BenchListBean> buildBenchListData(List<SecondMeanBean.Bean> data) {
        ArrayList<BenchListBean> parentList = new ArrayList<>();
        // Fallback for null or empty input: one untitled parent with no children, still flagged
        // true.
        parentList.add(new BenchListBean("", new ArrayList<BenchListBean>(), true));
        if (listIsNullOrIsEmpty(data)) return parentList;
        // The input has entries, so the fallback is dropped; if every entry is skipped later, the
        // result is an empty list rather than the fallback.
        parentList.clear();

        for (int i = 0; i < data.size(); i++) {
            SecondMeanBean.Bean parentBean = data.get(i);
            ArrayList<BenchListBean> childList = new ArrayList<>();
            // menus arrives untyped. A String value carries no children, so that group is skipped.
            // Any runtime type other than ArrayList also leaves childList empty and is dropped at
            // the size check below.
            if (parentBean.getMenus().getClass().equals(String.class)) {
                continue;
            } else if (parentBean.getMenus().getClass().equals(ArrayList.class)) {
                // Round-trips the generic list through Gson JSON so that jsonToList can rebuild it
                // as typed Bean objects.
                String menusJson = GsonUtil.create().toJson(parentBean.getMenus());
                List<SecondMeanBean.Bean> childData = JsonParseUtil.jsonToList(menusJson, SecondMeanBean.Bean.class);
                if (!listIsNullOrIsEmpty(childData)) {
                    for (SecondMeanBean.Bean bean : childData) {
                        // The child's menu id serves both as its id and as the key passed to
                        // setImageID for its image.
                        childList.add(new BenchListBean(setImageID(Integer.valueOf(bean.getId())),
                                StringUtil.buildStringNoNull(bean.getMenuName()),
                                0, Integer.valueOf(bean.getId())));
                    }
                }
            }
            // Example: input with one String-menus group and one group of three menus yields one
            // parent holding three children.
            if (childList.size() == 0) continue;
            parentList.add(new BenchListBean(StringUtil.buildStringNoNull(parentBean.getMenuName()), childList, true));
        }
        return parentList;
    }

    /*
     * @Desc :临时创建首页数据
     * */
    public static ArrayList<BenchListBean> buildBenchListTemporaryData() {
        // Fixed local menu in four groups. Each child's id doubles as its image key (11, 12; 16,
        // 17, 18; 19; 20, 24). Labels come from string resources or literals.
        ArrayList<BenchListBean> parentList = new ArrayList<>();

        //第一组数
        ArrayList<BenchListBean> childList = new ArrayList<>();
        childList.add(new BenchListBean(setImageID(11), StringUtil.buildStringNoNull(StringUtil.getStringByResource(R.string.str_news_more)), 0, 11));
        childList.add(new BenchListBean(setImageID(12), StringUtil.buildStringNoNull(StringUtil.getStringByResource(R.string.str_statistic_analysis_data)), 0, 12));
        //第二组数
        ArrayList<BenchListBean> childList1 = new ArrayList<>();
        childList1.add(new BenchListBean(setImageID(16), StringUtil.buildStringNoNull("我提交的工单"), 0, 16));
        childList1.add(new BenchListBean(setImageID(17), StringUtil.buildStringNoNull("我的待办工单"), 0, 17));
        childList1.add(new BenchListBean(setImageID(18), StringUtil.buildStringNoNull("已完成工单"), 0, 18));
        //第三组
        ArrayList<BenchListBean> childList2 = new ArrayList<>();
        childList2.add(new BenchListBean(setImageID(19), StringUtil.buildStringNoNull("报修"), 0, 19));
        //第四组
        ArrayList<BenchListBean> childList3 = new ArrayList<>();
        childList3.add(new BenchListBean(setImageID(20), StringUtil.buildStringNoNull("设备管理"), 0, 20));
        childList3.add(new BenchListBean(setImageID(24), StringUtil.buildStringNoNull("环境温度"), 0, 24));

        parentList.add(new BenchListBean(StringUtil.buildStringNoNull("优化控制"), childList, true));
        parentList.add(new BenchListBean(StringUtil.buildStringNoNull("工单管理"), childList1, true));
        parentList.add(new BenchListBean(StringUtil.buildStringNoNull("发起工单"), childList2, true));
        parentList.add(new BenchListBean(StringUtil.buildStringNoNull("空间运营"), childList3, true));
        return parentList;
    }

    public static ArrayList<BenchListBean> buildControlStrategyListTemporaryData() {
        // Single fixed group; each child's image key and id are passed as separate arguments.
        ArrayList<BenchListBean> parentList = new ArrayList<>();

        //第一组数
        ArrayList<BenchListBean> childList = new ArrayList<>();
        childList.add(new BenchListBean(setImageID(49), StringUtil.buildStringNoNull(StringUtil.getStringByResource(R.string.str_news_more)), 0, 11));
        childList.add(new BenchListBean(setImageID(50), StringUtil.buildStringNoNull(StringUtil.getStringByResource(R.string.str_ai_conditioning_unit_ahu)), 0, 50));
        childList.add(new BenchListBean(setImageID(52), StringUtil.buildStringNoNull(StringUtil.getStringByResource(R.string.str_fresh_air_unit_pau)), 0, 52));
        childList.add(new BenchListBean(setImageID(51), StringUtil.buildStringNoNull(StringUtil.getStringByResource(R.string.str_water_supply_temperature_cooler)), 0, 51));

        parentList.add(new BenchListBean(StringUtil.buildStringNoNull("AHU_F1_1"), childList, true));
        return parentList;
    }

    /**
     * Returns the first entry's own children list, not a copy, so edits to the result change
     * parentList.get(0). A new empty list is returned when parentList is null or empty, or when
     * that first entry's children are null or empty.
     */
    public static List<PermissionTabBean.DataBean> buildMyListData(List<PermissionTabBean.DataBean> parentList) {
        ArrayList<PermissionTabBean.DataBean> myList = new ArrayList<>();
        if (listIsNullOrIsEmpty(parentList)) return myList;
        if (listIsNullOrIsEmpty(parentList.get(0).getChildren())) return myList;
        return parentList.get(0).getChildren();
    }

    /*
     * @Desc :判断数据是否为空或空对象
     * */
    public static <T> boolean listIsNullOrIsEmpty(List<T> data) {
        // True for null or for a list with no elements; any non-empty list gives false.
        if (data == null) {
            return true;
        } else if (data.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * HomeTabInterface is instantiated with an empty body, so createNewFunctionImage must be a
     * default method, and the anonymous instance only gives access to it. The builders pass a menu
     * id and store the result as functionImage.
     */
    private static int setImageID(int itemType) {
        return new HomeTabInterface() {
        }.createNewFunctionImage(itemType);
    }

    /**
     * Same empty anonymous instance, used here to reach the interface's default myPageIDList.
     */
    public static ArrayList<Integer> myPageIDList() {
        return new HomeTabInterface() {
        }.myPageIDList();
    }

}
