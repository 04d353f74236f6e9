/*
 * Loads the control-strategy rule list for the current building and turns it into tabs and pages
 * on the fragment. It reads the building id from the logged-in employee and asks the model for the
 * rules. For each returned item it builds one tab title from its id and alias and one
 * ControlStrategyPushMainFragment from the same id, so tab i and page i describe the same rule.
 * Failures and errors go to the base presenter's message helpers.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.ControlStrategyPushBean;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.text.TextTabView;

import java.util.ArrayList;
import java.util.List;

public class ControlStrategyPushPresenter extends BaseFragmentPresenter<ControlStrategyPushModel, ControlStrategyPushFragment> {

    public void getCSPRules() {
        String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
        // With an empty id no request is made, and the str_configure_user_roles toast is shown
        // instead.
        if (buildStrId.isEmpty()) {
            ToastUtil.showLong(R.string.str_configure_user_roles);
            return;
        }
        model.getCSPRules(buildStrId,
                pushBean -> {
                    ArrayList<ControlStrategyPushBean.DataBean> dataBeans = pushBean.getData();
                    List<TextTabView.bean> mTabTitle = new ArrayList<>();
                    List<Fragment> mFmList = new ArrayList<>();

                    // A null data list leaves the tabs and pages untouched. An empty list shows
                    // frameNoworker and still passes two empty lists to the fragment below.
                    if (dataBeans == null) return;
                    if (dataBeans.size() == 0) {
                        context.frameNoworker.setVisibility(View.VISIBLE);
                    }
                    for (ControlStrategyPushBean.DataBean dataBean : dataBeans) {

                        mTabTitle.add(new TextTabView.bean(dataBean.getId(), 0, dataBean.getAlias()));
                        mFmList.add(ControlStrategyPushMainFragment.newInstance(dataBean.getId()));
                        LogTag.d("getCSPRules_ID:" + dataBean.getId());
                    }

                    context.initTabViewPager(mTabTitle);
                    context.initViewPager(mFmList);
                }, response -> {
                    showFailMsg(response);
                }, error -> {
                    showErrorMsg();
                });
    }
}
