/*
 * Defines status codes for truck entry records and for fixed-truck authorizations, plus helpers
 * that turn each code into a localized label or an R.mipmap background. Record statuses run 0–5
 * and go through getTruchStatusByTag and getStatusBg. Authorization statuses use 0, 1, 2, 3 and 5
 * and go through getFixTruckStatusBystutus and getFixTruckStatusBg. A null status stands for "all"
 * through statusAll and statusFixAll, and the saved truck id and name are read from the
 * SharedPreferencesUtil singleton under the truckIDSp and truckNameSp keys.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.StringUtil;

public class TruckConstant {

    public static final String statusTruckPageFixed = "statusTruckPageFixed";
    public static final String statusTruckPageVisitor = "statusTruckPageVisitor";
    public static final String statusTruckPageStatus = "statusTruckPageStatus";


    /**
     * Codes 0–5 each have a case in both getTruchStatusByTag and getStatusBg, so a new code needs
     * a case in both to get its own text and icon.
     */
    public static final int statusDaiShen = 0;// 0待审 ,1审批通过,2已同意,3已拒绝,4完成,5失败

    public static final int statusShenping = 1;// 0待审 ,1审批通过,2已同意,3已拒绝,4完成,5失败

    public static final int statusAgaree = 2;// 0待审 ,1审批通过,2已同意,3已拒绝,4完成,5失败

    public static final int statusRefuse = 3;// 0待审 ,1审批通过,2已同意,3已拒绝,4完成,5失败

    public static final int statusEnd = 4;// 0待审 ,1审批通过,2已同意,3已拒绝,4完成,5失败


    public static final int statusFail = 5;// 0待审 ,1审批通过,2已同意,3已拒绝,4完成,5失败

    public static final int statusTruckTypeVisitor = 0;// 0访客
    public static final int statusTruckFixedVisitor = 1;// 1常客


    /**
     * This group has no code 4, so 4 falls to the default branch of both authorization helpers:
     * str_all_state text and the not-started icon.
     */
    public static final int statusFixauthorized = 0;// - 0 未授权  已取消
    public static final int statusFiAauthorizeding = 1;// - 1 授权申请中
    public static final int statusFixBeauthorized = 2;// - 2 已授权
    public static final int statusFixcANCLEing = 3;// -3  取消中
    public static final int statusFixAuthorizedFail = 5;// -5  失败

    public static final String truckIDSp = "truckIDSp";

    /**
     * Reads the int saved under truckIDSp; the key constant and this getter must stay in step for
     * the stored value to be found.
     */
    public static final int getTruckIDSp() {
        return SharedPreferencesUtil.getInstance().getInt(truckIDSp);
    }

    public static final String truckNameSp = "truckNameSp";

    /**
     * Reads the string saved under truckNameSp from the same preferences store as getTruckIDSp.
     */
    public static final String getTruckNameSp() {
        return SharedPreferencesUtil.getInstance().getString(truckNameSp);
    }

    public static final String truckTimeSp = "truckTimeSp";

    public static final String truckYUyueData = "truckYUyueData";

    /**
     * 获得出入关状态
     *
     * @return
     */
    public static final String getTruchStatusByTag(Integer status) {
        // Null is the statusAll filter and is labelled str_all_state_right, while an unknown code
        // such as 6 gets str_all in the default branch, so the two "all" cases show different
        // strings.
        if (status == null) {
            return StringUtil.getStringByResource(R.string.str_all_state_right);
        }
        switch (status) {
            case statusDaiShen:
                return StringUtil.getStringByResource(R.string.str_to_audit);
            case statusShenping:
                return StringUtil.getStringByResource(R.string.str_in_examination);
            case statusAgaree:
                return StringUtil.getStringByResource(R.string.str_has_agreed_to);
            case statusRefuse:
                return StringUtil.getStringByResource(R.string.str_has_refusedto);
            case statusEnd:
                return StringUtil.getStringByResource(R.string.str_finished);
            case statusFail:
                return StringUtil.getStringByResource(R.string.str_authorization_failure);
            default:
                return StringUtil.getStringByResource(R.string.str_all);
        }
    }

    /**
     * 获得出入关状态
     *
     * @return
     */
    public static final int getStatusBg(Integer status) {
        // Null, pending (0) and any unknown code all share icon_metting_nostart.
        if (status == null) {
            return R.mipmap.icon_metting_nostart;
        }
        switch (status) {
            case statusDaiShen:
                return R.mipmap.icon_metting_nostart;
            case statusShenping:
                return R.mipmap.icon_shenheing;

            case statusAgaree:
                return R.mipmap.icon_metting_in;
            case statusRefuse:
                return R.mipmap.icon_lan_bg_red;
            case statusEnd:
                return R.mipmap.icon_metting_end;
            case statusFail:
                return R.mipmap.icon_authorization_failure;
            default:
                return R.mipmap.icon_metting_nostart;
        }
    }

    /**
     * Takes a primitive int, so passing statusFixAll would throw NullPointerException on unboxing;
     * unmatched codes, 4 included, get str_all_state.
     */
    public static final String getFixTruckStatusBystutus(int tag) {
        switch (tag) {
            case statusFixauthorized:
                return StringUtil.getStringByResource(R.string.str_unauthorized);
            case statusFiAauthorizeding:
                return StringUtil.getStringByResource(R.string.str_unauthorizeding);
            case statusFixBeauthorized:
                return StringUtil.getStringByResource(R.string.str_beauthorized);
            case statusFixAuthorizedFail:
                return StringUtil.getStringByResource(R.string.str_authorization_failure);
            case statusFixcANCLEing:
                return StringUtil.getStringByResource(R.string.str_cancel_the);
            default:
                return StringUtil.getStringByResource(R.string.str_all_state);
        }
    }

    /**
     * Null sentinels meaning all statuses; the Integer-taking helpers test for null before
     * switching, because switching on a null Integer would throw.
     */
    public static final Integer statusAll = null;
    public static final Integer statusFixAll = null;

    /**
     * 获得出入关状态
     *
     * @return
     */
    public static final int getFixTruckStatusBg(Integer status) {
        if (status == null) {
            return R.mipmap.icon_metting_nostart;
        }

        // Unboxing cannot fail here because null already returned above.
        int tag = status;
        switch (tag) {
            case statusFixauthorized:
                return R.mipmap.icon_metting_nostart;
            case statusFiAauthorizeding:
                return R.mipmap.icon_shenheing;
            case statusFixBeauthorized:
                return R.mipmap.icon_metting_in;
            case statusFixcANCLEing:
                return R.mipmap.icon_cancel_the;
            case statusFixAuthorizedFail:
                return R.mipmap.icon_authorization_failure;
            default:
                return R.mipmap.icon_metting_nostart;
        }
    }


}
