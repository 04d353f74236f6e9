/*
 * Builds the home screen: a title bar, an auto-rotating notice pager, a grid of function shortcuts
 * and a short news list. getData registers with EventBus and asks the presenter for notices. When
 * they arrive, the presenter calls showNoticePage, then fetches news and calls showNewsList, so
 * news appears only after a successful notice request. The pager advances when a Handler receives
 * message 1, and each such message posts the next one 3000 ms later; touch handling pauses and
 * resumes that loop. Push events of function type 1001 reload the notices, a RefreshAppInfoEvent
 * or becoming visible again refreshes the title text, and onDestroy stops the loop and
 * unregisters.
 */
package com.synefen.smarthome.module.home.homeone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.JIPushNoticeBean;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.bean.responcebean.NoticeListBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.notify.operational.OperationalAcitivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页内容
 */
public class HomeoneFragment extends BaseFragment<HomeonePresenter> {

    @BindView(R.id.title_view)
    HomeOneTitleView titleView;
    @BindView(R.id.page_notice_area)
    ViewPager pageNoticeArea;
    @BindView(R.id.img_no_notice)
    ImageView imgNoNotice;
    @BindView(R.id.recy_news_list_temp)
    RecyclerView recyNewsListTemp;
    @BindView(R.id.recy_home_modle_list)
    RecyclerView recyHomeModleList;
    /**
     * One inflated page per notice, capped at three; its size is the bound the rotation tick wraps
     * against.
     */
    private ArrayList<View> viewArr = new ArrayList<>();
    private Handler handler;

    {
        // Set up in an instance initializer, so it exists before any lifecycle callback; the
        // no-argument Handler binds to the looper of the thread that constructs the fragment.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    int currentItem = pageNoticeArea.getCurrentItem();
                    currentItem++;
                    // Wraps to the first page: with 3 pages, item 2 becomes 3, which is >= 3, so
                    // it resets to 0.
                    if (currentItem >= viewArr.size()) {
                        currentItem = 0;
                    }
                    pageNoticeArea.setCurrentItem(currentItem);
                    // Reposting from inside the handler keeps rotation going every 3 seconds until
                    // message 1 is removed.
                    sendEmptyMessageDelayed(1, 3000);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeone;
    }


    /**
     * Shows the pager or the empty-state image, never both.
     */
    private void showPage(boolean isShow) {
        if (isShow) {
            pageNoticeArea.setVisibility(View.VISIBLE);
            imgNoNotice.setVisibility(View.GONE);
        } else {
            imgNoNotice.setVisibility(View.VISIBLE);
            pageNoticeArea.setVisibility(View.GONE);
        }
    }

    /**
     * 显示通告
     */
    public void showNoticePage() {
        int nowIndex = pageNoticeArea.getCurrentItem();
        // Rewinds to the first page and drops the pending tick before the pages are rebuilt, so
        // the new adapter starts at item 0.
        if (nowIndex > 0) {
            handler.removeMessages(1);
            pageNoticeArea.setCurrentItem(0);
        }
        // getListBeans returns null until the presenter's getNoticeList has created the list, so
        // this must run after that request starts.
        List<NoticeListBean.DataBean.ListBean> listBeans = presenter.getListBeans();
        boolean arrayIsNoEmtry = !listBeans.isEmpty();
        showPage(arrayIsNoEmtry);
        if (viewArr != null) {
            viewArr.clear();
        }
        for (int i = 0; i < listBeans.size(); i++) {
            //页面
            View view = LayoutInflater.from(context).inflate(R.layout.item_page_notice, null);
            viewArr.add(view);
            // The index is stored as the tag so the click handler can find the matching notice
            // again.
            view.setTag(i);
            view.setOnClickListener(view1 -> {
                Intent intent = new Intent(getActivity(), OperationalAcitivity.class);
                // The tag is parsed back from its string form and looked up in the presenter's
                // list as it is at click time.
                intent.putExtra("DataBean.ListBean", presenter.getListBeans().get(new BigDecimal(view1.getTag().toString()).intValue()));
                startActivity(intent);
            });
        }

        //如果超过三条数据，截取出前三个数据
        if (viewArr != null) {
            // Caps the pager at three pages however many notices came back; the presenter also
            // requests a page size of 3.
            while (viewArr.size() > 3) {
                viewArr.remove(viewArr.size() - 1);
            }
        }

        //为ViewPager定义ViewPageAdapter
        AutoPagerAdapter adapter = new AutoPagerAdapter(listBeans, viewArr);
        // The adapter gets the full notice list together with the trimmed page views.
        pageNoticeArea.setAdapter(adapter);
        pageNoticeArea.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Rotation and touch pausing run only with two or more pages; the hasMessages check stops
        // a second tick chain from starting while one is still pending, for example when the pager
        // was already on item 0.
        if (viewArr != null && viewArr.size() > 1) {
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 3000);
                viewPagerTouchEvent();
            }
        } else {
            // With zero or one page, rotation stops and the touch listener is detached so a touch
            // cannot restart it.
            handler.removeMessages(1);
            pageNoticeArea.setOnTouchListener(null);
        }

    }

    /**
     * 监听手势
     */
    public void viewPagerTouchEvent() {
        // Down and move cancel the pending tick; up or cancel schedules a new one, so rotation
        // resumes 3 seconds after the finger lifts. Returning false leaves the event to ViewPager
        // so swiping still works.
        pageNoticeArea.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeMessages(1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        handler.removeMessages(1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(1, 3000);
                        break;
                }
                return false;
            }
        });
    }

    @Subscribe
    public void getNoticeRefresh(JIPushNoticeBean code) {
        if (code != null) {
            // Only function type 1001 reloads the notices; other pushes are ignored.
            if (code.getFunctionType() == 1001) {
                presenter.getNoticeList();
            }
        }
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; the @Subscribe methods receive events only between
        // the two calls.
        EventBus.getDefault().register(this);
        showTitle();
        // Starts the notice request; the news list is loaded from its success callback.
        presenter.getNoticeList();
        showFunctionList();
    }

    /**
     * 显示功能
     */
    public void showFunctionList() {
        List<HomeFunctionBean> functionList = presenter.getFunctionList();
        // getFunctionList builds the list on first use; if it is still empty, the grid gets no
        // adapter.
        if (AppCommonUtils.arrayIsEmtry(functionList)) {
            return;
        }

        HomeFunctionListAdapter adapter = new HomeFunctionListAdapter(context, R.layout.item_home_function);
        // Four columns, so the presenter's limit of eight entries fills at most two rows.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyHomeModleList.setLayoutManager(manager);
        recyHomeModleList.setAdapter(adapter);
        adapter.setDataList(functionList);
        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<HomeFunctionBean>() {
            @Override
            public void onItem(HomeFunctionBean t, int position) {
                Intent intent = new Intent(context, ActivePageActivity.class);
                // Tag 10000 marks the appended "more" entry, which opens the full function list
                // instead of a single page.
                if (t.getPageTag() == 10000) {
                    //跳转到全部功能页面
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_FunctionList_PAGE);
                } else {
                    intent.putExtra("ActivePageInterface", t.getPageTag());
                }
                startActivity(intent);
            }
        });
    }

    public void showNewsList() {
        List<AppNewsDetailBean.DataBean> newsList = presenter.getNewsList();
        if (AppCommonUtils.arrayIsEmtry(newsList)) {
            return;
        }

        HomeNewsAdapter adapter = new HomeNewsAdapter(context, R.layout.item_home_news);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyNewsListTemp.setLayoutManager(manager);
        recyNewsListTemp.setAdapter(adapter);
        // Keeps at most five items. getNewsList returns the presenter's own list, so this also
        // trims the presenter's copy.
        while (newsList.size() > 5) {
            newsList.remove(newsList.size() - 1);
        }
        adapter.setDataList(newsList);
        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<AppNewsDetailBean.DataBean>() {
            @Override
            public void onItem(AppNewsDetailBean.DataBean t, int position) {
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_NewsDetail_PAGE);
                // The detail page receives the news id, not the whole item.
                intent.putExtra("newsID", t.getId());
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent appInfoEvent) {
        //刷新头部信息
        String appInfoName = AppInfoBean.DataBean.getAppInfoName();
        // Changes only the text; showTitle also sets the icons and click listeners.
        titleView.setTitleContentOnly(appInfoName);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden, so a name changed meanwhile is
        // picked up.
        if (!hidden) {
            //刷新头部信息
            String appInfoName = AppInfoBean.DataBean.getAppInfoName();
            titleView.setTitleContentOnly(appInfoName);
        }
    }

    /**
     * 显示顶部
     */
    private void showTitle() {
        String appInfoName = AppInfoBean.DataBean.getAppInfoName();
        // Sets the scan and location icons along with the name and attaches the click callbacks
        // once, from getData.
        titleView.setTitleContent(R.mipmap.icon_scan, R.mipmap.icon_location_blue, appInfoName);
        titleView.setClickTitleElementListener(new HomeOneTitleView.OnClickTitleElementListener() {
            @Override
            public void onOpenUser() {
                // The host activity is cast, so this fragment must be hosted by HomeMainActivity;
                // any other host throws ClassCastException on tap.
                HomeMainActivity homeMainActivity = (HomeMainActivity) HomeoneFragment.this.getActivity();
                homeMainActivity.showDrawer();
            }

            @Override
            public void onClickArea() {
                LogUtils.d("点击区域位置");
            }

            @Override
            public void onOpenScan() {
                HomeMainActivity homeMainActivity = (HomeMainActivity) HomeoneFragment.this.getActivity();
                homeMainActivity.startQRScan();
            }
        });
    }


    @OnClick({R.id.iv_news_more, R.id.text_news_more})
    public void onViewClicked(View view) {
        // Both the arrow and the text open the same news list page.
        switch (view.getId()) {
            case R.id.iv_news_more:
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_NewsList_PAGE);
                startActivity(intent);
                break;
            case R.id.text_news_more:
                intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_NewsList_PAGE);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears every pending message, which ends the rotation loop before the handler reference
        // is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
