/*
 * Shows a popup for picking one node from a tree of space entries, keeping the chosen path as a
 * breadcrumb row above a list of the nodes at the current level. The caller stores the tree with
 * setDepartAreaCheckData. Each show method rebuilds the path from a comma-separated id string,
 * shows the root level, and binds the title adapter to departAreaCheck and the content adapter to
 * departAreaCheckNowShow; the click handlers edit both lists in place. A content tap goes through
 * clickChildItem, which cuts the path back to the selected breadcrumb and appends the tapped node
 * plus, for a node with children, a placeholder level. A breadcrumb tap goes through titleStoggle,
 * which shows the list that entry was picked from.
 */
package com.synefen.smarthome.module.user.person;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.cyviren.lib.Ble.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateSpaceWindow {
    /**
     * Breadcrumb path shown in the title row. Each entry holds the picked node, the list it was
     * picked from (titleIn) and that node's children (titleChild). The show methods append to it
     * without clearing it first. Only the finish, close, cancel, backdrop, reset and dismiss
     * handlers empty it.
     */
    private List<SpaceListTitleBean> departAreaCheck = new ArrayList<>();
    /**
     * Title-row adapter. clickChildItem reads its checkPoi to decide where the path is cut, so
     * that index must be set before a content tap is handled.
     */
    private SpaceTitleAdapter mAdapter;
    private Space1ContentAdapter areaAdapter1;
    /**
     * Content-list adapter, bound to departAreaCheckNowShow.
     */
    private SpaceContentAdapter areaAdapter;
    /**
     * Root list of the tree. The show methods require it to be non-null, and they flip check flags
     * directly on its nodes.
     */
    private List<SpaceListBean.ChildrenBean> departAreaCheckData;
    /**
     * The list object the content adapter shows. It is refilled with clear and addAll rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<SpaceListBean.ChildrenBean> departAreaCheckNowShow = new ArrayList<>();

    /**
     * Must be called before any show method; while it is null they show an error toast and open
     * nothing.
     */
    public void setDepartAreaCheckData(List<SpaceListBean.ChildrenBean> departAreaCheckData) {
        this.departAreaCheckData = departAreaCheckData;
    }

    public List<SpaceListBean.ChildrenBean> getDepartAreaCheckData() {
        return departAreaCheckData;
    }

    /**
     * Turns "12,x,34" into [12, 34]: entries that Long.parseLong rejects are logged and skipped,
     * and a null or empty split gives an empty list.
     */
    public List<Long> getParamsByText(String ids) {
        String[] stringSplit = StringUtil.stringSplitByTag(ids, ",");


        List<Long> beans = new ArrayList<Long>();
        if (stringSplit != null && stringSplit.length > 0) {
            for (int i = 0; i < stringSplit.length; i++) {
                try {
                    long key = Long.parseLong(stringSplit[i]);
                    beans.add(key);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return beans;
    }

    /**
     * Opens a full-screen picker seeded from item.getWorkAreaStr(). When a node without children
     * is picked, it sends the comma-joined ids of the path to areaListener and closes.
     */
    public void showSpaceUpdateWindow(View view, Context context, UserInfoBean.EmployeeDataBean item, BaseModel.OnObjectDataListener<String> areaListener) {
        if (item != null && departAreaCheckData != null) {
            // walks down the area tree along the stored id path
            List<SpaceListBean.ChildrenBean> areaList = departAreaCheckData;
            List<Long> beans = getParamsByText(item.getWorkAreaStr());
            for (int i = 0; i < beans.size(); i++) {
                Long key = (Long) beans.get(i);
                for (int j = 0; j < areaList.size(); j++) {
                    SpaceListBean.ChildrenBean areaBean = areaList.get(j);
                    // Every node scanned on this level is unchecked before the id test, so after
                    // the scan only the node matching the id stays checked.
                    areaBean.setCheck(false);
                    if (areaBean.getSpaceConfigId() == key.longValue()) {
                        areaBean.setCheck(true);
                        SpaceListTitleBean titleBean = new SpaceListTitleBean();
                        SpaceListBean.ChildrenBean title = new SpaceListBean.ChildrenBean();
                        // The breadcrumb title is a new bean filled from the matched node, so the
                        // check flags set on titles below land on that bean rather than on the
                        // tree node.
                        title.mergeChildChildrenBean(areaBean);

                        titleBean.setTitle(title);
                        // size() - 1 < 0 means the path is still empty, so the first matched node
                        // is recorded as coming from the root list.
                        if (departAreaCheck.size() - 1 < 0) {
                            titleBean.setTitleIn(departAreaCheckData);
                            titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());

                        } else {
                            titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
                        }
                        // Overwrites the titleChild set in the branch above, so each entry's
                        // titleChild is the merged title's children, which the next matched level
                        // takes as its titleIn.
                        titleBean.setTitleChild(title.getChildren());
                        departAreaCheck.add(titleBean);

                        // A matched leaf leaves areaList unchanged, so any later ids are searched
                        // on that same level.
                        if (areaBean.getChildren() != null) {
                            areaList = areaBean.getChildren();
                        }
                    }
                }
            }
            // No id matched (empty, unparsable or unknown string): the path is seeded with a
            // placeholder of id -1 and empty name whose titleIn is the root list, so the title row
            // has one entry.
            if (departAreaCheck.isEmpty() && !departAreaCheckData.isEmpty()) {
                SpaceListTitleBean titleBean = new SpaceListTitleBean();
                SpaceListBean.ChildrenBean title = new SpaceListBean.ChildrenBean(-1, "",true, departAreaCheckData.get(0).getChildren());

                titleBean.setTitle(title);
                titleBean.setTitleIn(departAreaCheckData);
                titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());
                departAreaCheck.add(titleBean);
            }


            // Only the first breadcrumb is marked checked, matching setCheckPoi(0) below. The
            // content list always starts at the root level, however deep the restored path goes.
            for (int i = 0; i < departAreaCheck.size(); i++
            ) {
                departAreaCheck.get(i).getTitle().setCheck(i == 0 ? true : false);
            }

            if (departAreaCheckNowShow == null) {
                departAreaCheckNowShow = new ArrayList<>();
            } else {
                departAreaCheckNowShow.clear();
            }
            departAreaCheckNowShow.addAll(departAreaCheckData);

            View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_update_companyarea, null);
            TextView tvGender = (TextView) view1.findViewById(R.id.txt_dialog_title);
            tvGender.setText(R.string.str_update_worker);
            // A size of -1 by -1 is MATCH_PARENT on both sides, so the popup covers the screen;
            // with outside touches off, closing goes through the handlers below.
            final ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(view1)
                    .size(-1, -1)
                    .setAnimationStyle(R.style.AnimFade)
                    .setTouchable(true)
                    .setOutsideTouchable(false)
                    .create();
            popWindow.showAtLocation(view, Gravity.START, 0, 0);

            RecyclerView recye_choose_area = (RecyclerView) view1.findViewById(R.id.recye_choose_area);
            recye_choose_area.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new SpaceTitleAdapter(context, R.layout.item_title_area_check);
            // The adapter shares departAreaCheck itself, so path edits made by clickChildItem and
            // titleStoggle appear after notifyDataSetChanged.
            mAdapter.setDataList(departAreaCheck);
            mAdapter.setCheckPoi(0);
            recye_choose_area.setAdapter(mAdapter);

            RecyclerView recye_choose_area_item = (RecyclerView) view1.findViewById(R.id.recye_choose_area_item);
            recye_choose_area_item.setLayoutManager(new LinearLayoutManager(context));
            areaAdapter = new SpaceContentAdapter(context, R.layout.item_area_check);
            areaAdapter.setDataList(departAreaCheckNowShow);
            recye_choose_area_item.setAdapter(areaAdapter);

            // Tapping breadcrumb n only selects it and shows its sibling list. The path is not cut
            // until the next content tap, which trims from n onward.
            mAdapter.setItemOnClickListener((object, position) -> {
                mAdapter.setCheckPoi(position);
                titleStoggle(position);
                mAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            });

            // Order matters: clickChildItem trims the path using the title adapter's current
            // checkPoi, so the title selection moves to the new last entry only after that call
            // returns.
            areaAdapter.setItemOnClickListener((object, position) -> {
                areaAdapter.setCheckPoi(position);
                clickChildItem(position);
                mAdapter.setCheckPoi(departAreaCheck.size() - 1);
                areaAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();

                // A picked leaf is left as the last entry with a null or empty titleChild, while a
                // node with children is followed by a placeholder whose titleChild is those
                // children, so only a leaf pick ends the dialog. Example: root A with children A1
                // and A2; tapping A gives [A, placeholder], and tapping A1 trims back to [A] and
                // appends the leaf A1.
                if (departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild() == null || departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild().isEmpty()) {
                    StringBuilder devicesmanArea = new StringBuilder();

                    for (int i = 0; i < departAreaCheck.size(); i++
                    ) {
                        // Ids are joined in path order with commas, so A with id 3 and A1 with id
                        // 7 give "3,7". The leaf tap already trimmed off the trailing placeholder.
                        devicesmanArea.append(departAreaCheck.get(i).getTitle().getSpaceConfigId() + "");
                        if (i < departAreaCheck.size() - 1) {
                            devicesmanArea.append(",");
                        }
                    }
                    if (areaListener != null) {
                        areaListener.onData(devicesmanArea.toString());
                    }
                    // The path is cleared before dismissing, so the next show starts only from the
                    // ids it is given.
                    departAreaCheck.clear();
                    popWindow.dissmiss();
                }
            });

            // The close icon dismisses and empties the path, so a reopened picker does not append
            // to the abandoned one.
            view1.findViewById(R.id.iv_close).setOnClickListener(view2 -> {
                popWindow.dissmiss();
                departAreaCheck.clear();
            });
            // A click listener makes this view clickable, so taps on it are consumed here and do
            // nothing.
            view1.findViewById(R.id.linear_out_area).setOnClickListener(view2 -> {
                return;
            });

            // Dismisses and clears the path, like the close and backdrop handlers.
            view1.findViewById(R.id.view_cancle).setOnClickListener(view2 -> {

                popWindow.dissmiss();
                departAreaCheck.clear();
            });
            // Tapping this view also dismisses and empties the path, the same as the close icon.
            view1.findViewById(R.id.fram_gender_area).setOnClickListener(view2 -> {
                popWindow.dissmiss();
                departAreaCheck.clear();
            });
        } else {
            // Shown when either the employee item or the stored tree is missing; nothing is
            // opened.
            ToastUtil.showShort(R.string.str_fetch_failed);
        }


    }

    /**
     * Same flow as the employee variant, except that the path comes from workArea, the title text
     * is passed in, and completion also reports the names along the path. It has no view_cancle
     * handler.
     */
    public void showSpaceUpdateWindow(View view, Context context, String workArea, String title, BaseModel.OnObjectDataListener<String> areaListener, BaseModel.OnObjectDataListener<String> areaNameListener) {
        if (departAreaCheckData != null) {
            // walks down the area tree along the stored id path
            List<SpaceListBean.ChildrenBean> areaList = departAreaCheckData;
            List<Long> beans = getParamsByText(workArea);
            for (int i = 0; i < beans.size(); i++) {
                Long key = (Long) beans.get(i);
                for (int j = 0; j < areaList.size(); j++) {
                    SpaceListBean.ChildrenBean areaBean = areaList.get(j);
                    areaBean.setCheck(false);
                    if (areaBean.getSpaceConfigId() == key.longValue()) {
                        areaBean.setCheck(true);
                        SpaceListTitleBean titleBean = new SpaceListTitleBean();
                        SpaceListBean.ChildrenBean titleItem = new SpaceListBean.ChildrenBean();
                        titleItem.mergeChildChildrenBean(areaBean);

                        titleBean.setTitle(titleItem);
                        if (departAreaCheck.size() - 1 < 0) {
                            titleBean.setTitleIn(departAreaCheckData);
                            titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());

                        } else {
                            titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
                        }
                        titleBean.setTitleChild(titleItem.getChildren());
                        departAreaCheck.add(titleBean);

                        if (areaBean.getChildren() != null) {
                            areaList = areaBean.getChildren();
                        }
                    }
                }
            }
            if (departAreaCheck.isEmpty() && !departAreaCheckData.isEmpty()) {
                SpaceListTitleBean titleBean = new SpaceListTitleBean();
                SpaceListBean.ChildrenBean titleItem = new SpaceListBean.ChildrenBean(-1, "",true, departAreaCheckData.get(0).getChildren());

                titleBean.setTitle(titleItem);
                titleBean.setTitleIn(departAreaCheckData);
                titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());
                departAreaCheck.add(titleBean);
            }


            for (int i = 0; i < departAreaCheck.size(); i++
            ) {
                departAreaCheck.get(i).getTitle().setCheck(i == 0 ? true : false);
            }

            if (departAreaCheckNowShow == null) {
                departAreaCheckNowShow = new ArrayList<>();
            } else {
                departAreaCheckNowShow.clear();
            }
            departAreaCheckNowShow.addAll(departAreaCheckData);

            View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_update_companyarea, null);
            TextView tvGender = (TextView) view1.findViewById(R.id.txt_dialog_title);
            tvGender.setText(title);
            final ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(view1)
                    .size(-1, -1)
                    .setAnimationStyle(R.style.AnimFade)
                    .setTouchable(true)
                    .setOutsideTouchable(false)
                    .create();
            popWindow.showAtLocation(view, Gravity.START, 0, 0);

            RecyclerView recye_choose_area = (RecyclerView) view1.findViewById(R.id.recye_choose_area);
            recye_choose_area.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new SpaceTitleAdapter(context, R.layout.item_title_area_check);
            mAdapter.setDataList(departAreaCheck);
            mAdapter.setCheckPoi(0);
            recye_choose_area.setAdapter(mAdapter);

            RecyclerView recye_choose_area_item = (RecyclerView) view1.findViewById(R.id.recye_choose_area_item);
            recye_choose_area_item.setLayoutManager(new LinearLayoutManager(context));
            areaAdapter = new SpaceContentAdapter(context, R.layout.item_area_check);
            areaAdapter.setDataList(departAreaCheckNowShow);
            recye_choose_area_item.setAdapter(areaAdapter);

            mAdapter.setItemOnClickListener((object, position) -> {
                mAdapter.setCheckPoi(position);
                titleStoggle(position);
                mAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            });

            areaAdapter.setItemOnClickListener((object, position) -> {
                areaAdapter.setCheckPoi(position);
                clickChildItem(position);
                mAdapter.setCheckPoi(departAreaCheck.size() - 1);
                areaAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();

                if (departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild() == null || departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild().isEmpty()) {
                    StringBuilder devicesmanArea = new StringBuilder();
                    StringBuilder name = new StringBuilder();

                    for (int i = 0; i < departAreaCheck.size(); i++
                    ) {

                        SpaceListBean.ChildrenBean childrenBean = departAreaCheck.get(i).getTitle();
                        // Entries with id 0 or below are left out, which drops the -1 placeholder
                        // from both strings. Names are joined with "/", so A (3) and A1 (7) give
                        // "3,7" and "A/A1".
                        if (childrenBean.getSpaceConfigId() > 0) {
                            devicesmanArea.append(childrenBean.getSpaceConfigId() + "");
                            name.append(childrenBean.getConfigName() + "");
                            if (i < departAreaCheck.size() - 1) {
                                devicesmanArea.append(",");
                                name.append("/");
                            }
                        }
                    }
                    if (areaListener != null) {
                        areaListener.onData(devicesmanArea.toString());
                    }
                    // Both listeners get strings built from the same path, and only afterwards is
                    // the path cleared.
                    if (areaNameListener != null) {
                        areaNameListener.onData(name.toString());
                    }
                    departAreaCheck.clear();
                    popWindow.dissmiss();
                }
            });

            view1.findViewById(R.id.iv_close).setOnClickListener(view2 -> {
                popWindow.dissmiss();
                departAreaCheck.clear();
            });
            view1.findViewById(R.id.linear_out_area).setOnClickListener(view2 -> {
                return;
            });

            view1.findViewById(R.id.fram_gender_area).setOnClickListener(view2 -> {
                popWindow.dissmiss();
                departAreaCheck.clear();
            });
        } else {
            ToastUtil.showShort(R.string.str_area_geterror);
        }
    }

    /**
     * Drop-down variant anchored under img. Content taps only move through the tree; the choice is
     * reported by the confirm button, which may leave the window open.
     */
    public void showAreaWindow(View img, Activity activity, Context context, String workArea, String title, BaseModel.OnObjectDataListener<String> areaListener, BaseModel.OnObjectDataListener<String> areaDismissListener
            , BaseModel.OnObjectDataListener<String> areaResetListener, BaseModel.OnObjectDataListener<String> areaNameListener) {
        if (departAreaCheckData != null) {
            // walks down the area tree along the stored id path
            List<SpaceListBean.ChildrenBean> areaList = departAreaCheckData;
            List<Long> beans = getParamsByText(workArea);
            for (int i = 0; i < beans.size(); i++) {
                Long key = (Long) beans.get(i);
                for (int j = 0; j < areaList.size(); j++) {
                    SpaceListBean.ChildrenBean areaBean = areaList.get(j);
                    areaBean.setCheck(false);
                    if (areaBean.getSpaceConfigId() == key.longValue()) {
                        areaBean.setCheck(true);
                        SpaceListTitleBean titleBean = new SpaceListTitleBean();
                        SpaceListBean.ChildrenBean titleItem = new SpaceListBean.ChildrenBean();
                        titleItem.mergeChildChildrenBean(areaBean);

                        titleBean.setTitle(titleItem);
                        if (departAreaCheck.size() - 1 < 0) {
                            titleBean.setTitleIn(departAreaCheckData);
                            titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());

                        } else {
                            titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
                        }
                        titleBean.setTitleChild(titleItem.getChildren());
                        departAreaCheck.add(titleBean);

                        if (areaBean.getChildren() != null) {
                            areaList = areaBean.getChildren();
                        }
                    }
                }
            }
            if (departAreaCheck.isEmpty() && !departAreaCheckData.isEmpty()) {
                SpaceListTitleBean titleBean = new SpaceListTitleBean();
                SpaceListBean.ChildrenBean titleItem = new SpaceListBean.ChildrenBean(-1, "",true, departAreaCheckData.get(0).getChildren());

                titleBean.setTitle(titleItem);
                titleBean.setTitleIn(departAreaCheckData);
                titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());
                departAreaCheck.add(titleBean);
            }


            for (int i = 0; i < departAreaCheck.size(); i++
            ) {
                departAreaCheck.get(i).getTitle().setCheck(i == 0 ? true : false);
            }

            if (departAreaCheckNowShow == null) {
                departAreaCheckNowShow = new ArrayList<>();
            } else {
                departAreaCheckNowShow.clear();
            }
            departAreaCheckNowShow.addAll(departAreaCheckData);

            View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_devicesman_companyarea, null);
            TextView tvGender = view1.findViewById(R.id.txt_dialog_title);
            tvGender.setText(title);

            DisplayMetrics dm = new DisplayMetrics();
            int mScreenWidth = dm.widthPixels;
            int mScreenHeight = dm.heightPixels;

            // Full width with height fitted to content, so the list hangs below the anchor instead
            // of covering the screen.
            final ForwardPopWindow popWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                    .setView(view1)
                    .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)//显示大小
                    .setTouchable(true)
                    .setOutsideTouchable(false)
                    .create();
            popWindow.showAsDropDown(img, 0, 1, Gravity.BOTTOM);

            RecyclerView recye_choose_area = (RecyclerView) view1.findViewById(R.id.recye_choose_area);
            Button txtDialogReset = (Button) view1.findViewById(R.id.txt_dialog_reset);
            Button sureBtn = (Button) view1.findViewById(R.id.txt_dialog_sure);
            recye_choose_area.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new SpaceTitleAdapter(context, R.layout.item_title_area_check);
            mAdapter.setDataList(departAreaCheck);
            mAdapter.setCheckPoi(0);
            recye_choose_area.setAdapter(mAdapter);

            RecyclerView recye_choose_area_item = (RecyclerView) view1.findViewById(R.id.recye_choose_area_item);
            recye_choose_area_item.setLayoutManager(new LinearLayoutManager(context));
            areaAdapter = new SpaceContentAdapter(context, R.layout.item_area_check);
            areaAdapter.setDataList(departAreaCheckNowShow);
            recye_choose_area_item.setAdapter(areaAdapter);

            mAdapter.setItemOnClickListener((object, position) -> {
                mAdapter.setCheckPoi(position);
                titleStoggle(position);
                mAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            });


            // No leaf check here: reaching a node without children neither reports nor closes, so
            // the user must press the confirm button.
            areaAdapter.setItemOnClickListener((object, position) -> {
                areaAdapter.setCheckPoi(position);
                clickChildItem(position);
                mAdapter.setCheckPoi(departAreaCheck.size() - 1);
                areaAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
            });

            // Set on the underlying PopupWindow, so it runs on that window's dismissal whatever
            // triggered it. The caller gets an empty string and the path is emptied for the next
            // show.
            popWindow.getPopupWindow().setOnDismissListener(() -> {
                LogTag.d("setOnDismissListener");

                if (areaDismissListener != null) {
                    areaDismissListener.onData("");
                }
                departAreaCheck.clear();
            });

            // Only dismisses; clearing the path is left to the dismiss listener above.
            view1.findViewById(R.id.view_cancle).setOnClickListener(view2 -> {

                popWindow.dissmiss();
            });
            // Reset notifies the caller with an empty string before closing, then also clears the
            // path itself.
            txtDialogReset.setOnClickListener(view2 -> {
                if (areaResetListener != null) {
                    areaResetListener.onData("");
                }

                popWindow.dissmiss();
                departAreaCheck.clear();
            });


            // Reports the deepest entry with a non-null getId() as the id, together with every
            // such entry's configName concatenated with no separator.
            sureBtn.setOnClickListener(view2 -> {
                StringBuilder devicesmanArea = new StringBuilder();
                String id = "";
                try {
                    int listSize = departAreaCheck.size();
                    for (int i = 0; i < listSize; i++
                    ) {

                        SpaceListBean.ChildrenBean childrenBean = departAreaCheck.get(i).getTitle();
                        // A null title ends the whole handler: neither listener is called and the
                        // window stays open.
                        if (childrenBean == null) {
                            return;
                        }
                        // Each later entry with an id overwrites id, so the last one wins. Entries
                        // whose getId() is null add neither an id nor a name.
                        if (childrenBean.getId() != null) {
                            id = childrenBean.getId();
                            devicesmanArea.append(childrenBean.getConfigName());
                        }
                    }
                } catch (Exception e) {

                    // An exception while walking the path is only logged, and the handler still
                    // reports whatever was collected before it.
                    LogTag.d("departAreaCheck Exception: " + e.toString());
                }

                if (areaListener != null) {
                    areaListener.onData(id);
                }
                if (areaNameListener != null) {
                    areaNameListener.onData(devicesmanArea.toString());
                }


                // The window closes only for a real id. If no entry had one (empty id) or the id
                // is "-1", the window stays open after both listeners have run.
                if (!id.equals("") && !id.equals("-1")) {
                    popWindow.dissmiss();
                }
            });
        } else {
            ToastUtil.showShort(R.string.str_area_geterror);
        }
    }

    /**
     * Handles a content tap: it marks the tapped row, trims the path, appends the tapped node and,
     * if that node has children, a placeholder level, then loads the next list. position indexes
     * departAreaCheckNowShow as it was before this call.
     */
    private void clickChildItem(int position) {
        for (int i = 0; i < departAreaCheckNowShow.size(); i++
        ) {
            departAreaCheckNowShow.get(i).setCheck(i == position ? true : false);
        }
        // Removes every entry from the title adapter's selected index to the end, so the tapped
        // node replaces that breadcrumb and all after it. Example: [A, B, placeholder] with
        // checkPoi 1 is cut to [A].
        while (mAdapter.getCheckPoi() < departAreaCheck.size()) {
            LogUtils.d(mAdapter.getCheckPoi() + "---" + departAreaCheck.size());
            departAreaCheck.remove(departAreaCheck.size() - 1);
        }

        // Read before departAreaCheckNowShow is refilled below, so position still refers to the
        // list the user tapped. The tree node itself becomes the title here, whereas the show
        // methods use a merged copy.
        SpaceListBean.ChildrenBean areaBean = departAreaCheckNowShow.get(position);

        SpaceListTitleBean titleBean = new SpaceListTitleBean();
        titleBean.setTitle(areaBean);
        // An empty path means the node came from the root list; otherwise it came from the
        // previous entry's titleChild. Any titleChild set in this branch is replaced just after.
        if (departAreaCheck.size() - 1 < 0) {
            titleBean.setTitleIn(departAreaCheckData);
            titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());

        } else {
            titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
        }
        titleBean.setTitleChild(areaBean.getChildren());
        departAreaCheck.add(titleBean);
        // A placeholder with id -1 and empty name stands for the next level not yet picked. The
        // tapped node is already in the path, so the placeholder's titleIn becomes the tapped
        // node's children and the content list switches to them.
        if (areaBean.getChildren() != null && !areaBean.getChildren().isEmpty()) {
            SpaceListTitleBean titleBean1 = new SpaceListTitleBean();
            SpaceListBean.ChildrenBean title = new SpaceListBean.ChildrenBean(-1, "",true, areaBean.getChildren());
            titleBean1.setTitle(title);

            if (departAreaCheck.size() - 1 < 0) {
                titleBean1.setTitleIn(departAreaCheckData);
                titleBean1.setTitleChild(departAreaCheckData.get(0).getChildren());

            } else {
                titleBean1.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
            }
            titleBean1.setTitleChild(title.getChildren());
            departAreaCheck.add(titleBean1);
        }


        // Row selection is reset because the rows about to be shown form a different list.
        if (areaAdapter != null) {
            areaAdapter.setCheckPoi(-1);
        }
        if (areaAdapter1 != null) {
            areaAdapter1.setCheckPoi(-1);
        }
        // The last entry's titleIn is what shows next: a placeholder's titleIn is the tapped
        // node's children, while a leaf's titleIn is its own level, so the list stays put after a
        // leaf tap.
        departAreaCheckNowShow.clear();
        departAreaCheckNowShow.addAll(departAreaCheck.get(departAreaCheck.size() - 1).getTitleIn());


        // Only the last breadcrumb is marked checked, matching the title adapter's checkPoi that
        // the callers move to size() - 1.
        for (int i = 0; i < departAreaCheck.size(); i++
        ) {
            departAreaCheck.get(i).getTitle().setCheck(i == departAreaCheck.size() - 1 ? true : false);
        }
    }

    /**
     * Like clickChildItem but driven by areaAdapter1 and without the placeholder: the tapped node
     * is the last entry, so the content list is refilled with the tapped node's own level.
     */
    private void clickChildItem1(int position) {
        for (int i = 0; i < departAreaCheckNowShow.size(); i++
        ) {
            areaAdapter1.setCheckPoi(position);
        }
        while (mAdapter.getCheckPoi() < departAreaCheck.size()) {
            LogUtils.d(mAdapter.getCheckPoi() + "---" + departAreaCheck.size());
            departAreaCheck.remove(departAreaCheck.size() - 1);
        }

        SpaceListBean.ChildrenBean areaBean = departAreaCheckNowShow.get(position);

        SpaceListTitleBean titleBean = new SpaceListTitleBean();
        titleBean.setTitle(areaBean);
        if (departAreaCheck.size() - 1 < 0) {
            titleBean.setTitleIn(departAreaCheckData);
            titleBean.setTitleChild(departAreaCheckData.get(0).getChildren());

        } else {
            titleBean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
        }
        titleBean.setTitleChild(areaBean.getChildren());
        departAreaCheck.add(titleBean);

        departAreaCheckNowShow.clear();
        departAreaCheckNowShow.addAll(departAreaCheck.get(departAreaCheck.size() - 1).getTitleIn());


        for (int i = 0; i < departAreaCheck.size(); i++
        ) {
            departAreaCheck.get(i).getTitle().setCheck(i == departAreaCheck.size() - 1 ? true : false);
        }
    }

    /**
     * Handles a breadcrumb tap: it shows the list that entry was picked from and marks only that
     * entry checked, leaving the path itself intact.
     */
    private void titleStoggle(int position) {
        if (departAreaCheckNowShow == null) {
            departAreaCheckNowShow = new ArrayList<>();
        } else {
            departAreaCheckNowShow.clear();
        }
        // The content list was already emptied, so an entry without titleIn leaves the list blank
        // rather than showing the old level.
        if (departAreaCheck.get(position) == null || departAreaCheck.get(position).getTitleIn() == null) {
            return;
        }
        for (int i = 0; i < departAreaCheck.size(); i++
        ) {
            departAreaCheck.get(i).getTitle().setCheck(i == position ? true : false);
        }
        // Entry 0's titleIn is the root list in every way the path is built here, so tapping the
        // first breadcrumb returns to the top level.
        departAreaCheckNowShow.addAll(departAreaCheck.get(position).getTitleIn());

        // Row selection is reset because the list now shown differs from the one tapped before.
        if (areaAdapter != null) {
            areaAdapter.setCheckPoi(-1);
        }
        if (areaAdapter1 != null) {
            areaAdapter1.setCheckPoi(-1);
        }

    }
}
