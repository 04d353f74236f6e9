/*
 * Turns a gateway device's attribute definitions and its reported state JSON into display-ready
 * parameter beans. For each attribute and state pair, getAttrZhongzhuan pulls the raw value from
 * the state's st JSON by the attribute key. getAttrValue then converts it, scaling % and ℃ numbers
 * or mapping codes through attrJson, and mergeAttrAndInfo stamps on the device ID, name and
 * attribute code. buildDeviceValueBean does this for every pair and buildDeviceValueBeanForZsta
 * only for the zsta attribute; in both, a zsta result replaces everything else and is returned
 * alone.
 */
package com.synefen.smarthome.bean.model;

import android.text.TextUtils;

import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 参数详细
 */
@Data
@NoArgsConstructor
public class SmartDeviceParamsBean {
    /**
     * nameCode holds the attribute key and name its display name; value1 is set only through the
     * five-argument constructor, and none of the builders here fill it.
     */
    private String  deviceID, name,nameCode, unit, value, value1;
    /**
     * Set only when attrJson maps the value, and true exactly when the raw value is the string
     * "1".
     */
    private boolean errorEd;

    public SmartDeviceParamsBean(String deviceID, String name, String unit, String value, String value1) {
        this.deviceID = deviceID;
        this.name = name;
        this.unit = unit;
        this.value = value;
        this.value1 = value1;
    }

    /**合并信息
     *
     * @param deviceAttr 属性
     * @param deviceAttrValue 属性参数
     * @return 无对应值时返回null
     * @throws JSONException
     */
    public final static SmartDeviceParamsBean mergeAttrAndInfo(EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean deviceAttr,
                                                               EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceAttrValue) throws JSONException {
        String  deviceID = deviceAttrValue.getDeviceInfoId();
        String name = deviceAttr.getAttributeName();
        String nameCode = deviceAttr.getAttribute();
        String unit = deviceAttr.getUnit();
        // Comes back as an empty string when st is absent or lacks nameCode, which makes the plain
        // branch of getAttrValue return null.
        String value = getAttrZhongzhuan(nameCode,deviceAttrValue);
        // getAttrValue sets only value, unit and errorEd, so the identity fields are filled below;
        // a null from it means no usable value and is passed on as null.
        SmartDeviceParamsBean smartDeviceParamsBean = getAttrValue(value,deviceAttr);

        LogTag.d(deviceID+"-->:"+name+"-->:"+nameCode+"-->:"+unit+"-->:"+value);
        if (smartDeviceParamsBean != null){
            smartDeviceParamsBean.setDeviceID(deviceID);
            smartDeviceParamsBean.setName(name);
            smartDeviceParamsBean.setNameCode(nameCode);
            LogTag.d("合成了对象" + smartDeviceParamsBean.toString());
            return smartDeviceParamsBean;
        }else{
        return null;
        }
    }

    /**
     * 1． 当attrJson为空，当我st对应的属性值不为空，直接返回st中的值
     * 2. 当attrJson不为空，当我st对应的属性值不为空，返回attrJson中对应数字对应的具体内容
     * 3. 当st对应的属性值为空，则直接返回null。
     * 4.当unit为%或℃， 则需要除以100。
     * @param value
     * @param deviceAttr
     * @return 含值和单位的参数对象，无对应值时返回null
     * @throws JSONException
     */
    private final static SmartDeviceParamsBean getAttrValue(String value, EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean deviceAttr) throws JSONException {
        String unit = deviceAttr.getUnit();
        SmartDeviceParamsBean smartDeviceParamsBean = new SmartDeviceParamsBean();
        if (deviceAttr.getAttrJson() == null){
            if (TextUtils.isEmpty(value))
                return null;
            if ("%".equals(unit) || "℃".equals(unit))
            {
                // A non-numeric percentage or temperature yields null instead of letting the
                // BigDecimal constructor throw.
                if (!StringUtil.strIsNumber(value))
                    return null;
                // Dividing by 100 always terminates, so no rounding mode is needed for it;
                // setScale(2, 4) then rounds half-up to two decimals, e.g. "2550" becomes 25.5 and
                // then "25.50", and "1234" becomes "12.34".
                BigDecimal result = new BigDecimal(value).divide(new BigDecimal(100));
                smartDeviceParamsBean.setValue(result.setScale(2, 4).toString());
                smartDeviceParamsBean.setUnit(unit);
            }else {
                smartDeviceParamsBean.setValue(value);
                smartDeviceParamsBean.setUnit(unit);
            }
        }else{
            // attrJson maps raw codes to display text; e.g. with {"0":"Normal","1":"Fault"} a raw
            // "1" shows "Fault" and sets errorEd, while a raw value missing from the map yields
            // null.
            JSONObject jsonObject = new JSONObject(deviceAttr.getAttrJson().getValue());
            if (!jsonObject.has(value))
                return null;

            Object object = jsonObject.get(value);
            if (object == null)
                return null;
            if (value.equals("1")){
                smartDeviceParamsBean.setErrorEd(true);
            }
            else{
                smartDeviceParamsBean.setErrorEd(false);
            }
            smartDeviceParamsBean.setValue(object.toString());
            smartDeviceParamsBean.setUnit(unit);
        }
        return smartDeviceParamsBean;
    }

    /**
     * 属性的默认值,返回键
     *
     * @param attr
     * @param deviceInfoAttrVosBean
     * @return st中对应的值，没有时返回空串
     * @throws JSONException
     */
    private final static String getAttrZhongzhuan(String attr, EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceInfoAttrVosBean) throws JSONException {
        if (deviceInfoAttrVosBean.getSt() == null)
            return "";
        // Malformed st JSON throws JSONException to the caller; both builders catch it and skip
        // that entry.
        JSONObject jsonObject = new JSONObject(deviceInfoAttrVosBean.getSt().getValue());
        if (!jsonObject.has(attr))
            return "";
        Object object = jsonObject.get(attr);
        if (object == null) {
            return "";
        } else {
            // Numbers and booleans become their text form by concatenation, e.g. 2550 becomes
            // "2550", ready for the numeric check in getAttrValue.
            return object+"";
        }
    }

    /**
     * 针对zsta的设备
     *
     * @param deviceAttr
     * @return 参数不完整时返回null
     */
    public static List<SmartDeviceParamsBean> buildDeviceValueBeanForZsta(EquipmentGatewayDetailBean.DataBean deviceAttr) {
        if (deviceAttr == null || AppCommonUtils.arrayIsEmtry(deviceAttr.getDeviceAttributeVos()) || AppCommonUtils.arrayIsEmtry(deviceAttr.getDeviceInfoAttrVos()))
            return null;
        LogTag.d("针对只有zsta设备"+deviceAttr.getDeviceName());
        List<SmartDeviceParamsBean> smartDeviceParamsBeans = new ArrayList<>();
        List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> deviceInfoAttrVos = deviceAttr.getDeviceInfoAttrVos();
        List<EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean> deviceAttrVos = deviceAttr.getDeviceAttributeVos();
        // If several attributes have the code zsta, the last one in the list is kept, because the
        // loop does not stop at the first match.
        EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean zstaAttr = null;

        for (int i = 0; i < deviceAttrVos.size(); i++) {
            EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean deviceAttributeVosBean = deviceAttrVos.get(i);
            if ("zsta".equals(deviceAttributeVosBean.getAttribute()))
            {
                zstaAttr = deviceAttributeVosBean;
            }
        }
        // No zsta attribute gives an empty list, not null, so callers have to tell this apart from
        // the null returned for incomplete input.
        if (zstaAttr == null)
            return smartDeviceParamsBeans;

        for (int i = 0; i < deviceInfoAttrVos.size(); i++) {
            EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceInfoAttrVosBean = deviceInfoAttrVos.get(i);
            if(deviceInfoAttrVosBean.getSt() == null)
                continue;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(deviceInfoAttrVosBean.getSt().getValue());
                String attr = zstaAttr.getAttribute();
                // Entries whose st lacks the zsta key are skipped before merging, so
                // mergeAttrAndInfo runs only where a value exists.
                if(!jsonObject.has(attr))
                    continue;

                SmartDeviceParamsBean smartDeviceParamsBean = mergeAttrAndInfo(zstaAttr,deviceInfoAttrVosBean);
                // The first state entry that yields a zsta bean is returned alone; if none does,
                // the list ends up empty.
                if (smartDeviceParamsBean != null && "zsta".equals(smartDeviceParamsBean.getNameCode())) {
                    smartDeviceParamsBeans.clear();
                    smartDeviceParamsBeans.add(smartDeviceParamsBean);
                    return smartDeviceParamsBeans;
                }

            } catch (JSONException e) {
                // A malformed st in one entry is logged and skipped, so the remaining entries are
                // still tried.
                e.printStackTrace();
                LogTag.e(e.getLocalizedMessage());
            }
        }
        return smartDeviceParamsBeans;


    }

    /**
     * 更改属性参数信息的内容属性值
     * @param deviceAttr
     * @return 参数不完整时返回null
     */
    public static List<SmartDeviceParamsBean> buildDeviceValueBean(EquipmentGatewayDetailBean.DataBean deviceAttr) {
        if (deviceAttr == null || AppCommonUtils.arrayIsEmtry(deviceAttr.getDeviceAttributeVos()) || AppCommonUtils.arrayIsEmtry(deviceAttr.getDeviceInfoAttrVos()))
            return null;

        List<SmartDeviceParamsBean> smartDeviceParamsBeans = new ArrayList<>();
        List<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> deviceInfoAttrVos = deviceAttr.getDeviceInfoAttrVos();
        List<EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean> deviceAttrVos = deviceAttr.getDeviceAttributeVos();

        // Attribute-major order: results are grouped by attribute, and within one attribute they
        // follow the state list, so an attribute present in several st objects gives several
        // beans.
        for (int i = 0; i < deviceAttrVos.size(); i++) {
            EquipmentGatewayDetailBean.DataBean.DeviceAttributeVosBean deviceAttributeVosBean = deviceAttrVos.get(i);
            for (int j = 0; j < deviceInfoAttrVos.size(); j++) {
                EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean deviceInfoAttrVosBean = deviceInfoAttrVos.get(j);
                if(deviceInfoAttrVosBean.getSt() == null)
                    continue;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(deviceInfoAttrVosBean.getSt().getValue());
                    String attr = deviceAttributeVosBean.getAttribute();
                    if(!jsonObject.has(attr))
                        continue;

                    SmartDeviceParamsBean smartDeviceParamsBean = mergeAttrAndInfo(deviceAttributeVosBean, deviceInfoAttrVosBean);
                    if (smartDeviceParamsBean != null) {
                        // A zsta result discards everything gathered so far and ends both loops,
                        // so the list holds either one zsta bean or only non-zsta beans.
                        if( "zsta".equals(smartDeviceParamsBean.getNameCode())) {
                            smartDeviceParamsBeans.clear();
                            smartDeviceParamsBeans.add(smartDeviceParamsBean);
                            return smartDeviceParamsBeans;
                        }else{
                            smartDeviceParamsBeans.add(smartDeviceParamsBean);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTag.e(e.getLocalizedMessage());
                }
            }
        }
        // Can be empty when no st object contains any attribute key or every value was filtered to
        // null.
        return smartDeviceParamsBeans;
    }

}
