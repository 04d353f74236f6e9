/*
 * Lombok-generated event object carrying an int tag; the static fields 10, 11 and 12 are the
 * page-back tag values defined here.
 */
package com.synefen.smarthome.module.worker.workprocess;

import lombok.Data;

/**
 * @describe: 工作管理页事件实体类
 */
@Data
public class WorkProcessEventBean {
  public int eventTag = 0;
  
  public static int backOnePage = 10;//返回上一页
  public static int backOnePageAndForSuccess = 11;//返回上一页（成功后）
  public static int backTwoPage = 12;//返回上二页

  public WorkProcessEventBean(int eventTag) {
    this.eventTag = eventTag;
  }
}
