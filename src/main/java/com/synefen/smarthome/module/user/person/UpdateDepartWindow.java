/*
 * Shows a full-screen popup for choosing a department by walking a tree one level at a time,
 * starting from the root list set through setDepartAreaCheckData. A horizontal list shows the
 * chosen path as tabs (departAreaCheck), and a vertical list shows the entries of one level
 * (departAreaCheckNowShow). Tapping a tab swaps in that level through titleStoggle. Tapping an
 * entry goes through clickChildItem, which cuts the path at the selected tab and extends it. Once
 * the last tab has no children, the path's IDs are joined and handed to the listener, the path is
 * cleared and the popup closes.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.responcebean.WorkerAreaBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

public class UpdateDepartWindow {

    /**
     * The chosen path, with one DepartTitleBean per tab: title is the entry shown on the tab,
     * titleIn the entries of its level and titleChild the entries below it. Both show methods
     * reuse this list, so it must be empty when a window opens, and every close handler clears it.
     */
    private List<DepartTitleBean> departAreaCheck = new ArrayList<>();
    /**
     * The entries listed in the vertical list, cleared and refilled in place whenever the shown
     * level changes.
     */
    private List<WorkerAreaBean.ChildDepartments> departAreaCheckNowShow = new ArrayList<>();
    private DepartTitleAdapter mAdapter;

    private DepartContentAdapter areaAdapter;
    /**
     * The root level of the department tree; it must be set before either show method is called,
     * or they only show the failure toast.
     */
    private List<WorkerAreaBean.ChildDepartments> departAreaCheckData;

    public void setDepartAreaCheckData(List<WorkerAreaBean.ChildDepartments> data) {
        departAreaCheckData = data;
    }

    public List<WorkerAreaBean.ChildDepartments> getDepartAreaCheckData() {
        return departAreaCheckData;
    }

    /**
     * Turns a comma-separated ID string into Longs and skips pieces that fail to parse, so
     * "12,ab,30" gives [12, 30]; a null split result gives an empty list.
     */
    public List<Long> getParamsByText(String params) {
        //检测要请求的参数
        String[] strings = StringUtil.stringSplitByTag(params, ",");
        List<Long> paramsLong = new ArrayList<>();
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                try {
                    paramsLong.add(Long.parseLong(strings[i]));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return paramsLong;
    }

    /**
     * Opens the picker with the employee's current departments already chosen as tabs, and returns
     * a comma-separated string of positive department IDs through the listener. With no employee
     * data or no tree set, it only shows a failure toast.
     */
    public void showCompanyUpdateWindow(View v, Context context, UserInfoBean.EmployeeDataBean data,
                                        BaseModel.OnObjectDataListener<String> listener) {
        if (data != null) {
            List<WorkerAreaBean.ChildDepartments> thisDatas = departAreaCheckData;
            if (thisDatas != null) {

                // Each ID is looked for in the level reached so far: for "3,7", ID 3 is matched
                // among the roots and then 7 among 3's children. An ID that is not found leaves
                // the level unchanged for the next ID.
                List<Long> longList = getParamsByText(data.getDepartment());
                for (int i = 0; i < longList.size(); i++) {
                    Long departID = longList.get(i);
                    // The whole level is walked, even after thisDatas moves to the children below.
                    List<WorkerAreaBean.ChildDepartments> levelDatas = thisDatas;
                    for (int j = 0; j < levelDatas.size(); j++) {
                        WorkerAreaBean.ChildDepartments   childDepartmentss = levelDatas.get(j);
                        // Every entry of the level is unchecked first, so only the matching entry
                        // ends up checked.
                        childDepartmentss.setCheck(false);
                        // longValue() makes this a comparison of numbers rather than of objects.
                        if (childDepartmentss.getDepartmentId() == departID.longValue()) {
                            childDepartmentss.setCheck(true);
                            DepartTitleBean titleBean = new DepartTitleBean();
                            // The tab holds a new object filled by mergeChildDepartments, so
                            // setCheck on tab titles later leaves the tree entry's own flag alone.
                            WorkerAreaBean.ChildDepartments childDepartments = new WorkerAreaBean.ChildDepartments();
                            childDepartments.mergeChildDepartments(childDepartmentss);
                            titleBean.setTitle(childDepartments);
                            // The first tab lists the root level, and each later tab lists the
                            // children of the tab before it; the titleChild set in this branch is
                            // replaced just below.
                            if (departAreaCheck.size() - 1 < 0) {
                                titleBean.setTitleIn(departAreaCheckData);
                                titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());
                            } else {
                                titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
                            }
                            titleBean.setTitleChild(childDepartments.getChildren());
                            departAreaCheck.add(titleBean);
                            // When the match is a leaf, the search stays at the current level for
                            // any further IDs.
                            if (childDepartmentss.getChildren() != null) {
                                thisDatas = childDepartmentss.getChildren();
                            }
                        }
                    }
                }

                // When nothing matched, a placeholder tab (ID -1, empty name) whose level is the
                // root list starts the path.
                if (departAreaCheck.isEmpty()&&!departAreaCheckData.isEmpty()) {
                    DepartTitleBean godTitleBean = new DepartTitleBean();
                    godTitleBean.setTitle(new WorkerAreaBean.ChildDepartments(-1, "", true, departAreaCheckData.get(0).getChildren()));
                    godTitleBean.setTitleIn(departAreaCheckData);
                    godTitleBean.setTitleChild(departAreaCheckData.get(0).getChildren());
                    departAreaCheck.add(godTitleBean);
                }

                // Only the first tab is marked checked, which matches setCheckPoi(0) below and the
                // root list loaded into the vertical list.
                for (int i = 0; i < departAreaCheck.size(); i++) {
                    departAreaCheck.get(i).getTitle().setCheck(i == 0);
                }


                if (departAreaCheckNowShow == null)
                    departAreaCheckNowShow = new ArrayList<>();
                else
                    departAreaCheckNowShow.clear();
                departAreaCheckNowShow.addAll(departAreaCheckData);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update_companyarea, null);
                TextView txtTitle = (TextView) dialogView.findViewById(R.id.txt_dialog_title);
                txtTitle.setText(R.string.str_update_department);
                ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                        .setView(dialogView)
                        .size(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        .setAnimationStyle(R.style.AnimFade)
                        .setTouchable(true)
                        .setOutsideTouchable(false)
                        .create();
                popWindow.showAtLocation(v, Gravity.START, 0, 0);

                RecyclerView recyYards = (RecyclerView) dialogView.findViewById(R.id.recye_choose_area);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyYards.setLayoutManager(linearLayoutManager);
                // mAdapter and areaAdapter are fields replaced on each show, and clickChildItem
                // and titleStoggle read them, so those methods act on the latest popup.
                recyYards.setAdapter(mAdapter = new DepartTitleAdapter(context, R.layout.item_title_area_check));
                mAdapter.setDataList(departAreaCheck);
                mAdapter.setCheckPoi(0);

                RecyclerView recyClients = (RecyclerView) dialogView.findViewById(R.id.recye_choose_area_item);
                linearLayoutManager = new LinearLayoutManager(context);
                recyClients.setLayoutManager(linearLayoutManager);
                areaAdapter = new DepartContentAdapter(context, R.layout.item_area_check);
                areaAdapter.setDataList(departAreaCheckNowShow);
                recyClients.setAdapter(areaAdapter);


                // Tapping tab i highlights it and lists that tab's level below, without changing
                // the path.
                mAdapter.setItemOnClickListener((o, i) -> {

                    mAdapter.setCheckPoi(i);
                    titleStoggle(i);
                    mAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();

                });
                areaAdapter.setItemOnClickListener((o, i) -> {
                    areaAdapter.setCheckPoi(i);
                    clickChildItem(i);

                    // After clickChildItem the last tab is either the placeholder for the next
                    // level or the entry just tapped, so that tab is highlighted.
                    mAdapter.setCheckPoi(departAreaCheck.size() - 1);
                    areaAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    // The choice is complete only when the last tab has no children, which happens
                    // when a leaf entry was tapped.
                    if (departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild() == null || departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild().isEmpty()) {
                        //位于底部
                        StringBuilder stringBuilderId = new StringBuilder();
                        for (int c = 0; c < departAreaCheck.size(); c++) {
                            WorkerAreaBean.ChildDepartments childDepartments = departAreaCheck.get(c).getTitle();
                            // Non-positive IDs, such as the -1 placeholders, are left out; a path
                            // of 10, 25 and 31 gives "10,25,31".
                            if (childDepartments.getDepartmentId() > 0) {
                                stringBuilderId.append("" + childDepartments.getDepartmentId());
                                if (c < departAreaCheck.size() - 1) {
                                    stringBuilderId.append(",");
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onData(stringBuilderId.toString());
                        }

                        // Clearing the shared path lets the next show start fresh.
                        departAreaCheck.clear();
                        popWindow.dissmiss();
                        return;
                    }

                });


                dialogView.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                    popWindow.dissmiss();
                    departAreaCheck.clear();
                });
                // Setting even an empty listener makes this view clickable, so taps on it are
                // consumed here.
                dialogView.findViewById(R.id.linear_out_area).setOnClickListener(v1 -> {


                });
                // Tapping this area closes the popup the same way the close button does, and also
                // clears the path.
                dialogView.findViewById(R.id.fram_gender_area).setOnClickListener(v1 -> {
                    popWindow.dissmiss();
                    departAreaCheck.clear();
                });
                return;
            }

        }

        // Reached when data is null or no tree was set.
        ToastUtil.showShort(R.string.str_fetch_failed);
    }


    /**
     * Opens the same picker with nothing chosen in advance: the path starts as one placeholder tab
     * over the root list. The caller supplies the title and the failure text. When the choice is
     * complete, listener gets the string IDs joined by commas and listener2 gets the names joined
     * by "/".
     */
    public void showTypeUpdateWindow(View v, Context context, String strTitle, String strFailed,
                                     BaseModel.OnObjectDataListener<String> listener,
                                     BaseModel.OnObjectDataListener<String> listener2) {
        if (departAreaCheckData != null) {
            List<WorkerAreaBean.ChildDepartments> thisDatas = departAreaCheckData;

            // The placeholder is added only when the path is empty and the tree has at least one
            // root.
            if (departAreaCheck.isEmpty()&&!thisDatas.isEmpty()) {
                DepartTitleBean godTitleBean = new DepartTitleBean();
                godTitleBean.setTitle(new WorkerAreaBean.ChildDepartments(-1, "", true, thisDatas.get(0).getChildren()));
                godTitleBean.setTitleIn(thisDatas);
                godTitleBean.setTitleChild(thisDatas.get(0).getChildren());
                departAreaCheck.add(godTitleBean);
            }

            for (int i = 0; i < departAreaCheck.size(); i++) {
                departAreaCheck.get(i).getTitle().setCheck(i == 0);
            }


            if (departAreaCheckNowShow == null)
                departAreaCheckNowShow = new ArrayList<>();
            else
                departAreaCheckNowShow.clear();
            departAreaCheckNowShow.addAll(departAreaCheckData);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update_companyarea, null);
            TextView txtTitle = (TextView) dialogView.findViewById(R.id.txt_dialog_title);
            txtTitle.setText(strTitle);
            ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                    .setView(dialogView)
                    .size(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.AnimFade)
                    .setTouchable(true)
                    .setOutsideTouchable(false)
                    .create();
            popWindow.showAtLocation(v, Gravity.START, 0, 0);

            RecyclerView recyYards = (RecyclerView) dialogView.findViewById(R.id.recye_choose_area);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyYards.setLayoutManager(linearLayoutManager);
            recyYards.setAdapter(mAdapter = new DepartTitleAdapter(context, R.layout.item_title_area_check));
            mAdapter.setDataList(departAreaCheck);
            mAdapter.setCheckPoi(0);

            RecyclerView recyClients = (RecyclerView) dialogView.findViewById(R.id.recye_choose_area_item);
            linearLayoutManager = new LinearLayoutManager(context);
            recyClients.setLayoutManager(linearLayoutManager);
            areaAdapter = new DepartContentAdapter(context, R.layout.item_area_check);
            areaAdapter.setDataList(departAreaCheckNowShow);
            recyClients.setAdapter(areaAdapter);


            mAdapter.setItemOnClickListener((o, i) -> {

                mAdapter.setCheckPoi(i);
                titleStoggle(i);
                mAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();

            });
            areaAdapter.setItemOnClickListener((o, i) -> {
                areaAdapter.setCheckPoi(i);
                clickChildItem(i);

                mAdapter.setCheckPoi(departAreaCheck.size() - 1);
                areaAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                // There is no ID filter here: every tab's string ID and name go in, so tabs A and
                // B give "idA,idB" and "A/B".
                if (departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild() == null || departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild().isEmpty()) {
                    //位于底部
                    StringBuilder stringBuilderId = new StringBuilder();
                    StringBuilder stringBuilderTitle = new StringBuilder();
                    for (int c = 0; c < departAreaCheck.size(); c++) {
                        WorkerAreaBean.ChildDepartments childDepartments = departAreaCheck.get(c).getTitle();
                        stringBuilderId.append("" + childDepartments.getDepartmentStrId());
                        stringBuilderTitle.append("" + childDepartments.getDepartmentName());
                        if (c < departAreaCheck.size() - 1) {
                            stringBuilderId.append(",");
                            stringBuilderTitle.append("/");
                        }
                    }

                    if (listener != null) {
                        listener.onData(stringBuilderId.toString());
                    }
                    if (listener2 != null) {
                        listener2.onData(stringBuilderTitle.toString());
                    }
                    // The path is cleared before dismissing, so the next show begins with only the
                    // placeholder.
                    departAreaCheck.clear();
                    popWindow.dissmiss();
                    return;
                }

            });


            dialogView.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                popWindow.dissmiss();
                departAreaCheck.clear();
            });
            dialogView.findViewById(R.id.linear_out_area).setOnClickListener(v1 -> {


            });
            dialogView.findViewById(R.id.fram_gender_area).setOnClickListener(v1 -> {
                popWindow.dissmiss();
                departAreaCheck.clear();
            });
            return;
        }
        // Reached only when no tree was set.
        ToastUtil.showShort(strFailed);


    }

    /**
     * Handles a tap on entry i of the shown level: it checks only that entry, then cuts the path
     * back to the tabs before the selected one and appends the tapped entry.
     */
    private void clickChildItem(int i) {
        for (int o = 0; o < departAreaCheckNowShow.size(); o++) {

            departAreaCheckNowShow.get(o).setCheck(o == i);
        }

        // Removes tabs from the selected index on: with tab 1 selected and three tabs, two are
        // removed, and with tab 0 selected the path empties.
        while (mAdapter.getCheckPoi() < departAreaCheck.size()) {
            departAreaCheck.remove(departAreaCheck.size() - 1);
        }
        WorkerAreaBean.ChildDepartments childDepartments = departAreaCheckNowShow.get(i);
        DepartTitleBean titleBean = new DepartTitleBean();
        titleBean.setTitle(childDepartments);

        // An empty path means the tapped entry is on the root level; otherwise its level is the
        // previous tab's children. The titleChild set in this branch is replaced below.
        if (departAreaCheck.size() - 1 < 0) {
            titleBean.setTitleIn(departAreaCheckData);
            titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());
        } else {
            titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
        }

        titleBean.setTitleChild(childDepartments.getChildren());
        departAreaCheck.add(titleBean);
        if (childDepartments.getChildren() != null && !childDepartments.getChildren().isEmpty()) {
            // Not at the bottom yet: append a placeholder title for the next level
            DepartTitleBean titleBean2 = new DepartTitleBean();
            // The placeholder has ID -1 and an empty name, and its level is the tapped entry's
            // children.
            WorkerAreaBean.ChildDepartments childDepartments2 = new WorkerAreaBean.ChildDepartments(-1, "", true, childDepartments.getChildren());
            titleBean2.setTitle(childDepartments2);
            if (departAreaCheck.size() - 1 < 0) {
                titleBean2.setTitleIn(departAreaCheckData);
                titleBean2.setTitleChild(departAreaCheckData.get(0).getChildren());
            } else {
                titleBean2.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
            }
            titleBean2.setTitleChild(childDepartments2.getChildren());
            departAreaCheck.add(titleBean2);
        }
        // The vertical list now shows the last tab's level, with nothing highlighted: the tapped
        // entry's children when a placeholder was added, otherwise the tapped entry's own
        // siblings.
        areaAdapter.setCheckPoi(-1);
        departAreaCheckNowShow.clear();
        departAreaCheckNowShow.addAll(departAreaCheck.get(departAreaCheck.size() - 1).getTitleIn());
    }

    /**
     * Switches the vertical list to the level of tab o and marks only that tab checked. The list
     * is cleared before the null check, so a tab without a level leaves the list empty.
     */
    private void titleStoggle(int o) {
        if (departAreaCheckNowShow == null)
            departAreaCheckNowShow = new ArrayList<>();
        else
            departAreaCheckNowShow.clear();
        if (departAreaCheck.get(o) == null || departAreaCheck.get(o).getTitleIn() == null)
            return;
        for (int i = 0; i < departAreaCheck.size(); i++) {
            departAreaCheck.get(i).getTitle().setCheck(i == o);
        }
        departAreaCheckNowShow.addAll(departAreaCheck.get(o).getTitleIn());

        areaAdapter.setCheckPoi(-1);
    }


}
