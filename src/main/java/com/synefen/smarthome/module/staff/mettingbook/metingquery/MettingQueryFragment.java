/*
 * Screen for looking up conference rooms by name and date. The text box updates the presenter's
 * name filter on every edit, the date label opens a picker whose result is stored in the
 * presenter, and the query button starts the search. The presenter answers through showSearchFail,
 * which either shows a not-found notice or opens the meeting-list page with the name filter and
 * date as extras.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingquery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.Calendar;

public class MettingQueryFragment extends BaseFragment<MettingQueryPresenter> {

    @BindView(R.id.txt_edt_content)
    EditText txtEdtContent;

    @BindView(R.id.txt_selection_time)
    TextView txtSelectionTime;

    @BindView(R.id.txt_qury_fail)
    TextView txtQuryFail;

    @BindView(R.id.but_query_room)
    Button butQueryRoom;

    public MettingQueryFragment () {
        setFragmentTag("MettingQueryFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_metting_query;
    }

    @Override
    public void getData(View v, Bundle data) {

        txtEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the presenter always holds the current text; a null
                // string is stored as "".
                String searchContent = s.toString();
                if(searchContent == null) {
                    searchContent = "";
                }
                presenter.setMettingName(searchContent);
            }
        });

        Calendar calendar = Calendar.getInstance();
        // Defaults to today. Calendar months count from 0, so 1 is added to show and store a month
        // counted from 1: MONTH 0 becomes 1 for January.
        txtSelectionTime.setText(calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE));
        presenter.setDateInfoBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
    }

    @OnClick({
            R.id.txt_selection_time,
            R.id.but_query_room
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_selection_time:
                showTimerPicker();
                break;
            case R.id.but_query_room:
                //查询会议室
                presenter.searchMettingList();
                break;

        }

    }

    /**
     * The picker opens on the presenter's stored date, so getData must have set it first. On
     * confirm, both the label and the presenter take the picked date, passed on unchanged;
     * setDateInfoBean treats that month as counted from 1. Cancel changes nothing.
     */
    private void showTimerPicker() {
        BasisTimesUtils.showDatePickerDialog(context, BasisTimesUtils.THEME_HOLO_DARK, getString(R.string.str_option_date),
                presenter.getDateInfoBean().getYear(),
                presenter.getDateInfoBean().getMouth(),
                presenter.getDateInfoBean().getDay(),
                new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(int year, int month, int day) {
                        LogTag.d( year + "-" + month + "-"  + day);
                        txtSelectionTime.setText(year+"-" + month+"-"+day);
                        presenter.setDateInfoBean(year,month,day);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * 显示查询失败提示View
     * @param isShow
     */
    public void showSearchFail(boolean isShow) {
        // true only reveals the notice. false hides it with INVISIBLE, which keeps its layout
        // space, then opens ActivePageActivity on the meeting-list page with the name under
        // mettingNameLike and the DateInfoBean under mettingTime.
        if(isShow) {
            txtQuryFail.setVisibility(View.VISIBLE);
        } else {
            txtQuryFail.setVisibility(View.INVISIBLE);

            //跳转查找到的分页
            Intent intent = new Intent(context, ActivePageActivity.class);
            intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_MettingList_PAGE);
            intent.putExtra("mettingNameLike", presenter.getMettingName());
            intent.putExtra("mettingTime", presenter.getDateInfoBean());
            startActivity(intent);
        }
    }
}
