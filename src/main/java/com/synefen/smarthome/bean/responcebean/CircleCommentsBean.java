/*
 * Response payload for a comment list, reusing the nested comment type declared inside
 * CircleDataBean.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class CircleCommentsBean extends BaseResponsceBean {

    private List<CircleDataBean.DataBean.ListBean.BoardVoListBean> data; // 评论列表


}
