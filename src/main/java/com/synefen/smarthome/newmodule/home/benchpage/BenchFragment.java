/*
 * Shows the work bench screen: a title bar over a vertical list of sections, each with a grid of
 * function tiles. getData sets up the title bar and draws the list from the presenter's current
 * data, which is placeholder rows until a reply arrives. It then requests the menu tree one second
 * later, and the reply redraws through noPermission and showBenchList. The more icon and the badge
 * follow MainApp.bl and Constant.roundedNum.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.IsHavMessageEvent;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.utils.common.UiUtils;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BenchFragment extends BaseFragment<BenchPresenter> {

    public int pageType;
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_bench)
    RecyclerView recyBenchList;
    @BindView(R.id.layout_frame_root)
    FrameLayout layoutFrameRoot;

    public BenchFragment() {
        setFragmentTag("BenchFragment");
    }

    @Override
    public int getLayoutId() {
        // Registering inside getLayoutId means a sticky IsHavMessageEvent may be delivered before
        // the view exists. The unregister in onDestroyView undoes this registration.
        EventBus.getDefault().register(this);
        return R.layout.fragment_bench;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onRefreshHead(RefreshAppInfoEvent event) {
        LogTag.d("updateEventBean+BenchFragment：" + Constant.roundedNum);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d("onHiddenChanged+BenchFragment：" + hidden);
        // Coming back into view re-reads Constant.roundedNum, so the badge shows any change made
        // while the fragment was hidden.
        if (!hidden) {
            titleViewInfo.setRoundedNum(Constant.roundedNum);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isHavMessageEvent(IsHavMessageEvent event) {
        LogTag.d("触发 消息 订阅-主页 " + event.getBl());
        // Before the view exists, getData applies the same message state once setup runs.
        if (getView() == null) {
            return;
        }
        // A zero delay still queues the update on the view's message queue. It runs after the
        // current main-thread work and reads MainApp.bl at that moment.
        getView().postDelayed(() -> {
            if (event != null) {
                // The event's own value is only logged. The icon shows when flag 1 or flag 5 is
                // set, and these are the same flags that show the message and scan entries in the
                // popup.
                showMessage(MainApp.bl[1] || MainApp.bl[5], MainApp.bl);
                showMessageNum();
            }
        }, 0);
    }

    /**
     * Passes the more icon when b is true and resource 0 otherwise. The click listener is set in
     * both cases and anchors the popup at the title's right icon view.
     */
    public void showMessage(boolean b, boolean[] accessFlags) {
        titleViewInfo.setIvRight(b ? R.drawable.icon_index_more : 0);
        titleViewInfo.setRightClickListener(() -> presenter.showMoreWindow(titleViewInfo.getIvRight(), accessFlags));
    }

    private void showMessageNum() {
        titleViewInfo.setRoundedNum(Constant.roundedNum);
    }

    @Override
    public void getData(View v, Bundle bundle) {
        // Both branches turn the title toggle on. Outside HomeMainActivity a back icon is added,
        // and its click posts an EVENT_BACK ActivePageEvent.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(true);
        } else {
            titleViewInfo.setTitleStoggle(true);
            titleViewInfo.setIvBack(R.drawable.icon_blue_back);
            titleViewInfo.setLeftClickListener(() -> {
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }
        titleViewInfo.setTitle(getString(R.string.str_work_bench));
        titleViewInfo.setTitleWriteColor();

        showBenchList();
        requestCalled(v);
        showMessage(MainApp.bl[1] || MainApp.bl[5], MainApp.bl);
        showMessageNum();
    }

    private void requestCalled(View v) {
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Menu id 2 is sent as the menuId entry of the request map built by BenchModel.
                presenter.getTreeMenus(2);
            }
        }, 1000);
    }

    public void noPermission(boolean isEmptyData) {
        // Example: true hides the list and adds a no-function view to the root frame; false only
        // makes the list visible.
        recyBenchList.setVisibility(isEmptyData ? View.GONE : View.VISIBLE);
        if(isEmptyData){
            layoutFrameRoot.addView(UiUtils.addNoFunctionView(context));
        }
    }

    protected void setTitleStr(String title) {
        titleViewInfo.setTitle(title);
    }

    protected void showBenchList() {
        ArrayList<BenchListBean> lists = presenter.getBenchList();
        // A new adapter and layout manager are made on each call, so the call after the fetch
        // replaces the placeholder adapter rather than updating it.
        BenchListAdapter adapter = new BenchListAdapter(context,R.layout.item_workbench_);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter.setHasStableIds(true);
        recyBenchList.setItemAnimator(null);
        recyBenchList.setLayoutManager(manager);
        recyBenchList.setAdapter(adapter);
        adapter.setDataList(lists);
        adapter.setModuleItemOnClickListener((mdBean, position) -> {
            LogTag.d("moduleOnItem"+mdBean.getFunctionTitle() +""+ mdBean.getId());
            new BenchPageNavigator(this).getGoNewPage(context,mdBean.getId());
        });
    }

    public void startQR(){
        // Scanning needs a host activity that implements ScanOperaInterface; otherwise the request
        // is only logged.
        if (getActivity() instanceof ScanOperaInterface) {
            ((ScanOperaInterface) getActivity()).startQRScan();
        } else {
            LogTag.d("无效的二维码界面");
        }
    }

    @OnClick({   })
    public void onViewClicked(View view) {
    }


}
