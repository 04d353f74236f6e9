/*
 * Lombok data holder pairing an integer id with name and image strings.
 */
package com.synefen.smarthome.bean.model;

import lombok.Data;

@Data
public class NameIdImageBean {
    private int id;
    private String name;
    private String image;
}
