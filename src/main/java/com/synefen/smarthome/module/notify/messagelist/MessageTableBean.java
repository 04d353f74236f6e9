package com.synefen.smarthome.module.notify.messagelist;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MessageTableBean {

    private String id;
    private String name;

    public void setContent(String s, String stringByResource) {
        this.id = s;
        this.name = stringByResource;
    }

    public static List<MessageTableBean> createTitle() {
        List<MessageTableBean> messageTableBeanList = new ArrayList<>();

        MessageTableBean messageTableBean = new MessageTableBean();
        //全部
        messageTableBean.setContent("1,2,3,5,6,7,8",
                StringUtil.getStringByResource(R.string.str_all));
        messageTableBeanList.add(messageTableBean);
        //运维类
        MessageTableBean messageTableBean2 = new MessageTableBean();
        messageTableBean2.setContent("2",
                StringUtil.getStringByResource(R.string.str_operational_notice));
        messageTableBeanList.add(messageTableBean2);

        //工单类
        MessageTableBean messageTableBean3 = new MessageTableBean();
        messageTableBean3.setContent("1",
                StringUtil.getStringByResource(R.string.str_worker_notify_f));
        messageTableBeanList.add(messageTableBean3);
        //会议通知
        MessageTableBean messageTableBean4 = new MessageTableBean();
        messageTableBean4.setContent("3,6",
                StringUtil.getStringByResource(R.string.str_conference_notice));
        messageTableBeanList.add(messageTableBean4);
        //访客通知
        MessageTableBean messageTableBean5 = new MessageTableBean();
        messageTableBean5.setContent("5",
                StringUtil.getStringByResource(R.string.str_visitors_inform));
        messageTableBeanList.add(messageTableBean5);

        //管控故障
        MessageTableBean messageTableBean6 = new MessageTableBean();
        messageTableBean6.setContent("7",
                StringUtil.getStringByResource(R.string.str_manager_smart_error));
        messageTableBeanList.add(messageTableBean6);

        // 疫情预警推送
        MessageTableBean messageTableBean7 = new MessageTableBean();
        messageTableBean7.setContent("8",
                StringUtil.getStringByResource(R.string.str_epidemic_alarm_push));
        messageTableBeanList.add(messageTableBean7);

        return messageTableBeanList;
    }
}
