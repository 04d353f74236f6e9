package com.synefen.smarthome.module.notify.messagelist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.NotifyEventNumBean;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MesageListPresenter extends BaseFragmentPresenter<MesageListModel, MesageListFragment> {

    private UpPopWindow upPopWindow;
    public int noticeTypeList = 0;
    public boolean isNotices;
    public int pageNum = 1;
    public int pageSize = 20;

    private List<MesageNewListBean.recordsBean> msgList = new ArrayList<>();
    public String searchType = "1";

    //是否派单
    public int ifDistribution = -1;

    public List<MesageNewListBean.recordsBean> getMsgList() {
        return msgList;
    }

    public void getUnreadTotal() {
        if (!checkNetIsEnable()) return;
        String employeeStrId = LoginBean.EmployeeBean.getEmployeeStrId();
        model.getUnreadTotal(employeeStrId, bean -> {
            int roundedNum = bean.getData();
            LogTag.d("getUnreadTotal" + roundedNum);
            messagesTotal(roundedNum);
        }, bean -> {
            if (context != null) {
                showFailMsg(bean);
                context.closeRefresh();
            }
        }, error -> {
            if (context != null) {
                showErrorMsg();
                context.closeRefresh();
            }
        });
    }

    private void messagesTotal(int roundedNum) {
        Constant.roundedNum = roundedNum;
        LogTag.d("setBadge" + Constant.roundedNum);
        EventBus.getDefault().post(new NotifyEventNumBean());
    }

    public void queryMessageList() {
        if (!checkNetIsEnable()) return;
        String employeeStrId = LoginBean.EmployeeBean.getEmployeeStrId();

        if (pageNum == 1) showLoadingDialog();
        final int requestPage = pageNum;
        model.getMessageListNew(employeeStrId, noticeTypeList, pageNum,
                pageSize, bean -> {
                    if (context == null) {
                        return;
                    }
                    if (requestPage != pageNum) return;
                    removeLoadingDialog();
                    context.closeRefresh();
                    List<MesageNewListBean.recordsBean> recordsList = bean.getData().getRecords();

                    if (recordsList != null) {
                        if (pageNum == 1) {
                            msgList.clear();
                        }
                        msgList.addAll(recordsList);
                    }
                    context.showMsgList();
                    if (AppCommonUtils.arrayIsEmtry(recordsList) && pageNum != 1) {
                        ToastUtil.showShort(context.getString(R.string.str_no_more_data));
                    }
                    pageNum++;
                }, bean -> {
                    if (context != null) {
                        showFailMsg(bean);
                        context.closeRefresh();
                    }
                }, error -> {
                    if (context != null) {
                        showErrorMsg();
                        context.closeRefresh();
                    }
                });
    }

    public void showUpEdtMenu(View itemView, MesageNewListBean.recordsBean data, int position) {
        if (upPopWindow == null)
            upPopWindow = new UpPopWindow();
        final View upContentView = LayoutInflater.from(activity).inflate(R.layout.window_up_window, null);
        final ForwardPopWindow forwardPopWindow = upPopWindow.showTagWindow(itemView, upContentView, activity);
        final TextView txtSetRead = upContentView.findViewById(R.id.txt_set_read);
        LogTag.d("showUpEdtMenu" + data.getIfRead());
        if (data.getIfRead() == 1) {
            txtSetRead.setVisibility(View.INVISIBLE);
            txtSetRead.setClickable(false);
        } else {
            txtSetRead.setOnClickListener(v -> {
                updateMsgStatus(data.getId(), null, 2);
                refresh();
                forwardPopWindow.dissmiss();
            });
        }

        TextView txtDelete = upContentView.findViewById(R.id.txt_set_delete);
        // 设置条目高亮背景
        itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        // 当Popupwindow关闭的时候，背景变回白色
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        });


        txtDelete.setOnClickListener(v -> {
            delMsgStatus(data.getId(), 1, null);
            refresh();
            forwardPopWindow.dissmiss();
        });
    }

    private void refresh() {
        context.tabView
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUnreadTotal();
                    }

                }, 500);
    }

    public void updateMsgStatus(String id, Integer type, Integer id2) {

        String employeeStrId = LoginBean.EmployeeBean.getEmployeeStrId();
        model.updateMsgStatus(employeeStrId, id, bean -> {
            if (context == null) {
                return;
            }

            if (bean.getData()) {
                if (id2 != null) {
                    if (msgList == null || msgList.isEmpty()) return;
                    for (int i = 0; i < msgList.size(); i++) {
                        if (msgList.get(i).getId().equals(id)) {
                            msgList.get(i).setIfRead(1);
                            break;
                        }
                    }
                    context.refreshList();
                } else {
                    pageNum = 1;
                    queryMessageList();
                }
            }

        }, bean -> showFailMsg(bean), error -> showErrorMsg());
        refresh();
    }

    public void existenceNotices(String s, MesageNewListBean.recordsBean data) {
        model.existenceNotices(s, bean1 -> {
            if (context == null) {
                return;
            }
            Boolean data1 = bean1.getData();
            if (data1 == null) return;
            if (!data1) {
                ToastUtil.showShort("此运维通知已不存在");
            } else {
                context.skipDeatilYW(data);
                isNotices = false;
            }
        }, bean1 -> showFailMsg(bean1), error -> showErrorMsg());
    }

    public void delMsgStatus(String id, Integer type, Integer id2) {

        String employeeStrId = LoginBean.EmployeeBean.getEmployeeStrId();
        model.updateMsgStatus(employeeStrId, id, bean -> {
            if (context == null) {
                return;
            }

            if (bean.getData()) {
                if (id2 != null) {
                    if (msgList == null || msgList.isEmpty()) return;
                    for (int i = 0; i < msgList.size(); i++) {
                    }
                    context.refreshList();
                } else {
                    pageNum = 1;
                    queryMessageList();
                }
            }


        }, bean -> showFailMsg(bean), error -> showErrorMsg());
    }


    /**
     * 查询工单详情
     *
     * @param id
     */
    public void getWorkerDetail(int id) {
        if (!checkNetIsEnable()) return;
        if (id < 0) {
            ToastUtil.showShort(R.string.str_worker_detail_fail);
            return;
        }
        model.queryOrderDetail(id,
                bean -> {
                    WorkerListBean.DataBean.ListBean workerDetailBean = bean.getData();
                    ifDistribution = workerDetailBean.getIfDistribution();
                },
                bean -> showFailMsg(bean),
                error -> showErrorMsg()
        );
    }
}
