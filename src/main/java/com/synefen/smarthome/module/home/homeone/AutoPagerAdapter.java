/*
 * Feeds a ViewPager with page views the caller builds in advance, and fills each page with one
 * notice's time, date, theme, content and source when the pager instantiates it. The page count
 * comes from the view list, not the notice list, so a page whose position has no notice is shown
 * with its layout text unchanged. Each View object is also its own page key, which is why
 * isViewFromObject compares by identity and destroyItem only detaches the view.
 */
package com.synefen.smarthome.module.home.homeone;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.NoticeListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主要用于消息通知
 */
public class AutoPagerAdapter extends PagerAdapter {

    /**
     * Pages in display order; each View is reused every time its position is instantiated again.
     */
    private  ArrayList<View> viewArr ;
    /**
     * Notices matched to pages by index; the list may be shorter than viewArr.
     */
    private List<NoticeListBean.DataBean.ListBean> noticeBeans;
    public AutoPagerAdapter(List<NoticeListBean.DataBean.ListBean> noticeBeans, ArrayList<View> viewArr) {
        this.viewArr = viewArr;
        this.noticeBeans = noticeBeans;
    }

    @Override
    public int getCount() {
        return viewArr.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The text is rebound on every instantiation, so a page destroyed and recreated shows the
        // notice's current fields.
        View view = viewArr.get(position);
        showNoticeCard(view,position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaching here lets the same View be added to the container again the next time its
        // position is instantiated.
        container.removeView((View) object);
    }


    /**
     * Precondition: the view must contain a TextView with this id, or the cast or the setText call
     * fails.
     */
    private void setTextContent(View view,int id,String content){
        ((TextView)view.findViewById(id)).setText(content);
    }

    /**
     * 按位置把对应的通知内容显示到view上，超出通知数量的view不处理
     */
    private void showNoticeCard(View view,int index) {
        // Example: with 3 views and 2 notices, position 2 returns here and keeps whatever text its
        // layout has.
        if (index >= noticeBeans.size()) {
            return;
        }
        NoticeListBean.DataBean.ListBean noticeBean = noticeBeans.get(index);
        Date date = DateUtil.parseServerTime(noticeBean.getCreateTime(), "");
        // The single parsed Date is split into a time-of-day line and a calendar-date line for two
        // separate fields.
        String hour = DateUtil.getStringForDate(date, "HH:mm:ss");
        String year = DateUtil.getStringForDate(date, "yyyy-MM-dd");

        setTextContent(view,R.id.txt_date_hour,hour);
        setTextContent(view,R.id.txt_date_year,year);
        String noticeTheme = noticeBean.getNoticeTheme();
        // Null or empty text is shown as the "---" placeholder.
        setTextContent(view,R.id.txt_notice_theme,TextUtils.isEmpty(noticeTheme)?"---":noticeTheme);
        String noticeContent = noticeBean.getNoticeContent();
        // The placeholder substitution happens before contentRetract2, so an empty content also
        // passes through it as "---".
        setTextContent(view,R.id.txt_notify_content,StringUtil.contentRetract2(TextUtils.isEmpty(noticeContent)?"---":noticeContent));
        String inscribed = noticeBean.getInscribed();
        setTextContent(view,R.id.txt_noty_source,TextUtils.isEmpty(inscribed)?"---":inscribed);

    }
}
