/*
 * Holds two image path strings; the only constructor takes originImagePath, then
 * compressImagePath.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PersonHeaderImageEventBean {
    private String originImagePath;
    private String compressImagePath;
}
