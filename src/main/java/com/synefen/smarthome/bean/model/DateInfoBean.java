/*
 * Serializable date holder with a year, two month fields, a day and a week name.
 */
package com.synefen.smarthome.bean.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DateInfoBean implements Serializable {
    private int year;
    private int mouthCanlder;   //用于日历显示的月
    private int mouth;   //月
    private int day; //天
    private String weekName; //星期

    /*
     * @Desc :自定义初始化方法
     * */
    public void createDateInfoBean(int year, int mouthCanlder, int mouth, int day, String weekName) {
        // Fills all five fields on an existing instance, such as one made with the no-argument
        // constructor.
        this.year = year;
        this.mouth = mouth;
        this.mouthCanlder = mouthCanlder;
        this.day = day;
        this.weekName = weekName;
    }
}
