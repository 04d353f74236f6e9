/*
 * Shows the list of news items. getData sets up the title bar and asks the presenter for the list,
 * and the presenter calls showNewsList once the request succeeds. showNewsList builds a
 * NewsListAdapter over the presenter's list. It wires a row click to open ActivePageActivity on
 * the news detail page, passing the clicked item's id.
 */
package com.synefen.smarthome.module.user.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewsListFragment extends BaseFragment<NewsListPresenter> {

    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_news_list)
    RecyclerView recyNewsList;

    public NewsListFragment() {
        // The tag is set in the constructor so it is in place before any lifecycle method runs.
        setFragmentTag("NewsListFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {

        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // As on the detail page, a HomeMainActivity host turns the title toggle off and adds no
        // back listener. Other hosts get a back tap that posts ActivePageEvent.EVENT_BACK on the
        // default EventBus.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(new OperationalTitleView.OnLeftClickListener() {
                @Override
                public void onClick() {
                    EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                }
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_news_more));

        presenter.getNewsForList();
    }

    public void showNewsList() {

        ArrayList<AppNewsDetailBean.DataBean> dataList = presenter.getNewsList();

        // When arrayIsEmtry reports the list as empty, no adapter is set, so the RecyclerView
        // keeps whatever it showed before.
        if (!AppCommonUtils.arrayIsEmtry(dataList)) {
            // A new adapter and layout manager are created on every call, so a reload replaces the
            // previous adapter instead of updating it.
            NewsListAdapter adapter = new NewsListAdapter(context, R.layout.item_news_title);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyNewsList.setLayoutManager(layoutManager);


            recyNewsList.setAdapter(adapter);
            adapter.setDataList(dataList);
            adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<AppNewsDetailBean.DataBean>() {
                @Override
                public void onItem(AppNewsDetailBean.DataBean data, int position) {
                    Intent intent = new Intent(context, ActivePageActivity.class);
                    // The extras carry the page type for ActivePageActivity and the item id under
                    // "newsID", the key NewsDetailFragment reads from its arguments. No "TAG"
                    // extra is set here.
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_NewsDetail_PAGE);
                    intent.putExtra("newsID", data.getId());
                    startActivity(intent);
                }
            });
        }
    }


}
