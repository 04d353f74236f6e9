/*
 * Holds one home-page scrolling news entry's id, name and content, with Lombok generating its
 * accessors.
 */
package com.synefen.smarthome.module.home.homeone;

import lombok.Data;

/**
 * 首页滚动新闻
 */
@Data
public class HomeNewsBean {

    private int id;
    private String name;
    private String content;

    public HomeNewsBean(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public HomeNewsBean() {
    }
}
