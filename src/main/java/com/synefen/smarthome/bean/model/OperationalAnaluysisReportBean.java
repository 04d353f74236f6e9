/*
 * Models an operational analysis report response as three nested value holders. The outer bean
 * carries a DataBean payload along with dataSize and page. DataBean groups seven thisData blocks
 * with temperature figures and counts. thisData holds rates, run times and averages, mostly as a
 * number paired with a display string and a boolean flag. Lombok generates the accessors and
 * equality for the outer bean and DataBean, while thisData spells out its accessors, toString,
 * equals and hashCode by hand. No field is derived from another; each one is stored exactly as
 * set.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class OperationalAnaluysisReportBean extends BaseResponsceBean implements Parcelable {

    /**
     * Report payload; a bean made with either public constructor starts with this null until
     * setData is called, so readers must check it before descending into DataBean.
     */
    private DataBean data;
    /**
     * Plain int with no range check; 0 unless set.
     */
    private int dataSize;
    private int page;

    /**
     * Assigns only page, so new OperationalAnaluysisReportBean(2) yields page 2, dataSize 0 and
     * data null.
     */
    public OperationalAnaluysisReportBean(int page) {
        this.page = page;
    }

    protected OperationalAnaluysisReportBean(Parcel in) {
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling;
     * createFromParcel passes the parcel to the protected constructor, and newArray returns a
     * typed array of the requested size with every slot null.
     */
    public static final Creator<OperationalAnaluysisReportBean> CREATOR = new Creator<OperationalAnaluysisReportBean>() {
        @Override
        public OperationalAnaluysisReportBean createFromParcel(Parcel in) {
            return new OperationalAnaluysisReportBean(in);
        }

        @Override
        public OperationalAnaluysisReportBean[] newArray(int size) {
            return new OperationalAnaluysisReportBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcelled contents include no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @lombok.Data
    public static class DataBean {

        /**
         * The field shares its name with its type; Java keeps field and type names apart, so the
         * later declarations still read thisData as the type. Each of the seven blocks may be null
         * independently.
         */
        private thisData thisData;
        /**
         * Unlike the double cmpLast inside thisData, this cmpLast is a whole thisData block; the
         * names coincide but the types differ.
         */
        private thisData cmpLast;
        private thisData cmpLastYear;
        private thisData boiler;
        private thisData cold;
        private thisData coldCmp;
        private thisData boilerCmp;
        /**
         * Numeric value and its string form avgTemperatureStr are set separately; nothing here
         * keeps them in step.
         */
        private double avgTemperature;
        private boolean avgTemperatureIsOk;
        private double avgTemperatureOkRate;
        /**
         * The counts are independent ints; no code in this class derives coldAndHotTotal, okTotal
         * or notOkTotal from the others.
         */
        private int coldTotal;
        private int hotTotal;
        private int coldAndHotTotal;
        private int comfortTotal;
        private String avgTemperatureOkRateStr;
        private String avgTemperatureStr;
        private int okTotal;
        private int notOkTotal;


    }

    /**
     * Mutable holder with hand-written accessors and value equality over all 28 fields; with no
     * constructor declared, a new instance holds 0.0 for every double, false for every boolean and
     * null for every string.
     */
    public static class thisData {

        /**
         * The four rates each come with a matching Str and Flag field further down; the three are
         * stored independently.
         */
        private double totalRate;
        private double environmentRate;
        private double energyRate;
        private double deviceRunningRate;
        private String totalRateStr;
        private String environmentRateStr;
        private String energyRateStr;
        private String deviceRunningRateStr;
        private boolean totalRateFlag;
        private boolean environmentRateFlag;
        private boolean energyRateFlag;
        private boolean deviceRunningRateFlag;

        /**
         * totalFunTime and totalRunTime are separate doubles with their own accessors; both take
         * part in equals and hashCode.
         */
        private double totalFunTime;
        private double avgSWT;
        private double avgRWT;
        private boolean totalRunTimeIsOk;
        private boolean avgSWTIsOk;
        private boolean avgRWTIsOk;
        private String totalRunTimeStr;
        private String avgSWTStr;
        private String  avgRWTStr;
        private double totalRunTime;
        /**
         * Comparison values; each double here has a boolean Flag and a string Str companion below.
         */
        private double cmpLast;
        private boolean cmpLastFlag;
        private double cmpLastYear;
        private boolean cmpLastYearFlag;
        private String cmpLastStr;
        private String cmpLastYearStr;

        /**
         * Each setter writes only its own field: setTotalRate(0.8) leaves totalRateStr and
         * totalRateFlag as they were, so callers must update all three to keep them consistent.
         */
        public void setTotalRate(double totalRate) {
            this.totalRate = totalRate;
        }

        public void setEnvironmentRate(double environmentRate) {
            this.environmentRate = environmentRate;
        }

        public void setEnergyRate(double energyRate) {
            this.energyRate = energyRate;
        }

        public void setDeviceRunningRate(double deviceRunningRate) {
            this.deviceRunningRate = deviceRunningRate;
        }

        public void setTotalRateStr(String totalRateStr) {
            this.totalRateStr = totalRateStr;
        }

        public void setEnvironmentRateStr(String environmentRateStr) {
            this.environmentRateStr = environmentRateStr;
        }

        public void setEnergyRateStr(String energyRateStr) {
            this.energyRateStr = energyRateStr;
        }

        public void setDeviceRunningRateStr(String deviceRunningRateStr) {
            this.deviceRunningRateStr = deviceRunningRateStr;
        }

        public void setTotalRateFlag(boolean totalRateFlag) {
            this.totalRateFlag = totalRateFlag;
        }

        public void setEnvironmentRateFlag(boolean environmentRateFlag) {
            this.environmentRateFlag = environmentRateFlag;
        }

        public void setEnergyRateFlag(boolean energyRateFlag) {
            this.energyRateFlag = energyRateFlag;
        }

        public void setDeviceRunningRateFlag(boolean deviceRunningRateFlag) {
            this.deviceRunningRateFlag = deviceRunningRateFlag;
        }

        public void setTotalFunTime(double totalFunTime) {
            this.totalFunTime = totalFunTime;
        }

        public void setAvgSWT(double avgSWT) {
            this.avgSWT = avgSWT;
        }

        public void setAvgRWT(double avgRWT) {
            this.avgRWT = avgRWT;
        }

        /**
         * Boolean fields already ending in IsOk get accessors such as setTotalRunTimeIsOk and
         * isTotalRunTimeIsOk, following the JavaBeans is-prefix for booleans.
         */
        public void setTotalRunTimeIsOk(boolean totalRunTimeIsOk) {
            this.totalRunTimeIsOk = totalRunTimeIsOk;
        }

        public void setAvgSWTIsOk(boolean avgSWTIsOk) {
            this.avgSWTIsOk = avgSWTIsOk;
        }

        public void setAvgRWTIsOk(boolean avgRWTIsOk) {
            this.avgRWTIsOk = avgRWTIsOk;
        }

        public void setTotalRunTimeStr(String totalRunTimeStr) {
            this.totalRunTimeStr = totalRunTimeStr;
        }

        public void setAvgSWTStr(String avgSWTStr) {
            this.avgSWTStr = avgSWTStr;
        }

        public void setAvgRWTStr(String avgRWTStr) {
            this.avgRWTStr = avgRWTStr;
        }

        public void setTotalRunTime(double totalRunTime) {
            this.totalRunTime = totalRunTime;
        }

        public void setCmpLast(double cmpLast) {
            this.cmpLast = cmpLast;
        }

        public void setCmpLastFlag(boolean cmpLastFlag) {
            this.cmpLastFlag = cmpLastFlag;
        }

        public void setCmpLastYear(double cmpLastYear) {
            this.cmpLastYear = cmpLastYear;
        }

        public void setCmpLastYearFlag(boolean cmpLastYearFlag) {
            this.cmpLastYearFlag = cmpLastYearFlag;
        }

        public void setCmpLastStr(String cmpLastStr) {
            this.cmpLastStr = cmpLastStr;
        }

        public void setCmpLastYearStr(String cmpLastYearStr) {
            this.cmpLastYearStr = cmpLastYearStr;
        }

        /**
         * Getters return the stored values; equals, hashCode and toString read fields through
         * these getters rather than directly, so a subclass overriding a getter changes all three.
         */
        public double getTotalRate() {
            return totalRate;
        }

        public double getEnvironmentRate() {
            return environmentRate;
        }

        public double getEnergyRate() {
            return energyRate;
        }

        public double getDeviceRunningRate() {
            return deviceRunningRate;
        }

        public String getTotalRateStr() {
            return totalRateStr;
        }

        public String getEnvironmentRateStr() {
            return environmentRateStr;
        }

        public String getEnergyRateStr() {
            return energyRateStr;
        }

        public String getDeviceRunningRateStr() {
            return deviceRunningRateStr;
        }

        public boolean isTotalRateFlag() {
            return totalRateFlag;
        }

        public boolean isEnvironmentRateFlag() {
            return environmentRateFlag;
        }

        public boolean isEnergyRateFlag() {
            return energyRateFlag;
        }

        public boolean isDeviceRunningRateFlag() {
            return deviceRunningRateFlag;
        }

        public double getTotalFunTime() {
            return totalFunTime;
        }

        public double getAvgSWT() {
            return avgSWT;
        }

        public double getAvgRWT() {
            return avgRWT;
        }

        public boolean isTotalRunTimeIsOk() {
            return totalRunTimeIsOk;
        }

        public boolean isAvgSWTIsOk() {
            return avgSWTIsOk;
        }

        public boolean isAvgRWTIsOk() {
            return avgRWTIsOk;
        }

        public String getTotalRunTimeStr() {
            return totalRunTimeStr;
        }

        public String getAvgSWTStr() {
            return avgSWTStr;
        }

        public String getAvgRWTStr() {
            return avgRWTStr;
        }

        public double getTotalRunTime() {
            return totalRunTime;
        }

        public double getCmpLast() {
            return cmpLast;
        }

        public boolean isCmpLastFlag() {
            return cmpLastFlag;
        }

        public double getCmpLastYear() {
            return cmpLastYear;
        }

        public boolean isCmpLastYearFlag() {
            return cmpLastYearFlag;
        }

        public String getCmpLastStr() {
            return cmpLastStr;
        }

        public String getCmpLastYearStr() {
            return cmpLastYearStr;
        }

        @Override
        public String toString() {
            // Lists all 28 fields via their getters; null strings appear as the text null and
            // doubles use Java's default double formatting.
            return "OperationalAnaluysisReportBean.thisData(totalRate=" + this.getTotalRate() + ", environmentRate=" + this.getEnvironmentRate() + ", energyRate=" + this.getEnergyRate() + ", deviceRunningRate=" + this.getDeviceRunningRate() + ", totalRateStr=" + this.getTotalRateStr() + ", environmentRateStr=" + this.getEnvironmentRateStr() + ", energyRateStr=" + this.getEnergyRateStr() + ", deviceRunningRateStr=" + this.getDeviceRunningRateStr() + ", totalRateFlag=" + this.isTotalRateFlag() + ", environmentRateFlag=" + this.isEnvironmentRateFlag() + ", energyRateFlag=" + this.isEnergyRateFlag() + ", deviceRunningRateFlag=" + this.isDeviceRunningRateFlag() + ", totalFunTime=" + this.getTotalFunTime() + ", avgSWT=" + this.getAvgSWT() + ", avgRWT=" + this.getAvgRWT() + ", totalRunTimeIsOk=" + this.isTotalRunTimeIsOk() + ", avgSWTIsOk=" + this.isAvgSWTIsOk() + ", avgRWTIsOk=" + this.isAvgRWTIsOk() + ", totalRunTimeStr=" + this.getTotalRunTimeStr() + ", avgSWTStr=" + this.getAvgSWTStr() + ", avgRWTStr=" + this.getAvgRWTStr() + ", totalRunTime=" + this.getTotalRunTime() + ", cmpLast=" + this.getCmpLast() + ", cmpLastFlag=" + this.isCmpLastFlag() + ", cmpLastYear=" + this.getCmpLastYear() + ", cmpLastYearFlag=" + this.isCmpLastYearFlag() + ", cmpLastStr=" + this.getCmpLastStr() + ", cmpLastYearStr=" + this.getCmpLastYearStr() + ")";
        }

        /**
         * A subclass can override canEqual to refuse equality with a plain thisData; equals calls
         * it on the other object so the check holds in both directions.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof thisData;
        }

        @Override
        public boolean equals(final Object o) {
            // Identity shortcut skips all 28 comparisons when o is this object.
            if (o == this) return true;
            if (!(o instanceof thisData)) return false;
            final thisData other = (thisData) o;
            // Asks the other object whether it accepts this one, keeping equals symmetric when a
            // subclass narrows canEqual.
            if (!other.canEqual((Object) this)) return false;
            // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0;
            // this agrees with the doubleToLongBits values hashed below.
            if (Double.compare(this.getTotalRate(), other.getTotalRate()) != 0) return false;
            if (Double.compare(this.getEnvironmentRate(), other.getEnvironmentRate()) != 0) return false;
            if (Double.compare(this.getEnergyRate(), other.getEnergyRate()) != 0) return false;
            if (Double.compare(this.getDeviceRunningRate(), other.getDeviceRunningRate()) != 0) return false;
            // Primitive fields are all compared before any string, so a numeric or flag mismatch
            // returns false without touching the strings.
            if (this.isTotalRateFlag() != other.isTotalRateFlag()) return false;
            if (this.isEnvironmentRateFlag() != other.isEnvironmentRateFlag()) return false;
            if (this.isEnergyRateFlag() != other.isEnergyRateFlag()) return false;
            if (this.isDeviceRunningRateFlag() != other.isDeviceRunningRateFlag()) return false;
            if (Double.compare(this.getTotalFunTime(), other.getTotalFunTime()) != 0) return false;
            if (Double.compare(this.getAvgSWT(), other.getAvgSWT()) != 0) return false;
            if (Double.compare(this.getAvgRWT(), other.getAvgRWT()) != 0) return false;
            if (this.isTotalRunTimeIsOk() != other.isTotalRunTimeIsOk()) return false;
            if (this.isAvgSWTIsOk() != other.isAvgSWTIsOk()) return false;
            if (this.isAvgRWTIsOk() != other.isAvgRWTIsOk()) return false;
            if (Double.compare(this.getTotalRunTime(), other.getTotalRunTime()) != 0) return false;
            if (Double.compare(this.getCmpLast(), other.getCmpLast()) != 0) return false;
            if (this.isCmpLastFlag() != other.isCmpLastFlag()) return false;
            if (Double.compare(this.getCmpLastYear(), other.getCmpLastYear()) != 0) return false;
            if (this.isCmpLastYearFlag() != other.isCmpLastYearFlag()) return false;
            final Object this$totalRateStr = this.getTotalRateStr();
            final Object other$totalRateStr = other.getTotalRateStr();
            // Null-safe comparison: two nulls count as equal, and null against a non-null string
            // is unequal.
            if (this$totalRateStr == null ? other$totalRateStr != null : !this$totalRateStr.equals(other$totalRateStr))
                return false;
            final Object this$environmentRateStr = this.getEnvironmentRateStr();
            final Object other$environmentRateStr = other.getEnvironmentRateStr();
            if (this$environmentRateStr == null ? other$environmentRateStr != null : !this$environmentRateStr.equals(other$environmentRateStr))
                return false;
            final Object this$energyRateStr = this.getEnergyRateStr();
            final Object other$energyRateStr = other.getEnergyRateStr();
            if (this$energyRateStr == null ? other$energyRateStr != null : !this$energyRateStr.equals(other$energyRateStr))
                return false;
            final Object this$deviceRunningRateStr = this.getDeviceRunningRateStr();
            final Object other$deviceRunningRateStr = other.getDeviceRunningRateStr();
            if (this$deviceRunningRateStr == null ? other$deviceRunningRateStr != null : !this$deviceRunningRateStr.equals(other$deviceRunningRateStr))
                return false;
            final Object this$totalRunTimeStr = this.getTotalRunTimeStr();
            final Object other$totalRunTimeStr = other.getTotalRunTimeStr();
            if (this$totalRunTimeStr == null ? other$totalRunTimeStr != null : !this$totalRunTimeStr.equals(other$totalRunTimeStr))
                return false;
            final Object this$avgSWTStr = this.getAvgSWTStr();
            final Object other$avgSWTStr = other.getAvgSWTStr();
            if (this$avgSWTStr == null ? other$avgSWTStr != null : !this$avgSWTStr.equals(other$avgSWTStr))
                return false;
            final Object this$avgRWTStr = this.getAvgRWTStr();
            final Object other$avgRWTStr = other.getAvgRWTStr();
            if (this$avgRWTStr == null ? other$avgRWTStr != null : !this$avgRWTStr.equals(other$avgRWTStr))
                return false;
            final Object this$cmpLastStr = this.getCmpLastStr();
            final Object other$cmpLastStr = other.getCmpLastStr();
            if (this$cmpLastStr == null ? other$cmpLastStr != null : !this$cmpLastStr.equals(other$cmpLastStr))
                return false;
            final Object this$cmpLastYearStr = this.getCmpLastYearStr();
            final Object other$cmpLastYearStr = other.getCmpLastYearStr();
            if (this$cmpLastYearStr == null ? other$cmpLastYearStr != null : !this$cmpLastYearStr.equals(other$cmpLastYearStr))
                return false;
            // Reached only when all 28 fields match, the same set that hashCode mixes, so equal
            // objects always hash alike.
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 1 and folds each field in as result * 59 + fieldHash; with every field at
            // its default the first step gives 1 * 59 + 0 = 59 and the second 59 * 59 + 0 = 3481.
            final int PRIME = 59;
            int result = 1;
            final long $totalRate = Double.doubleToLongBits(this.getTotalRate());
            // A double is folded to an int by XOR-ing the high and low halves of its bit pattern;
            // for 1.0 the bits are 0x3FF0000000000000, the low half is 0, so the contribution is
            // 0x3FF00000, which is 1072693248.
            result = result * PRIME + (int) ($totalRate >>> 32 ^ $totalRate);
            final long $environmentRate = Double.doubleToLongBits(this.getEnvironmentRate());
            result = result * PRIME + (int) ($environmentRate >>> 32 ^ $environmentRate);
            final long $energyRate = Double.doubleToLongBits(this.getEnergyRate());
            result = result * PRIME + (int) ($energyRate >>> 32 ^ $energyRate);
            final long $deviceRunningRate = Double.doubleToLongBits(this.getDeviceRunningRate());
            result = result * PRIME + (int) ($deviceRunningRate >>> 32 ^ $deviceRunningRate);
            // Booleans contribute 79 when true and 97 when false, so a flipped flag changes the
            // hash even when every other field matches.
            result = result * PRIME + (this.isTotalRateFlag() ? 79 : 97);
            result = result * PRIME + (this.isEnvironmentRateFlag() ? 79 : 97);
            result = result * PRIME + (this.isEnergyRateFlag() ? 79 : 97);
            result = result * PRIME + (this.isDeviceRunningRateFlag() ? 79 : 97);
            final long $totalFunTime = Double.doubleToLongBits(this.getTotalFunTime());
            result = result * PRIME + (int) ($totalFunTime >>> 32 ^ $totalFunTime);
            final long $avgSWT = Double.doubleToLongBits(this.getAvgSWT());
            result = result * PRIME + (int) ($avgSWT >>> 32 ^ $avgSWT);
            final long $avgRWT = Double.doubleToLongBits(this.getAvgRWT());
            result = result * PRIME + (int) ($avgRWT >>> 32 ^ $avgRWT);
            result = result * PRIME + (this.isTotalRunTimeIsOk() ? 79 : 97);
            result = result * PRIME + (this.isAvgSWTIsOk() ? 79 : 97);
            result = result * PRIME + (this.isAvgRWTIsOk() ? 79 : 97);
            final long $totalRunTime = Double.doubleToLongBits(this.getTotalRunTime());
            result = result * PRIME + (int) ($totalRunTime >>> 32 ^ $totalRunTime);
            final long $cmpLast = Double.doubleToLongBits(this.getCmpLast());
            result = result * PRIME + (int) ($cmpLast >>> 32 ^ $cmpLast);
            result = result * PRIME + (this.isCmpLastFlag() ? 79 : 97);
            final long $cmpLastYear = Double.doubleToLongBits(this.getCmpLastYear());
            result = result * PRIME + (int) ($cmpLastYear >>> 32 ^ $cmpLastYear);
            result = result * PRIME + (this.isCmpLastYearFlag() ? 79 : 97);
            final Object $totalRateStr = this.getTotalRateStr();
            // A null string contributes 43 instead of calling hashCode, avoiding a
            // NullPointerException.
            result = result * PRIME + ($totalRateStr == null ? 43 : $totalRateStr.hashCode());
            final Object $environmentRateStr = this.getEnvironmentRateStr();
            result = result * PRIME + ($environmentRateStr == null ? 43 : $environmentRateStr.hashCode());
            final Object $energyRateStr = this.getEnergyRateStr();
            result = result * PRIME + ($energyRateStr == null ? 43 : $energyRateStr.hashCode());
            final Object $deviceRunningRateStr = this.getDeviceRunningRateStr();
            result = result * PRIME + ($deviceRunningRateStr == null ? 43 : $deviceRunningRateStr.hashCode());
            final Object $totalRunTimeStr = this.getTotalRunTimeStr();
            result = result * PRIME + ($totalRunTimeStr == null ? 43 : $totalRunTimeStr.hashCode());
            final Object $avgSWTStr = this.getAvgSWTStr();
            result = result * PRIME + ($avgSWTStr == null ? 43 : $avgSWTStr.hashCode());
            final Object $avgRWTStr = this.getAvgRWTStr();
            result = result * PRIME + ($avgRWTStr == null ? 43 : $avgRWTStr.hashCode());
            final Object $cmpLastStr = this.getCmpLastStr();
            result = result * PRIME + ($cmpLastStr == null ? 43 : $cmpLastStr.hashCode());
            final Object $cmpLastYearStr = this.getCmpLastYearStr();
            result = result * PRIME + ($cmpLastYearStr == null ? 43 : $cmpLastYearStr.hashCode());
            // Repeated multiplication overflows int and wraps silently under Java arithmetic,
            // which is harmless since any int is a valid hash.
            return result;
        }
    }

    /**
     * Prints only the three fields declared here; data is rendered through DataBean's Lombok
     * toString, which in turn prints each nested block through thisData.toString.
     */
    @Override
    public String toString() {
        return "OperationalAnaluysisReportBean(data=" + this.getData() + ", dataSize=" + this.getDataSize() + ", page=" + this.getPage() + ")";
    }

    /**
     * Lombok's generated equals calls other.canEqual(this), so only instances of this class or its
     * subclasses can compare equal to it.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof OperationalAnaluysisReportBean;
    }

}
