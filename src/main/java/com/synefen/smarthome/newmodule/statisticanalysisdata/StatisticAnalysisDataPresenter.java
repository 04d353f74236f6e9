/*
 * Fetches the menu for the current building and turns each entry into a tab label and an
 * OptimalControlFragment page on StatisticAnalysisDataFragment. getCSPRules is the only entry
 * point. Its failure and error callbacks go to the base presenter's message helpers.
 */
package com.synefen.smarthome.newmodule.statisticanalysisdata;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.StatisticAnalysisDataBean;
import com.synefen.smarthome.newmodule.optimalcontrol.OptimalControlFragment;
import com.synefen.smarthome.newmodule.optimalcontrol.OptimalControlModel;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.text.TextTabView;

import java.util.ArrayList;
import java.util.List;

public class StatisticAnalysisDataPresenter extends BaseFragmentPresenter<OptimalControlModel, StatisticAnalysisDataFragment> {

	public StatisticAnalysisDataPresenter() {
	}

	public void getCSPRules() {
		String buildStrId = LoginBean.EmployeeBean.getbuildStrId();
		// With no building id, no request is made and the user is told to configure roles instead.
		if (buildStrId.isEmpty()) {
			ToastUtil.showLong(R.string.str_configure_user_roles);
			return;
		}
		model.getMenuLeft(buildStrId, bean1 -> {
			List<StatisticAnalysisDataBean.DataBean1> data = bean1.getData();
			List<TextTabView.bean> lstStrings = new ArrayList<>();
			// A null list leaves the view untouched, and the empty-state frame is not shown.
			if (data == null)
				return;
			// An empty list shows the empty-state frame but still falls through, so tabs and pager
			// are set up with nothing in them.
			if (data.size() == 0) {
				context.frameNoworker.setVisibility(View.VISIBLE);
			}

			List<Fragment> lstData = new ArrayList<>();
			// Tab i and page i come from the same entry: for example, two entries give tabs 0 and
			// 1 and pages 0 and 1, each pair built from one entry's id, so a tab position selects
			// its matching page.
			for (StatisticAnalysisDataBean.DataBean1 bean2 : data) {
				lstStrings.add(new TextTabView.bean(bean2.getId(), 0, bean2.getMenuName()));
				lstData.add(OptimalControlFragment.newInstance(bean2.getId()));
			}
			context.initTabViewPager(lstStrings);
			context.initViewPager(lstData);

		}, this::showFailMsg, e -> {
			showErrorMsg();
		});
	}
}
