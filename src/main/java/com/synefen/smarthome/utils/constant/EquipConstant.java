/*
 * Defines the equipment page tags (online 1, offline 2) and the fault levels 0 to 3, and maps them
 * to titles, flags and badge drawables. Each helper is a pure switch or comparison on the int
 * passed in, and any tag other than 1 or 2 is treated as the general equipment list.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

public class EquipConstant {

    public static final int EquipPageOnLine = 1;//设备在线
    public static final int EquipPageOffLine = 2;//设备离线

    public static final String EquipPageTitle = "EquipPageTitle";
    public static final int errorStatusNormal = 0;//正常
    public static final int errorStatusYiban = 1;//一般
    public static final int errorStatusMiddle = 2;//中级
    public static final int errorStatusSeverity = 3;//严重

    /**
     * Tag 2 gives the offline title and tag 1 the online title; anything else, for example 0,
     * gives the general list title.
     */
    public static final String getPageTitleByTag(int pageTag) {
        switch (pageTag) {
            case EquipPageOffLine:
                return StringUtil.getStringByResource(R.string.str_equip_offieline);
            case EquipPageOnLine:
                return StringUtil.getStringByResource(R.string.str_equip_online);
        }
        return StringUtil.getStringByResource(R.string.str_equipment_list);
    }

    public static final boolean getPageStatusByTag(int pageTag) {
        if (pageTag == EquipPageOffLine || pageTag == EquipPageOnLine) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Status 0 and unknown values return an empty string here, and getErrorBgByStatus returns 0
     * for the same inputs. That keeps the two in step: no label and no drawable.
     */
    public static final String getErrorTypeByStatus(int status) {
        switch (status) {
            case errorStatusYiban:
                return StringUtil.getStringByResource(R.string.str_equip_yiban);
            case errorStatusMiddle:
                return StringUtil.getStringByResource(R.string.str_equip_middle);
            case errorStatusSeverity:
                return StringUtil.getStringByResource(R.string.str_equip_severity);
        }
        return "";
    }

    public static final int getErrorBgByStatus(int status) {
        switch (status) {
            case errorStatusYiban:
                return R.drawable.shape_solid_yellow3_cursor20;
            case errorStatusMiddle:
                return R.drawable.shape_solid_yellow4_cursor20;
            case errorStatusSeverity:
                return R.drawable.shape_solid_red4_cursor20;
        }
        return 0;
    }

    /**
     * This method and getNeedEmploeeByTag share one rule, the negation of getPageStatusByTag:
     * false for tags 1 and 2, true otherwise.
     */
    public static final boolean getPageClickTagByTag(int pageTag) {
        if (pageTag == EquipPageOnLine || pageTag == EquipPageOffLine) {
            return false;
        }
        return true;
    }

    public static final boolean getNeedEmploeeByTag(int pageTag) {
        if (pageTag == EquipPageOnLine || pageTag == EquipPageOffLine) {
            return false;
        }
        return true;
    }
}
