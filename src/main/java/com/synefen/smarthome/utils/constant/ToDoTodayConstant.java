/*
 * Plain integer and string codes for page types, water and electricity, date types, departments
 * and employees, months, API choice, permissions and meeting states; nothing here runs any logic.
 */
package com.synefen.smarthome.utils.constant;

public class ToDoTodayConstant {
    public static final String PAGETYPE = "PageType";
    /**
     * Zero is shared by WATER, DEPARTMENT, VISITOR, currentMonth, OLDAPI and HavePermission, and 1
     * by several others, so each value only means something within its own group.
     */
    public static final int WATER = 0;
    public static final int ELECTRICITY = 1;
    public static final int DATEYPE1 = 1;
    public static final int DATEYPE2 = 2;
    public static final int DATEYPE3 = 3;
    public static final int DEPARTMENT = 0;
    public static final int EMPLOYEE = 1;
    public static final int VISITOR = 0;

    public static final int currentMonth = 0;
    public static final int lastMonth = 1;

    public static final int MEETINGROOM = 1;
    public static final int NEWAPI = 1;
    public static final int OLDAPI = 0;

    public static final int NoPermission = 1;//没权限
    public static final int HavePermission = 0;//有权限


    //已取消和已结束都是取消
    public static final int NOTBEGIN = 1;//1 未开始 2 进行中 3 已结束
    public static final int DOING = 2;
    public static final int OVER = 3;
    public static final int CANEL1 = 4;//1.已取消  2已结束
    public static final int CANEL2 = 5;
}
