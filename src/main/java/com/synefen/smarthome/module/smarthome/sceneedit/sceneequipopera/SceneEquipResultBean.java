/*
 * Models one selectable row of the scene-equipment option list and builds those rows from a
 * device's current status. It also offers helpers that turn stored status fields into display text
 * or codes. Each build method reads the bean's status and marks the row matching it as checked,
 * which the adapter shades. tagType holds the code the fragment writes back when a row is tapped.
 * celuo reduces a condition's status to the fields one device type uses, and Lombok's @Data
 * supplies the getters, setters, equals, hashCode and toString.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.SceneEquipOperaBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SceneEquipResultBean {
    /**
     * The label shown in the row; for some device types the fragment also copies it into the
     * bean's desc on tap.
     */
    private String strName;
    private String strDesc;
    /**
     * The code written back into the scene bean on tap. Its meaning depends on the builder: 1 and
     * 2 for open and close, 1 and 0 for curtains, 17 to 97 for scene buttons.
     */
    private int tagType;
    /**
     * Marks the row that matches the current status; the adapter shades checked rows gray.
     */
    private boolean checked;

    public SceneEquipResultBean() {
    }

    public SceneEquipResultBean(String strName, int tagType) {
        this.strName = strName;
        this.tagType = tagType;
    }

    /**
     * tagType stays 0 here, so rows built this way carry no write-back code.
     */
    public SceneEquipResultBean(String strName,boolean checked) {
        this.strName = strName;
        this.checked = checked;
    }

    public SceneEquipResultBean(String strName, int tagType, boolean checked) {
        this.strName = strName;
        this.tagType = tagType;
        this.checked = checked;
    }

    /**
     * Open gets tag 1 and close tag 2, and exactly one row is checked from the on flag. The flag
     * is unboxed into the boolean parameter, so getStatus() and its on value must both be
     * non-null.
     */
    public static List<SceneEquipResultBean> buildOpenList(SceneEquipOperaBean equipOperaBean) {
        List<SceneEquipResultBean> list = new ArrayList<>();
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_open1), 1, equipOperaBean.getStatus().getOn()));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_close1), 2, !equipOperaBean.getStatus().getOn()));
        return list;
    }

    public static List<SceneEquipResultBean> buildCurtainList(SceneEquipOperaBean equipOperaBean) {
        List<SceneEquipResultBean> list = new ArrayList<>();
        // cts may be null, and then neither row is checked. Open is tag 1 and close tag 0, e.g.
        // cts 0 checks only close.
        Integer st = equipOperaBean.getStatus().getCts();

        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_open1), 1,st != null && st ==1));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_close1), 0,st != null && st ==0));
        return list;
    }

    /**
     * 环境盒子：按设备类型给出温度或湿度选项
     */
    public static List<SceneEquipResultBean> buildhuanjingheziList(SceneEquipOperaBean equipOperaBean) {
        // Returns at most one row: temperature when isTempDevice matches, otherwise humidity when
        // isHumiDevice matches, otherwise an empty list. The row's checked flag is the on value,
        // with null read as false. The row carries tag 0, since the fragment handles these types
        // through a number picker.
        List<SceneEquipResultBean> list = new ArrayList<>();
        boolean check = false;
        if(equipOperaBean.getStatus().getOn() != null){
            check = equipOperaBean.getStatus().getOn();
        }
        if(SmartEquipConstant.isTempDevice(equipOperaBean.getDsp(),equipOperaBean.getDid(),equipOperaBean.getEp())){
            list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_temperature), check));
        }else if(SmartEquipConstant.isHumiDevice(equipOperaBean.getDsp(),equipOperaBean.getDid(),equipOperaBean.getEp())){
            list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_humidness), check));
        }
        return list;
    }

    /**
     * Builds two port rows that are always checked or unchecked together, because each takes the
     * same on flag.
     */
    public static List<SceneEquipResultBean> buildHumitureList(SceneEquipOperaBean equipOperaBean) {
        List<SceneEquipResultBean> list = new ArrayList<>();
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_port) + "1", equipOperaBean.getStatus().getOn()));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_port) + "2", equipOperaBean.getStatus().getOn()));
        return list;
    }

    public static List<SceneEquipResultBean> buildZSTAList(SceneEquipOperaBean equipOperaBean) {
        List<SceneEquipResultBean> list = new ArrayList<>();
        // A zsta below 1, e.g. 0, checks normal; a zsta of 1 or more, or null, checks alarm
        // instead. Neither row carries a tag.
        boolean statu = equipOperaBean.getStatus().getZsta() != null && equipOperaBean.getStatus().getZsta() < 1 ? true : false;
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_normal), statu));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_alarm), !statu));
        return list;
    }

    public static List<SceneEquipResultBean> buildDoorMagneticList(SceneEquipOperaBean equipOperaBean) {
        List<SceneEquipResultBean> list = new ArrayList<>();
        // With no zsta the list is empty. Otherwise 0 checks normal, 1 checks separate, and any
        // other value checks neither.
        if(equipOperaBean.getStatus().getZsta() != null) {
            list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_normal), equipOperaBean.getStatus().getZsta() == 0));
            list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_separate), equipOperaBean.getStatus().getZsta() == 1));
        }
        return list;
    }

    public static List<SceneEquipResultBean> buildQingjingmoshiList( SceneEquipOperaBean equipOperaBean) {
        List<SceneEquipResultBean> list = new ArrayList<>();

        // Button n gets tag 16*n+1, from 17 for button 1 up to 97 for button 6, and the row whose
        // tag equals kval is checked. kval is unboxed in each comparison, so a null kval throws.
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string
                .str_button1) + "1", 17, equipOperaBean.getStatus().getKval() == 17));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string
                .str_button1) + "2", 33, equipOperaBean.getStatus().getKval() == 33));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string
                .str_button1) + "3", 49, equipOperaBean.getStatus().getKval() == 49));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string
                .str_button1) + "4", 65, equipOperaBean.getStatus().getKval() == 65));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string
                .str_button1) + "5", 81, equipOperaBean.getStatus().getKval() == 81));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string
                .str_button1) + "6", 97, equipOperaBean.getStatus().getKval() == 97));
        return list;
    }

    /**
     * Reverses the scene-button codes: 17 gives 1, 33 gives 2, and so on up to 97, which gives 6;
     * any other value gives 0. A null kval throws when it is unboxed.
     */
    public static int getQingjingmoshi(Integer kval) {
        if(kval == 17){
            return 1;
        }else if(kval == 33){
            return 2;
        }else if(kval == 49){
            return 3;
        }else if(kval == 65){
            return 4;
        }else if(kval == 81){
            return 5;
        }else if(kval == 97){
            return 6;
        }else{
            return 0;
        }
    }

    /**
     * Sets every status field of the condition to null except those the device type uses. Type 0
     * keeps on, 1 keeps kval, 2 and 3 keep zsta, 5 keeps mtemp and 6 keeps mhumi. Type 7 keeps pt,
     * cts and mhumi. Type 4, or any other value, changes nothing, and getDeviceCondition() and its
     * st must be non-null.
     */
    public static void celuo(SceneDetailBean.DataBean bean,int type) {
        if(type == 0) {
            bean.getDeviceCondition().getSt().setMhumi(null);
            bean.getDeviceCondition().getSt().setMtemp(null);
            bean.getDeviceCondition().getSt().setKval(null);
            bean.getDeviceCondition().getSt().setZsta(null);
            bean.getDeviceCondition().getSt().setPt(null);
            bean.getDeviceCondition().getSt().setCts(null);
        }
        if(type == 1) {
            bean.getDeviceCondition().getSt().setOn(null);
            bean.getDeviceCondition().getSt().setMhumi(null);
            bean.getDeviceCondition().getSt().setMtemp(null);
            bean.getDeviceCondition().getSt().setZsta(null);
            bean.getDeviceCondition().getSt().setPt(null);
            bean.getDeviceCondition().getSt().setCts(null);
        }

        if(type == 2 || type == 3) {
            bean.getDeviceCondition().getSt().setOn(null);
            bean.getDeviceCondition().getSt().setMhumi(null);
            bean.getDeviceCondition().getSt().setMtemp(null);
            bean.getDeviceCondition().getSt().setKval(null);
            bean.getDeviceCondition().getSt().setPt(null);
            bean.getDeviceCondition().getSt().setCts(null);
        }

        if(type == 5) {
            bean.getDeviceCondition().getSt().setOn(null);
            bean.getDeviceCondition().getSt().setMhumi(null);
            bean.getDeviceCondition().getSt().setKval(null);
            bean.getDeviceCondition().getSt().setZsta(null);
            bean.getDeviceCondition().getSt().setPt(null);
            bean.getDeviceCondition().getSt().setCts(null);
        }

        if(type == 6) {
            bean.getDeviceCondition().getSt().setOn(null);
            bean.getDeviceCondition().getSt().setMtemp(null);
            bean.getDeviceCondition().getSt().setKval(null);
            bean.getDeviceCondition().getSt().setZsta(null);
            bean.getDeviceCondition().getSt().setPt(null);
            bean.getDeviceCondition().getSt().setCts(null);
        }

        if(type == 7) {
            bean.getDeviceCondition().getSt().setOn(null);
            bean.getDeviceCondition().getSt().setMtemp(null);
            bean.getDeviceCondition().getSt().setKval(null);
            bean.getDeviceCondition().getSt().setZsta(null);
        }
    }

    /**
     * Turns an action into "1" or "0", and a non-null desc takes precedence. Such a desc gives "1"
     * only when it equals the open string, so a desc like "49" gives "0". Without a desc, cts 1
     * gives "1", while cts 0, any other cts value, or a null cts gives "0".
     */
    public static String getstatu(SceneDetailBean.DataBean.DeviceActionListBean bean) {
        String desc = "0";

        if(bean.getDesc() != null){
            desc = !StringUtil.getStringByResource(R.string.str_open1).equals(bean.getDesc()) ? "0" : "1";
        }else{
            if(bean.getSt().getCts() != null){
                desc = bean.getSt().getCts() == 0 ? "0" : bean.getSt().getCts() == 1 ? "1" : "0";
            }else{
                desc = "0";
            }

        }

        return desc;
    }

    /**
     * Gives the display text for an action: the stored desc when present, otherwise text derived
     * from cts. A cts of 1 shows open and 0 shows close, any other value gives an empty string,
     * and a null cts shows close.
     */
    public static String getEquipStatus(SceneDetailBean.DataBean.DeviceActionListBean bean) {
        String open = StringUtil.getStringByResource(R.string.str_open1);
        String close = StringUtil.getStringByResource(R.string.str_close1);
        StringUtil.getStringByResource(R.string.str_port);
        String desc = "";

        if(bean.getDesc() != null){
            desc = bean.getDesc();
        }else{
            if(bean.getSt().getCts() != null){
                desc = bean.getSt().getCts() == 1 ? open : bean.getSt().getCts() == 0 ? close : "";
            }else{
                desc = close;
            }
        }
        return desc;
    }

}
