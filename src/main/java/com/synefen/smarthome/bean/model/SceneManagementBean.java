/*
 * Describes one scene in a management list by id, image URL, name and description, with Lombok
 * accessors plus empty and all-field constructors.
 */
package com.synefen.smarthome.bean.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SceneManagementBean {
    private int id;
    private String imageUrl;
    private String name;
    private String desc;

    /**
     * Returns a new mutable list of six identical sample entries, each with id 0 and an empty
     * image URL.
     */
    public static List<SceneManagementBean> buildData(){
        List<SceneManagementBean>  results=new ArrayList<>();
        results.add(new SceneManagementBean(0,"","离家","工作日8:00，电源关闭，窗帘关闭"));
        results.add(new SceneManagementBean(0,"","离家","工作日8:00，电源关闭，窗帘关闭"));
        results.add(new SceneManagementBean(0,"","离家","工作日8:00，电源关闭，窗帘关闭"));
        results.add(new SceneManagementBean(0,"","离家","工作日8:00，电源关闭，窗帘关闭"));
        results.add(new SceneManagementBean(0,"","离家","工作日8:00，电源关闭，窗帘关闭"));
        results.add(new SceneManagementBean(0,"","离家","工作日8:00，电源关闭，窗帘关闭"));
        return results;
    }
}
