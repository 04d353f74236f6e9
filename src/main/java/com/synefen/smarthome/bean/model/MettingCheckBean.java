/*
 * Check-box state for a meeting item: whether it may be checked and whether it is.
 */
package com.synefen.smarthome.bean.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MettingCheckBean {
    private boolean enableCheck;
    private boolean checked;

    public MettingCheckBean(boolean enableCheck, boolean checked) {
        this.enableCheck = enableCheck;
        this.checked = checked;
    }
}
