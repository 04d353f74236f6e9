/*
 * Holds only constants for the report screens, with no methods or state. They cover report period
 * types and their string keys, API indexes, chart types and positions, severity and alarm classes,
 * and boiler pressure and temperature thresholds with matching display ranges.
 */
package com.synefen.smarthome.utils.constant;

public class ReportConstant {
    //报表类型
    public static final int DATREPORT=0;
    /**
     * Periods are numbered 0 for day, 1 for week and 2 for month.
     */
    public static final int WEKREPORT=1;
    public static final int MONTHREPORT=2;


    public static final String DATOFREPORT="datofreport";
    public static final String WEKOFREPORT="wekofreport";
    public static final String MONTHOFREPORT="monthofreport";
    public static final String REPORTTAG="ReportTag";


    /**
     * API1–API6 are simply 1–6. BOILER_* reuses 1–3 and COLD_* reuses 4–6.
     */
    public static final int API1=1;
    public static final int API2=2;
    public static final int API3=3;
    public static final int API4=4;
    public static final int API5=5;
    public static final int API6=6;

    /**
     * These 4 and 5 are the same bounds written as text in str4 ">=4" and str3 ">=5".
     */
    public static final float DAYU4=4F;
    public static final float DAYU5=5F;

    public static final int WORKERDAOXU=0;
    public static final int WORKERZHENGXU=1;

    /**
     * Here month is 1 and week is 0, which differs from WEKREPORT=1 and MONTHREPORT=2.
     */
    public static final int MONTHOFREQUEST=1;
    public static final int WEEKSOFREQUEST=0;

    /**
     * These start at 1, while the ordinals of the ROWS enum start at 0.
     */
    public static final int  ROW1=1;
    public static final int  ROW2=2;

    //图表类型
    public static final int PIECHART=1;
    public static final int BARCHART=2;
    public static final int LINECHART=3;
    public static final int DOTCHART=4;



    //设备故障top3的宫格位置
    public static final int FAULTYEQUIPMENTTOP3=1;
    public static final int FAULTYEQUIPMENTSYSTEM=0;

    public static enum ROWS{
        ONE,TWO,THREE;
    }

    //饼图上下 部分
    public static final int PIECHARTTOP=0;
    public static final int PIECHARTBOTTOM=1;


    public static final int CHARTTOP=0;
    public static final int CHARTBOTTOM=1;


    //触发系统报警次数
    public static final  int FINISHED=1;
    /**
     * NOFINISHED and TRIGGERPROBLEMTOP3 share the value 2.
     */
    public static final  int NOFINISHED=2;
    public static final  int TRIGGERPROBLEMTOP3=2;

    public static final int NODATA=-1;

//    0：所有，1：一般，2: 严重
    public static final int SEVERITYTYPEALL=0;
    public static final int SEVERITYTYPEGENERAL=1;
    public static final int SEVERITYTYPESERIOUS=2;

    //系统报警top3   0：系统类，1：设备类
    public static final int FAULTCLASS=0;
    public static final int DEVICECLASS=1;


 //锅炉压力超限次数
    public static final float PRESSUREHIGHLIMIT=80F;//千克力每平方厘米
    public static final float PRESSURELOWLIMIT=200F;//千克力每平方厘米

    public static final float PRESSUREHIGHLIMIT1=12F;//千克力每平方厘米
    public static final float PRESSURELOWLIMIT1=16F;//千克力每平方厘米

    public static final float PRESSUREHIGHLIMIT2=7F;//千克力每平方厘米
    public static final float PRESSURELOWLIMIT2=12F;//千克力每平方厘米

    //锅炉异常报警次数
     public static final String STRGENERALPROBLEMS="一般问题";

    //锅炉运行时间,连续运行时间，锅炉水温度 的查询条件

    public static final float SANSHI=30F;//度
    public static final float WUWU=55F;//度
    public static final float SHIWU=15F;//度
    public static final float QI=7F;//度

    /**
     * str1 is the 30–55 range made from SANSHI and WUWU, and str2 is the 7–15 range made from QI
     * and SHIWU.
     */
    public static final String str1="30~55";
    public static final String str2="7~15";
    public static final String str3=">=5";
    public static final String str4=">=4";

    //API3
    public static final int BOILER_RUNNINGTIME=1;//锅炉运行时间
    public static final int BOILER_WATERTEMPERAURE=2;
    public static final int BOILER_TEMPERATURE_DIFFERENCE=3;

    //API4
    public static final int COLD_RUNNINGTIME=4;
    public static final int COLD_WATERTEMPERAURE=5;
    public static final int COLD_TEMPERATURE_DIFFERENCE=6;

}
