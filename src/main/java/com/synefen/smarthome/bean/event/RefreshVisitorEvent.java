/*
 * Carries one boolean, bl; the no-arg constructor leaves it false, and the other constructor sets
 * it.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Desc 刷新访客的事件
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RefreshVisitorEvent {
    private boolean bl;

}
