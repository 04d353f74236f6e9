/*
 * Shows the points ranking. getData renders the gap-to-first summary and installs a
 * pull-to-refresh layout, then asks the presenter for the first load. Pulling down resets the
 * presenter's page number to 1 before reloading, while pulling up requests again without resetting
 * it. The presenter reports back through showIntegralSort with the rows and through closeRefresh
 * to stop the indicators. The activity's sort button flips onlyInThisWorker through
 * setOnlyInThisWorker.
 */
package com.synefen.smarthome.module.user.integral.integralsort;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.utils.common.StringUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

public class IntegralSortFragment extends BaseFragment<IntegralSortPresenter> {

    @BindView(R.id.recy_integral_sort_list)
    RecyclerView recyIntegralSortList;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.txt_my_sort_desc)
    TextView txtMySortDesc;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;

    /**
     * Starts false; each sort button click in MyIntegralActivity sets it to the opposite value.
     */
    private boolean onlyInThisWorker = false;
    private IntegralSortAdapter integralSortAdapter;

    public IntegralSortFragment() {
    }

    public boolean isOnlyInThisWorker() {
        return onlyInThisWorker;
    }

    public void setOnlyInThisWorker(boolean onlyInThisWorker) {
        this.onlyInThisWorker = onlyInThisWorker;
        // Each change is passed to the presenter through switchOnly.
        presenter.switchOnly();
    }


    @Override
    public void getData(View view, Bundle savedInstanceState) {

        // Rendered at once. showSortNum falls back to 0 when the presenter returns null or a
        // negative difference.
        showSortNum();
        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // The 15dp top padding on the header, and the matching bottom padding on the footer,
        // spaces the indicators from the list edges.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        // footer
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(context);
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));

        ptrClassicFrameLayout.setHeaderView(header);
        // Registering the header and footer as UI handlers lets them react to pull and refresh
        // state changes.
        ptrClassicFrameLayout.addPtrUIHandler(header);
        ptrClassicFrameLayout.setFooterView(footer);
        ptrClassicFrameLayout.addPtrUIHandler(footer);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting pageNum before the call makes a pull-down start again from the first
                // page.
                presenter.pageNum = 1;
                presenter.selRankIntegral();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down starts only when the content cannot scroll further up, and a pull-up
                // only when it cannot scroll further down.
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // Load-more calls the same method without touching pageNum, so the page number the
                // presenter holds decides what is fetched.
                presenter.selRankIntegral();
            }
        });


        presenter.selRankIntegral();


    }

    public void showIntegralSort(List<IntegralSortBean> list) {

        // The first call creates the adapter, sets the layout manager and hands over the list.
        // Later calls ignore the list argument and only redraw whatever list the adapter already
        // holds.
        if (integralSortAdapter == null) {
            integralSortAdapter = new IntegralSortAdapter(context, R.layout.item_integral_sort);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyIntegralSortList.setLayoutManager(linearLayoutManager);
            recyIntegralSortList.setAdapter(integralSortAdapter);
            integralSortAdapter.setDataList(list);
        } else {
            integralSortAdapter.notifyDataSetChanged();
        }

        // 判断显示有无
        if(integralSortAdapter.getDataList() == null || integralSortAdapter.getDataList().isEmpty()) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
        }else {
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            frameNoWorker.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the two-line summary and highlights the number. The %s position is found before
     * formatting, so the span starts where the placeholder was. For example, a difference of 25
     * colours and enlarges two characters from that index. The resource must contain %s, and the
     * text before it must not change when formatted.
     */
    public void showSortNum() {

        Integer integralDiffer = presenter.getIntegralDiffer();
        int sort = 0;
        if(integralDiffer != null && integralDiffer >=0)
            sort = integralDiffer;
        String differ = sort +"";
        String lFarFromTheFirstPlace = StringUtil.getStringByResource(R.string.str_l_far_from_the_first_place);
        int indexei = lFarFromTheFirstPlace.indexOf("%s");

        lFarFromTheFirstPlace = String.format(lFarFromTheFirstPlace, differ) + "\n";
        String str = lFarFromTheFirstPlace + StringUtil.getStringByResource(R.string.str_first_place);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_yellow)),
                indexei, indexei +  differ.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Enlarges the number to 1.4 times the surrounding text, over the same range as the colour
        // span.
        ssb.setSpan(new RelativeSizeSpan(1.4f), indexei, indexei + differ.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtMySortDesc.setText(ssb);
    }


    @Override
    public void closeRefresh() {
        // Called by the presenter when a load ends, so both the pull-down and the pull-up
        // indicators stop.
        ptrClassicFrameLayout.refreshComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_sort;
    }

}
