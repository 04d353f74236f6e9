/*
 * Shows a ranked list for a building over one of two time windows, picked with two toggle text
 * views. The fragment writes the window's start and end strings into public fields of
 * HonorRollPresenter and then asks the presenter to fetch. The presenter reads those fields, fills
 * its list, and then either calls showTodayScheduleList or shows the no-data layout through the
 * bound views. So the window fields must be set before every getHonorRoll call. On first display,
 * getData selects the first toggle and loads its window.
 */
package com.synefen.smarthome.newmodule.homepager.page2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;
import java.util.Date;

public class HonorRollFragment extends BaseFragment<HonorRollPresenter> {

    @BindView(R.id.txt_this_month)
    TextView txtThisMonth;
    @BindView(R.id.txt_last_month)
    TextView txtLastMonth;
    @BindView(R.id.txt_roll_desc)
    TextView txtRollDesc;
    @BindView(R.id.layout_linear_row2_item5)
    LinearLayout layoutLinearRow2Item5;
    @BindView(R.id.recycler_roll_list)
    RecyclerView recyclerRollList;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layout_linear_no_data)
    LinearLayout layoutLinearNoData;
    /**
     * Read from the "PageType" argument in getData and only logged in the shown code; stays 0 when
     * no arguments were set.
     */
    private int pageType;

    /**
     * Both toggles share this handler. Each click restyles the pair, replaces the presenter's
     * window, then fetches, so clicking the toggle that is already selected fetches again.
     */
    @OnClick({R.id.txt_this_month,R.id.txt_last_month})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.txt_this_month:
                setRowButton(txtThisMonth);
                benyue();
                presenter.getHonorRoll();
                break;
            case R.id.txt_last_month:
                setRowButton(txtLastMonth);
                shangyue();
                presenter.getHonorRoll();
                break;
        }
    }

    /**
     * The "PageType" key must match the one read back in getData.
     */
    public static HonorRollFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("PageType",type);
        HonorRollFragment fragment = new HonorRollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_honor_roll;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        if (this.getArguments() != null) {
            pageType = this.getArguments().getInt("PageType");
        }
        LogTag.d(this.getClass().getSimpleName() + ":" + pageType);
        //获取本月荣誉榜
        benyue();
        presenter.getHonorRoll();
        textButtonColor(txtThisMonth, true);
        textButtonColor(txtLastMonth, false);
    }

    /**
     * The start comes from getCurrentMonthFirstDay_ and the end is the moment of the call
     * formatted as yyyy-MM-dd HH:mm:ss, so two clicks a minute apart send different end times.
     */
    private void benyue(){
        presenter.validityStartTime = BasisTimesUtils.getCurrentMonthFirstDay_();
        presenter.validityEndTime = DateUtil.getStringForDate(new Date(),"yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Both bounds come from BasisTimesUtils, so unlike benyue the end does not depend on the time
     * of the click.
     */
    private void shangyue(){
        presenter.validityStartTime = BasisTimesUtils.getLastMonthFirstDay_();
        presenter.validityEndTime = BasisTimesUtils.getLastMonthEndDay_();
    }
    /**
     * Marks the given view as selected and the other toggle as unselected. Matching is by
     * reference, so passing a view outside the pair leaves both unselected.
     */
    private void setRowButton(TextView textView){
        TextView [] textViews = {txtThisMonth,txtLastMonth};
        for (TextView view : textViews) {
            if (textView == view) {
                textButtonColor(view, true);
            }else {
                textButtonColor(view, false);
            }
        }
    }

    /**
     * The boolean is also stored as the view's tag, so the selection state can be read back from
     * the view itself.
     */
    private void textButtonColor(TextView textView,boolean bool){
        textView.setBackgroundResource(bool?R.drawable.shape_merger_radius20_blue21:R.drawable.shape_type_checkno);
        textView.setTextColor(getResources().getColor(bool?R.color.color_blue21:R.color.color_gray6));
        textView.setTag(bool);
    }

    /**
     * Called by the presenter after it refills its list. Each call builds a fresh adapter and
     * layout manager over the presenter's list instead of notifying an existing adapter.
     */
    protected void showTodayScheduleList() {
        ArrayList list = presenter.getRollList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        HonorRollListAdapter adapter = new HonorRollListAdapter(context, R.layout.item_honor_roll);
        adapter.setDataList(list);
        recyclerRollList.setAdapter(adapter);
        recyclerRollList.setLayoutManager(layoutManager);
        LogTag.d("bindViewHolder:" + android.os.Process.myPid());
    }

    /**
     * The two arguments fill the format slots of str_roll_desc in order. getActivity() must be
     * non-null, so this only works while the fragment is attached.
     */
    protected void setDesc(String houseName,String percentage){
        String string = String.format(getActivity().getString(R.string.str_roll_desc),houseName,percentage);
        txtRollDesc.setText(string);
    }
}
