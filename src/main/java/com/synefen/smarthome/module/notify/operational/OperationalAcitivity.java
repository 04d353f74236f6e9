/*
 * Shows the details of one notification in one of two card layouts. If the intent carries a
 * parcelable list record, the notice card is filled from it at once. Otherwise the extras either
 * start a detail request through the presenter, or, when there is no notice type and no valid
 * login, force a logout. showMsgDetail draws the detail the presenter holds into the worker card,
 * with text chosen by notice type. Type 7 has its own builder. Tapping the worker card opens the
 * work-process page for the stored detail ID.
 */
package com.synefen.smarthome.module.notify.operational;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.bean.responcebean.MessageDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.MessageConstant;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OperationalAcitivity extends BaseActivity<OperationalPresenter> {


    @BindView(R.id.opear_title_view)
    OperationalTitleView opearTitleView;
    @BindView(R.id.txt_notify_content)
    TextView txtNotifyContent;
    @BindView(R.id.txt_date_hour)
    TextView txtDateHour;
    @BindView(R.id.txt_date_year)
    TextView txtDateYear;
    @BindView(R.id.txt_noty_source)
    TextView txtNotySource;
    @BindView(R.id.txt_noty_title)
    TextView txtNotyTitle;

    @BindView(R.id.txt_notice_theme)
    TextView txtNoticeTheme;
    @BindView(R.id.linear_notice_area)
    LinearLayout linearNoticeArea;
    @BindView(R.id.txt_notify_type)
    TextView txtNotifyType;
    @BindView(R.id.txt_notify_status)
    TextView txtNotifyStatus;
    @BindView(R.id.txt_notify_detail)
    TextView txtNotifyDetail;
    @BindView(R.id.txt_create_datestr)
    TextView txtCreateDatestr;
    @BindView(R.id.linear_worker_area)
    LinearLayout linearWorkerArea;
    /**
     * These four values are read from intent extras only when no list record is given, and stay
     * null otherwise. mainTitle feeds the title and source lookups. The other three are forwarded
     * by the worker card's click handler.
     */
    private Integer mainTitle;
    private Integer detailID;
    private Integer orderSource;
    private Integer ifDistribution;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_operational_acitivity;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        opearTitleView.setTitle(context.getString(R.string.str_Work_order_to_inform_details));

        // The presence of the extra "DataBean.ListBean" selects the path: present means a list
        // record, absent means a launch driven only by extras.
        MesageNewListBean.recordsBean dataBean = getIntent().getParcelableExtra("DataBean.ListBean");
        if (dataBean == null) {

            String noticeType = getIntent().getStringExtra("noticeType");
            // Missing extras default to 0, except ifDistribution, which defaults to -1. For
            // example, an intent with only noticeType and detailID forwards orderSource 0 and
            // ifDistribution -1 when the worker card is tapped.
            mainTitle = getIntent().getIntExtra("title",0);
            detailID = getIntent().getIntExtra("detailID",0);
            orderSource = getIntent().getIntExtra("orderSource",0);
            ifDistribution = getIntent().getIntExtra("ifDistribution",-1);

            // With no notice type, the screen only checks the login. An employee or app ID below 1
            // logs out, closes every activity and restarts at SplashActivity. With valid IDs
            // nothing is loaded.
            if (TextUtils.isEmpty(noticeType)) {
                int empId = LoginBean.EmployeeBean.getEmployeeId();
                int appId = LoginBean.EmployeeBean.getAppID();
                if (empId < 1 || appId < 1) {
                    context.finish();
                    LoginBean.EmployeeBean.loginOutAndClearEmployee();
                    MainApp.finishAllActivity();
                    context.startActivity(new Intent(context, SplashActivity.class));
                    // Returning here skips the back-button setup below, because the screen is
                    // already closing.
                    return;
                }
            } else {
                presenter.getMsgDetail(noticeType, detailID);
            }

        } else {

            // This title replaces the generic one set at the start of the method.
            opearTitleView.setTitle(StringUtil.getStringByResource(R.string.str_yunwei_notify_f) + StringUtil.getStringByResource(R.string.str_detail));
            presenter.setData(dataBean);
            showNoticeCard();
        }
        opearTitleView.setIvBack(R.drawable.icon_blue_back);
        opearTitleView.setLeftClickListener(() -> finish());
    }

    /**
     * Looks the view up by ID on every call. resID must name a TextView in the current layout, or
     * the cast or setText fails.
     */
    private void setTextContent(int resID, String text) {
        TextView textView = (TextView) findViewById(resID);
        textView.setText(text);
    }

    /**
     * Fills the worker card from the detail the presenter holds. The card is shown and the notice
     * card hidden before the null check, so a missing detail leaves an empty worker card with no
     * click handler.
     */
    public void showMsgDetail() {
        MessageDetailBean.DataBean dataBean = presenter.getMsgDeatil();
        linearWorkerArea.setVisibility(View.VISIBLE);
        linearNoticeArea.setVisibility(View.GONE);

        if (dataBean == null) {
            return;
        }

        setTextContent(R.id.txt_create_datestr, dataBean.getCreateTime());


        //表明第一级消息
        if (dataBean.getNoticeType() == 7) {
            opearTitleView.setTitle(MessageConstant.getMessageType(dataBean.getNoticeType(), 0, mainTitle));
            txtNotyTitle.setVisibility(View.GONE);
            getNotifyContentForSMARTERROR(dataBean.getNoticeType(), dataBean);
        } else {
            txtNotyTitle.setText(MessageConstant.getMessageType(dataBean.getNoticeType(), 1, mainTitle));
            opearTitleView.setTitle(MessageConstant.getMessageType(dataBean.getNoticeType(), 0, mainTitle));
            getNotifyContentByType(dataBean.getNoticeType(), dataBean);

        }
        linearWorkerArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the presenter's isCurrentHold flag is set, a tap only shows and logs the
                // no-function message and opens nothing.
                if(presenter.isCurrentHold){
                    ToastUtil.showShort(""+ getString(R.string.str_no_function));
                    LogTag.d("" + getString(R.string.str_no_function));
                    return;
                }
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_WorkProcess_PAGE);

                List<WorkerListBean.DataBean.ListBean> workerInfoBeans = new ArrayList<>();
                if (dataBean == null) {
                    return;
                }

                // Only the ID is set on the new list entry. The work-process page receives that
                // entry, the detail ID as a string, and the order source and distribution flag
                // taken from the launch intent.
                WorkerListBean.DataBean.ListBean listBean = new WorkerListBean.DataBean.ListBean();
                listBean.setId(detailID);
                workerInfoBeans.add(listBean);
                intent.putExtra("WorkerDataBean", listBean);
                intent.putExtra("workerID", String.valueOf(detailID));
                intent.putExtra("workerInfoSource",orderSource);
                intent.putExtra("ifDistribution",ifDistribution);

                context.startActivity(intent);
            }
        });

    }


    /**
     * 得到 第二级 消息显示内容
     */
    private void getNotifyContentByType(int noticeType, MessageDetailBean.DataBean dataBean) {
        // Empty title and content both fall back to "-". For example, any type other than 1 or 5
        // with an empty title shows String.format(str_theme, "-").
        String noticeTitle = dataBean.getTitle();
        if (TextUtils.isEmpty(noticeTitle)) {
            noticeTitle = "-";
        }
        String detailType = dataBean.getMessageContent();
        if (TextUtils.isEmpty(detailType)) {
            detailType = "-";
        }

        String presetRulesTypeName = "";
        // The bean's order source is only logged. The displayed source name comes from mainTitle
        // through WorkerConstant, and is "-" when that lookup is empty.
        int workerSource = dataBean.getOrderSource();
        String workerSourceName = WorkerConstant.getWorkerTypeNameByType2(mainTitle);
        if (TextUtils.isEmpty(workerSourceName) || workerSourceName.equals("")) {
            workerSourceName = "-";
        }
        LogTag.d("工单来源：" + workerSource + workerSourceName);
        switch (noticeType) {
            // Type 1 puts the source name after the str_type_format1 text by plain concatenation,
            // not String.format. Type 5 formats str_purpose with the title. Types 2, 3, 6 and
            // every other type format str_theme with the title. The detail line is built the same
            // way in every branch.
            case 1:
                String neName = workerSourceName;
                String ruleType = detailType;
                presetRulesTypeName += getString(R.string.str_type_format1) + neName;
                ruleType = getString(R.string.str_detail_format) + ruleType;
                setTextContent(R.id.txt_notify_type, presetRulesTypeName);
                // replaceAll removes each occurrence of the same fixed phrase from the detail
                // line, in every branch. It treats the phrase as a regular expression, and this
                // phrase has no special characters.
                setTextContent(R.id.txt_notify_detail, ruleType.replaceAll(",请及时处理。", ""));

                break;
            case 2:
                String noticeTypeName = String.format(getString(R.string.str_theme), noticeTitle);
                setTextContent(R.id.txt_notify_type, noticeTypeName);
                setTextContent(R.id.txt_notify_detail, (getString(R.string.str_detail_format) + detailType).replaceAll(",请及时处理。", ""));
                break;
            case 3:
                String recruitmentName = String.format(getString(R.string.str_theme), noticeTitle);
                setTextContent(R.id.txt_notify_type, recruitmentName);
                setTextContent(R.id.txt_notify_detail, (getString(R.string.str_detail_format) + detailType).replaceAll(",请及时处理。", ""));
                break;
            case 5:
                String purPose = String.format(getString(R.string.str_purpose), noticeTitle);
                setTextContent(R.id.txt_notify_type, purPose);
                setTextContent(R.id.txt_notify_detail, (getString(R.string.str_detail_format) + detailType).replaceAll(",请及时处理。", ""));
                break;
            case 6:
                String shenPiName = String.format(getString(R.string.str_theme), noticeTitle);
                setTextContent(R.id.txt_notify_type, shenPiName);
                setTextContent(R.id.txt_notify_detail, (getString(R.string.str_detail_format) + detailType).replaceAll(",请及时处理。", ""));
                break;
            default:
                String inFormName = String.format(getString(R.string.str_theme), noticeTitle);
                setTextContent(R.id.txt_notify_type, inFormName);
                setTextContent(R.id.txt_notify_detail, (getString(R.string.str_detail_format) + detailType).replaceAll(",请及时处理。", ""));
                break;
        }

    }

    /**
     * 一级消息显示
     */
    private void getNotifyContentForSMARTERROR(int noticeType, MessageDetailBean.DataBean dataBean) {
        // An empty content or inscription becomes an empty string, so the labels below still
        // appear, followed by nothing.
        String content = dataBean.getMessageContent();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        String typeTitle = dataBean.getInscribed();
        if (TextUtils.isEmpty(typeTitle)) {
            typeTitle = "";
        }

        String gateWay = typeTitle;
        // The status line is always the alarm text. This builder reads no status from the bean.
        String status = getString(R.string.str_status) + "：" + getString(R.string.str_alarm);

        String notyContent = content;
        String presetRulesTypeName = "";
        String shebeiming = getString(R.string.str_ateway_name) + "：" + gateWay;
        presetRulesTypeName = getString(R.string.str_devicename) + "：" + notyContent;

        LogTag.d("设备名称1:" + presetRulesTypeName);
        // Keeps only the text before the first occurrence of the fixed marker. For example,
        // content "A", then the marker, then more text, gives the device label + "：A". Without the
        // marker, the whole string stays. Because the label and the full-width colon come first,
        // piece 0 always exists.
        presetRulesTypeName = presetRulesTypeName.split("发生")[0];
        LogTag.d("设备名称2:" + presetRulesTypeName);

        // The inscription goes in the type line and the trimmed device text in the detail line. Of
        // the code shown, only this builder makes the status view visible.
        setTextContent(R.id.txt_notify_type, shebeiming);
        setTextContent(R.id.txt_notify_detail, presetRulesTypeName);
        txtNotifyStatus.setVisibility(View.VISIBLE);
        setTextContent(R.id.txt_notify_status, status);
    }

    /**
     * Fills the notice card from the list record the presenter holds. The notice card is shown and
     * the worker card hidden even when there is no record.
     */
    public void showNoticeCard() {

        linearNoticeArea.setVisibility(View.VISIBLE);
        linearWorkerArea.setVisibility(View.GONE);


        MesageNewListBean.recordsBean dataBean = presenter.getData();

        if (dataBean == null) {
            return;
        }


        // The creation time passes through two DateUtil steps, with an empty source-time string,
        // to become a Date. That Date is then formatted three ways: as a time, as a dash-separated
        // date, and as a slash-separated date.
        String dateStr = StringUtil.buildStringNoNull(dataBean.getCreateTime());
        dateStr = DateUtil.getStringForMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
        String srcTime = "";
        Date pubDate = DateUtil.parseServerTime(dateStr, srcTime);

        String hh = DateUtil.getStringForDate(pubDate, "HH:mm:ss");
        String yyMMdd = DateUtil.getStringForDate(pubDate, "yyyy-MM-dd");
        setTextContent(R.id.txt_date_hour, hh);
        setTextContent(R.id.txt_date_year, yyMMdd);

        String noticeTitle = dataBean.getTitle();
        // An empty title, content or formatted date each shows "---" instead. The source line
        // shows the slash-formatted publish date, not a source name.
        setTextContent(R.id.txt_notice_theme, TextUtils.isEmpty(noticeTitle) ? "---" : noticeTitle);
        String noticeContent = dataBean.getContent();
        setTextContent(R.id.txt_notify_content, TextUtils.isEmpty(noticeContent) ? "---" : noticeContent);
        String noticeSource = DateUtil.getStringForDate(pubDate, "yyyy/MM/dd");
        setTextContent(R.id.txt_noty_source, TextUtils.isEmpty(noticeSource) ? "---" : noticeSource);
    }
}
