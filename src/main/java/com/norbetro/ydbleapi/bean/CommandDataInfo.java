package com.norbetro.ydbleapi.bean;

/**
 * 等待下发到门锁的一条命令（管理类的 mPwdCmdList 用它排队）。
 * Nothing queues one yet, so it carries no fields.
 */
public class CommandDataInfo {
}
