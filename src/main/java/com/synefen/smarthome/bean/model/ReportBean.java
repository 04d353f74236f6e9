/*
 * Report table row of four column strings plus size and page fields; buildTestListData turns a
 * non-empty input into a fixed three-row table.
 */
package com.synefen.smarthome.bean.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ReportBean {
    private String Name1;
    private String Name2;
    private String Name3;
    private String Name4;
    private int dataSize;
    private int page;


    public ReportBean(String name1, String name2, String name3, String name4) {
        Name1 = name1;
        Name2 = name2;
        Name3 = name3;
        Name4 = name4;
    }

    public ReportBean(int page) {
        this.page = page;
    }

    /**
     * Returns an empty list for empty input; for any non-empty input it returns the same header
     * row and two data rows. A null argument throws NullPointerException at isEmpty.
     */
    public List<ReportBean> buildTestListData(List<ReportBean> data){
        List<ReportBean> entities = new ArrayList<ReportBean>();
        if (data.isEmpty()){
            return entities;
        }
        for (ReportBean item : data){

        }
        entities.add(new ReportBean(" ", "故障总数" , "一般问题" ,"严重问题" ));
        entities.add(new ReportBean("本日", "123" , "12" ,"12" ));
        entities.add(new ReportBean("比昨日", "123" , "123" ,"321" ));

        return entities;
    }
}
