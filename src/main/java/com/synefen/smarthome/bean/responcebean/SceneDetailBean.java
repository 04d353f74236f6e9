/*
 * Models a scene-detail response. SceneDetailBean holds one DataBean describing a scene, and its
 * deviceActionList and deviceCondition hold DeviceActionListBean entries. Each entry carries a
 * StBean state and a DeviceTypeRefBean with its attribute list. When Gson reads the response,
 * field names and @SerializedName keys map the JSON properties. Lombok's @Data fills in accessors,
 * equals, hashCode and toString, and skips any getter already written by hand.
 * DeviceActionListBean and StBean implement Parcelable: each Parcel constructor must read fields
 * in exactly the order its writeToParcel writes them, and an entry carries its StBean through
 * writeParcelable and readParcelable.
 */
package com.synefen.smarthome.bean.responcebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * @package: com.synefen.smarthome.bean.responcebean
 * @description: 场景详情
 */
@Data
public class SceneDetailBean extends BaseResponsceBean {

    /**
     * The response payload; it stays null until deserialization or a setter fills it, so readers
     * must handle a response without a data body.
     */
    private DataBean data;

    /**
     * One scene: its schedule (time, timeRepeat, customizeWeekDay), enable flag, icons, and the
     * device actions and condition that make it up.
     */
    @Data
    public static class DataBean {
        /**
         * sceneModeId : 场景模式id
         * employeeId : 会员id
         * gatewayId : 网关设备id
         * sceneName : 场景名称
         * time : 设置时间
         * timeRepeat : 重复周期
         * customizeWeekDay : 自定义周期日
         * iconId : 场景图标
         * enableIcon : 场景启用icon
         * disableIcon : 场景禁用icon
         * ifEnable : 是否启用
         * createTime : 场景创建时间
         * updateTime :
         * utime :
         * deviceActionList :
         * deviceCondition :
         * sceneModel : 场景模式
         * bgIcon : 背景icon
         * dsp : 动作配置
         * did :
         */

        private String sceneModeId;
        /**
         * Primitive fields such as employeeId, timeRepeat, ifEnable, sceneModel and did keep
         * Java's default 0 when not set, so a 0 cannot be told apart from a missing value.
         */
        private int employeeId;
        private String gatewayId;
        private String sceneName;
        private String time;
        private int timeRepeat;
        private String customizeWeekDay;
        private String iconId;
        private String enableIcon;
        private String disableIcon;
        private int ifEnable;
        private String createTime;
        private String updateTime;
        /**
         * Held as a long, unlike the int fields, so values beyond the int range fit without
         * overflow.
         */
        private long utime;
        /**
         * May be null when not set; elements share the DeviceActionListBean type with
         * deviceCondition.
         */
        private List<DeviceActionListBean> deviceActionList;
        /**
         * A single entry of the same type as the actions, so a condition carries the same device,
         * state and type fields.
         */
        private DeviceActionListBean deviceCondition;
        private int sceneModel;
        private String bgIcon;
        private String dsp;
        private int did;

        /**
         * One device entry in a scene, usable both as an action and as the condition; Parcelable
         * so it can be placed in a Parcel.
         */
        @Data
        public static class DeviceActionListBean implements Parcelable {
            /**
             * gatewayId : 网关设备id
             * deviceInfoId : 联动设备id
             * deviceId : 设备地址
             * deviceAttrId : 属性ID
             * deviceName : 设备父名称
             * deviceNickName : 设备子（属性）名称
             * dsp : 动作描述
             * did : 联动did
             * swid : 设备swid
             * ol : 设备在线状态
             * ep :
             * st :
             * deviceTypeRef :
             * selected : 是否选中
             * desc :
             */
            private String gatewayId;
            private String deviceInfoId;
            private String deviceId;
            private String deviceAttrId;
            private String deviceName;
            private String deviceNickName;
            private String dsp;
            private int did;
            private String swid;
            private int ol;
            private int ep;
            /**
             * Nested state, sent through the parcel as a Parcelable, so a null st survives the
             * round trip as null.
             */
            private StBean st;
            private DeviceTypeRefBean deviceTypeRef;
            /**
             * Travels in the parcel as one byte: 1 for true, 0 for false.
             */
            private boolean selected;
            private String desc;

            /**
             * Device type description with its attribute descriptors; not Parcelable.
             */
            @Data
            public static class DeviceTypeRefBean {

                private String deviceTypeId;
                private String deviceTypeName;
                private String swid;
                private String dsp;
                private int did;
                private String lang;
                /**
                 * Attribute descriptors for this type; null when not set.
                 */
                private List<DeviceAttributeVoListBean> deviceAttributeVoList;

                @Data
                public static class DeviceAttributeVoListBean {

                    private String deviceAttributeId;
                    private String deviceTypeId;
                    private String attribute;
                    private String attributeName;
                    private String desc;
                    private String attrType;
                    private String range;
                    private String unit;
                    private AttrJsonBean attrJson;
                    private int permission;

                    @Data
                    public static class AttrJsonBean {

                        @SerializedName("true")
                        private String trueValue;
                        @SerializedName("false")
                        private String falseValue;


                        /**
                         * These accessors are written by hand.
                         * Lombok skips any accessor that already exists.
                         */
                        public void setFalseValue(String falseValue) {
                            this.falseValue = falseValue;
                        }

                        public void setTrueValue(String trueValue) {
                            this.trueValue = trueValue;
                        }

                        public String getTrueValue() {
                            return trueValue;
                        }

                        public String getFalseValue() {
                            return falseValue;
                        }
                    }
                }
            }

            /**
             * Device state; every field is boxed so each can be absent, and the parcel format
             * keeps that absence for the Integer fields.
             */
            @Data
            public static class StBean implements Parcelable {
                private Boolean on;
                private Integer kval;
                private Integer mtemp;
                private Integer mhumi;
                private Integer zsta;
                private Integer pt;
                private Integer cts;

                public StBean() {
                }

                /**
                 * Leaves on, mhumi, pt and cts null.
                 */
                public StBean(Integer kval, Integer mtemp, Integer zsta) {
                    this.kval = kval;
                    this.mtemp = mtemp;
                    this.zsta = zsta;
                }

                /**
                 * Leaves mhumi, pt and cts null.
                 */
                public StBean(Boolean on, Integer kval, Integer mtemp,Integer zsta) {
                    this.on = on;
                    this.kval = kval;
                    this.mtemp = mtemp;
                    this.zsta = zsta;
                }

                protected StBean(Parcel in) {
                    // Reads must follow writeToParcel field for field: on, kval, mtemp, mhumi, zsta,
                    // pt, cts. Each Integer is a presence byte, followed by an int only when that byte
                    // is 1. Reordering either side shifts every later field.
                    on = in.readByte() != 0;
                    // Presence byte first: a 0 means the writer had null and no int follows; any
                    // other byte means an int follows. Example: kval 25 arrives as byte 1 then int
                    // 25.
                    if (in.readByte() == 0) {
                        kval = null;
                    } else {
                        kval = in.readInt();
                    }
                    if (in.readByte() == 0) {
                        mtemp = null;
                    } else {
                        mtemp = in.readInt();
                    }
                    if (in.readByte() == 0) {
                        mhumi = null;
                    } else {
                        mhumi = in.readInt();
                    }
                    if (in.readByte() == 0) {
                        zsta = null;
                    } else {
                        zsta = in.readInt();
                    }
                    if (in.readByte() == 0) {
                        pt = null;
                    } else {
                        pt = in.readInt();
                    }
                    if (in.readByte() == 0) {
                        cts = null;
                    } else {
                        cts = in.readInt();
                    }
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // on has no presence byte, so both null and false are written as 0 and read
                    // back as false.
                    dest.writeByte((byte) (on != null && on ? 1 : 0));
                    // Each Integer field uses the same two-step form. For example, mtemp 22 writes
                    // byte 1 then int 22, while a null mtemp writes only byte 0.
                    if (kval == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(kval);
                    }
                    if (mtemp == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(mtemp);
                    }
                    if (mhumi == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(mhumi);
                    }
                    if (zsta == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(zsta);
                    }
                    if (pt == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(pt);
                    }
                    if (cts == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(cts);
                    }
                }

                @Override
                public int describeContents() {
                    // No file descriptors are written, so no content flags are reported.
                    return 0;
                }

                /**
                 * Static CREATOR that Android uses to rebuild a StBean through the Parcel
                 * constructor, including when DeviceActionListBean reads st with readParcelable.
                 */
                public static final Creator<StBean> CREATOR = new Creator<StBean>() {
                    @Override
                    public StBean createFromParcel(Parcel in) {
                        return new StBean(in);
                    }

                    @Override
                    public StBean[] newArray(int size) {
                        // Returns an array of nulls for the caller to fill.
                        return new StBean[size];
                    }
                };

            }


            /**
             * Empty entry: strings and objects null, ints 0, selected false.
             */
            public DeviceActionListBean() {
            }

            /**
             * Reads must match the order in writeToParcel exactly: seven strings, did, swid, ol,
             * ep, st, selected, desc. Any mismatch corrupts every field after it.
             */
            protected DeviceActionListBean(Parcel in) {
                gatewayId = in.readString();
                deviceInfoId = in.readString();
                deviceId = in.readString();
                deviceAttrId = in.readString();
                deviceName = in.readString();
                deviceNickName = in.readString();
                dsp = in.readString();
                // did, ol and ep are read with readInt to match the writeInt calls on the writing
                // side.
                did = in.readInt();
                swid = in.readString();
                ol = in.readInt();
                ep = in.readInt();
                // Passes StBean's class loader so readParcelable can locate StBean.CREATOR; yields
                // null when a null st was written.
                st = in.readParcelable(StBean.class.getClassLoader());
                selected = in.readByte() != 0;
                desc = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings may be null; Parcel's writeString and readString carry null through
                // unchanged.
                dest.writeString(gatewayId);
                dest.writeString(deviceInfoId);
                dest.writeString(deviceId);
                dest.writeString(deviceAttrId);
                dest.writeString(deviceName);
                dest.writeString(deviceNickName);
                dest.writeString(dsp);
                dest.writeInt(did);
                dest.writeString(swid);
                dest.writeInt(ol);
                dest.writeInt(ep);
                // Writes the StBean's class name and fields, or a null marker, and passes the
                // caller's flags on.
                dest.writeParcelable(st, flags);
                dest.writeByte((byte) (selected ? 1 : 0));
                dest.writeString(desc);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Static CREATOR that Android uses to rebuild entries through the Parcel constructor
             * above.
             */
            public static final Creator<DeviceActionListBean> CREATOR = new Creator<DeviceActionListBean>() {
                @Override
                public DeviceActionListBean createFromParcel(Parcel in) {
                    return new DeviceActionListBean(in);
                }

                @Override
                public DeviceActionListBean[] newArray(int size) {
                    return new DeviceActionListBean[size];
                }
            };


            public String getGatewayId() {
                return gatewayId;
            }

            public String getDeviceInfoId() {
                return deviceInfoId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceAttrId() {
                return deviceAttrId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceNickName() {
                return deviceNickName;
            }

            public String getDsp() {
                return dsp;
            }

            public int getDid() {
                return did;
            }

            public String getSwid() {
                return swid;
            }

            public int getOl() {
                return ol;
            }

            public int getEp() {
                return ep;
            }

            public StBean getSt() {
                return st;
            }

            public DeviceTypeRefBean getDeviceTypeRef() {
                return deviceTypeRef;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getDesc() {
                return desc;
            }
        }

        public String getSceneModeId() {
            return sceneModeId;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public String getGatewayId() {
            return gatewayId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public String getTime() {
            return time;
        }

        public int getTimeRepeat() {
            return timeRepeat;
        }

        public String getCustomizeWeekDay() {
            return customizeWeekDay;
        }

        public String getIconId() {
            return iconId;
        }

        public String getEnableIcon() {
            return enableIcon;
        }

        public String getDisableIcon() {
            return disableIcon;
        }

        public int getIfEnable() {
            return ifEnable;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public long getUtime() {
            return utime;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean.
         */
        public List<DeviceActionListBean> getDeviceActionList() {
            return deviceActionList;
        }

        public DeviceActionListBean getDeviceCondition() {
            return deviceCondition;
        }

        public int getSceneModel() {
            return sceneModel;
        }

        public String getBgIcon() {
            return bgIcon;
        }

        public String getDsp() {
            return dsp;
        }

        public int getDid() {
            return did;
        }
    }
}
