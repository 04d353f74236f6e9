/*
 * Shows a four-column grid of function shortcuts built from the user's cached permission tree, and
 * opens each shortcut in ActivePageActivity. getData sets up the title bar and then calls
 * showFunctionList, which creates the adapter, fills it from getFunctionListData and wires the
 * item click. getFunctionListData takes the children of the first permission entry with id 2 and
 * maps each child id to a HomeFunctionBean, dropping ids that have no match. The nested model and
 * presenter classes add no behavior and only fill BaseFragment's generic parameters.
 */
package com.synefen.smarthome.module.home.functionlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.module.home.homeone.HomeFunctionBean;
import com.synefen.smarthome.module.home.homeone.HomeFunctionListAdapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能导航
 */
public class FunctionListFragment extends BaseFragment<FunctionListFragment.FunctionListPresenter> {


    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;
    @BindView(R.id.recy_function_list)
    RecyclerView recyFunctionList;

    /**
     * Sets the fragment tag in the constructor, so it is in place before any lifecycle method
     * runs.
     */
    public FunctionListFragment() {
        super();
        setFragmentTag("FunctionListFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_function_list;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {


        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        // When the host is HomeMainActivity, the title toggle is set to false and no back handler
        // is set. Any other host gets the toggle set to true plus a back handler.
        if (getActivity() instanceof HomeMainActivity) {
            titleViewInfo.setTitleStoggle(false);

        } else {
            titleViewInfo.setTitleStoggle(true);

            titleViewInfo.setIvBack(R.drawable.icon_blue_back);

            titleViewInfo.setLeftClickListener(() -> {
                // Back is not handled here by finishing anything. An EVENT_BACK ActivePageEvent is
                // posted on the default EventBus for whichever subscriber handles it.
                EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
            });
        }


        titleViewInfo.setTitle(getString(R.string.str_function_navigation));



        showFunctionList();
    }

    //展示功能导航
    public void showFunctionList() {

        HomeFunctionListAdapter mAdapter = new HomeFunctionListAdapter(context, R.layout.item_home_function);
        // Four items per row. For example, seven functions give two rows, and the second row holds
        // three items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyFunctionList.setLayoutManager(gridLayoutManager);
        recyFunctionList.setAdapter(mAdapter);
        // An empty list from getFunctionListData leaves the grid empty rather than failing.
        mAdapter.setDataList(getFunctionListData());

        mAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener<HomeFunctionBean>() {
            @Override
            public void onItem(HomeFunctionBean item, int position) {
                Intent intent = new Intent(context, ActivePageActivity.class);
                // A page tag of 10000 is replaced by ActivePageInterface.TAG_FunctionList_PAGE.
                // Every other tag is passed through unchanged under the same extra key.
                if (item.getPageTag() == 10000) {
                    intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_FunctionList_PAGE);
                } else {
                    intent.putExtra("ActivePageInterface", item.getPageTag());
                }

                startActivity(intent);
            }
        });
    }

    private List<HomeFunctionBean> getFunctionListData() {
        // Stays null if the permission list is empty or has no entry with id 2, which makes the
        // method return an empty list.
        List<PermissionTabBean.DataBean> childrens = null;
        List<PermissionTabBean.DataBean> permissions = MainAppHelper.getPermissionDataBeans();
        if (!AppCommonUtils.arrayIsEmtry(permissions)) {
            //选定其中存在服务大厅的tab
            for (int i = 0; i < permissions.size(); i++) {
                // Only the first entry with id 2 is used, because the break stops the scan. Later
                // duplicates are ignored.
                if (permissions.get(i).getId() == 2) {
                    //服务大厅
                    childrens = permissions.get(i).getChildren();
                    break;
                }
            }
        }
        List<HomeFunctionBean> functionList = new ArrayList<>();
        //再遍历服务大厅内的模块
        if (!AppCommonUtils.arrayIsEmtry(childrens)) {
            int size = childrens.size();
            for (int i = 0; i < size; i++) {
                // Child ids with no matching function come back null and are skipped. The result
                // keeps the children's order, minus unknown ids.
                HomeFunctionBean homeFunction = HomeFunctionBean.getTargetHomeFunction(childrens.get(i).getId());
                if (homeFunction != null) {
                    functionList.add(homeFunction);
                }
            }

        }
        return functionList;

    }


    public static class FunctionListModel extends BaseFragmentModel<FunctionListFragment.FunctionListPresenter> {
    }

    public static class FunctionListPresenter extends BaseFragmentPresenter<FunctionListModel, FunctionListFragment> {


    }
}
