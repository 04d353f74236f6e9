/*
 * Shows one news item. It sets up the title bar, reads the news id and a title flag from the
 * fragment arguments, hands the id to the presenter and asks it to fetch the item. When the
 * request succeeds, the presenter calls showNewsDetail, which reads the stored DataBean and fills
 * the title, the count line and the WebView with the formatted HTML. getData passes the id through
 * setNewID before calling getNewsForDetail, and the presenter needs that order.
 */
package com.synefen.smarthome.module.user.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailFragment extends BaseFragment<NewsDetailPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.txt_news_title)
    TextView txtNewsTitle;
    @BindView(R.id.txt_liulan_num)
    TextView txtLiulanNum;
    @BindView(R.id.web_message_content)
    WebView webMessageContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // Inside HomeMainActivity the title toggle is turned off and no back listener is set. In
        // any other host, a back tap posts ActivePageEvent.EVENT_BACK on the default EventBus.
        if(getActivity() instanceof HomeMainActivity){
            titleViewInfo.setTitleStoggle(false);
        }else{
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(new OperationalTitleView.OnLeftClickListener() {
                @Override
                public void onClick() {
                    EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                }
            });
        }

        titleViewInfo.setTitle(getString(R.string.str_detail));

        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so an absent "newsID" or "TAG" becomes 0. An
        // id of 0 still passes the presenter's newID<0 check and is requested.
        int id = bundle.getInt("newsID");
        int TAG = bundle.getInt("TAG");
        presenter.setNewID(id);

        // Only TAG 1 puts the str_news_more text before the detail title. Any other value,
        // including a missing key, keeps the plain title set above.
        if(TAG==1){
            titleViewInfo.setTitle(getString(R.string.str_news_more) + getString(R.string.str_detail));
        }



        presenter.getNewsForDetail();
    }


    public void showNewsDetail() {
        AppNewsDetailBean.DataBean detailBean = presenter.getDetailBean();
        // The presenter calls this after a successful response. A null data part leaves every view
        // unchanged.
        if(detailBean==null)return;
        txtNewsTitle.setText(TextUtils.isEmpty(detailBean.getNewsTheme())?"":detailBean.getNewsTheme());
        txtLiulanNum.setText(String.format(getString(R.string.str_liulan_num),detailBean.getNewsNumber()+""));
        String success = StringUtil.formatWebContentString1(detailBean.getNewsContent());
        LogTag.d("success内容:"+success);
        webMessageContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // The default encoding is set before loading so the HTML string is read as UTF-8. With a
        // null base URL, relative links in the content have no base to resolve against.
        webMessageContent.loadDataWithBaseURL(null, success, "text/html", "UTF-8", "");
    }
}
