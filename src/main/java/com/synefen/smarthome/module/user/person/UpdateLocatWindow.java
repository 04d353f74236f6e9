/*
 * Runs a full-screen popup for picking a node in a space tree one level at a time, then reports
 * the chosen path through two callbacks. departAreaCheck holds the path as tabs. Each tab keeps
 * its chosen node, the list that node was picked from (titleIn) and that node's children
 * (titleChild). A tab whose node has id -1 stands for a level not yet chosen. The horizontal title
 * list shows these tabs, and the vertical list shows departAreaCheckNowShow, which titleStoggle
 * and clickChildItem refill in place. setDepartAreaCheckData must supply the root list before
 * showSpaceUpdateWindow is called.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.cyviren.lib.Ble.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateLocatWindow {
    /**
     * Selected path, one tab per tree level; it lives across calls, so each close handler in
     * showSpaceUpdateWindow clears it and the next opening starts from an empty path.
     */
    private List<SpaceListTitleBean> departAreaCheck = new ArrayList<SpaceListTitleBean>();
    private SpaceTitleAdapter mAdapter;
    private SpaceContentAdapter areaAdapter;
    /**
     * Root level of the tree; while it is null, showSpaceUpdateWindow shows an error toast and
     * returns without opening anything.
     */
    private List<SpaceListBean.ChildrenBean> departAreaCheckData;

    public void setDepartAreaCheckData(List<SpaceListBean.ChildrenBean> departAreaCheckData) {
        this.departAreaCheckData = departAreaCheckData;
    }

    /**
     * Rows shown in the content list; apart from the null guards, the code clears and refills this
     * same list rather than assigning a new one.
     */
    private List<SpaceListBean.ChildrenBean> departAreaCheckNowShow = new ArrayList<SpaceListBean.ChildrenBean>();

    /**
     * Turns a comma-separated id string into longs and skips any piece that Long.parseLong
     * rejects, so "12,x,34" gives [12, 34]; a null or empty split result gives an empty list.
     */
    public List<Long> getParamsByText(String value) {
        String[] paramsByTag = StringUtil.stringSplitByTag(value, ",");
        List<Long> longAreaarrays = new ArrayList<>();
        if (paramsByTag != null && paramsByTag.length > 0) {
            for (int i = 0; i < paramsByTag.length; i++) {
                try {
                    longAreaarrays.add(Long.parseLong(paramsByTag[i]));
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
        }
        return longAreaarrays;
    }

    /**
     * Rebuilds the tabs for the ids in oldInValue, opens the popup and wires both lists; when a
     * leaf is picked, onconfirmListener gets the ids joined by "," and onLocat gets the names
     * joined by "/".
     */
    public void showSpaceUpdateWindow(View dropAnchor, Context context, String oldInValue, String title, final BaseModel.OnObjectDataListener<String> onconfirmListener,final BaseModel.OnObjectDataListener<String> onLocat) {
        List<SpaceListBean.ChildrenBean> departAreaCheckInData = departAreaCheckData;
        if (departAreaCheckInData == null) {
            ToastUtil.showShort(R.string.str_area_geterror);
            return;
        }
        // Each id is looked up in the current level; after a match that has children, the search
        // moves into those children, so for "3,7" the id 7 is looked for under node 3.
        List<Long> longAreaarrays = getParamsByText(oldInValue);
        for (int i = 0; i < longAreaarrays.size(); i++) {
            long param = longAreaarrays.get(i);
            for (int j = 0; j < departAreaCheckInData.size(); j++) {
                SpaceListBean.ChildrenBean space = departAreaCheckInData.get(j);
                // Every scanned node is unchecked first, so only the matched node ends up checked.
                space.setCheck(false);
                if (space.getSpaceConfigId() == param) {
                    space.setCheck(true);
                    SpaceListTitleBean objJosn = new SpaceListTitleBean();
                    SpaceListBean.ChildrenBean titleInfo = new SpaceListBean.ChildrenBean();
                    titleInfo.mergeChildChildrenBean(space);
                    objJosn.setTitle(titleInfo);
                    // The first tab takes the root list as the list it was picked from; each later
                    // tab takes the previous tab's children.
                    if (departAreaCheck.size() - 1 < 0) {
                        objJosn.setTitleIn(departAreaCheckData);
                        objJosn.setTitleChild(departAreaCheckData.get(0).getChildren());
                    } else {
                        objJosn.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
                    }
                    objJosn.setTitleChild(titleInfo.getChildren());
                    departAreaCheck.add(objJosn);
                    if (space.getChildren() != null) {//所选数据有子级，不在原始基础上查找，而是在选中树里面查找
                        departAreaCheckInData = space.getChildren();
                    }
                }
            }

        }
        // Nothing from oldInValue matched, so a single placeholder tab (id -1, empty name) is
        // opened on the root list, carrying the first root node's children.
        if (departAreaCheck.isEmpty() && !departAreaCheckData.isEmpty()) {
            SpaceListTitleBean objJosn = new SpaceListTitleBean();
            SpaceListBean.ChildrenBean space = new SpaceListBean.ChildrenBean(-1, "", true, departAreaCheckData.get(0).getChildren());
            objJosn.setTitle(space);
            objJosn.setTitleIn(departAreaCheckData);
            objJosn.setTitleChild(departAreaCheckData.get(0).getChildren());
            departAreaCheck.add(objJosn);
        }
        //第一个选中，因为第一个必定存在
        for (int i = 0; i < departAreaCheck.size(); i++) {
            SpaceListTitleBean islistTitle = departAreaCheck.get(i);
            islistTitle.getTitle().setCheck(i == 0);
        }
        if (departAreaCheckNowShow == null) {
            departAreaCheckNowShow = new ArrayList<SpaceListBean.ChildrenBean>();
        } else {
            departAreaCheckNowShow.clear();
        }
        // The content list always opens on the root level, which matches tab 0 being the selected
        // tab.
        departAreaCheckNowShow.addAll(departAreaCheckData);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.dialog_update_companyarea, null);
        TextView dialog_title = contentView.findViewById(R.id.txt_dialog_title);
        dialog_title.setText(title);
        // The popup fills its parent and ignores outside touches, so this code closes it only
        // through the close icon, the background area or a leaf pick.
        ForwardPopWindow popupWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popupWindow.showAtLocation(dropAnchor, Gravity.START, 0, 0);
        RecyclerView recyeGroup = contentView.findViewById(R.id.recye_choose_area);
        recyeGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SpaceTitleAdapter(context, R.layout.item_title_area_check);
        mAdapter.setDataList(departAreaCheck);
        mAdapter.setCheckPoi(0);
        recyeGroup.setAdapter(mAdapter);
        RecyclerView recyeItem = contentView.findViewById(R.id.recye_choose_area_item);
        recyeItem.setLayoutManager(new LinearLayoutManager(context));
        areaAdapter = new SpaceContentAdapter(context, R.layout.item_area_check);
        areaAdapter.setDataList(departAreaCheckNowShow);
        recyeItem.setAdapter(areaAdapter);
        // Tapping a tab shows the list that tab was picked from, so the user can choose again at
        // that level.
        mAdapter.setItemOnClickListener((object, position) -> {
            mAdapter.setCheckPoi(position);
            titleStoggle(position);
            mAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
        });
        // clickChildItem must run before mAdapter.setCheckPoi, because it cuts the path at the
        // previously selected tab; after it runs, the last tab becomes the selected one.
        areaAdapter.setItemOnClickListener((object, position) -> {
            areaAdapter.setCheckPoi(position);
            clickChildItem(position);
            mAdapter.setCheckPoi(departAreaCheck.size() - 1);
            areaAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            if (departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild() == null || departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild().isEmpty()) {//不存在下级菜单
                StringBuilder builder = new StringBuilder();
                StringBuilder builderLocat = new StringBuilder();
                // Only tabs whose id is above 0 are written, so placeholders are left out; for
                // example, tabs 3 "Floor1" and 7 "Room2" give "3,7" and "Floor1/Room2".
                for (int j = 0; j < departAreaCheck.size(); j++) {
                    SpaceListBean.ChildrenBean titleBean = departAreaCheck.get(j).getTitle();
                    if (titleBean.getSpaceConfigId() > 0) {
                        builder.append(titleBean.getSpaceConfigId() + "");
                        builderLocat.append(titleBean.getConfigName() + "");
                        if (j < departAreaCheck.size() - 1) {
                            builder.append(",");
                            builderLocat.append("/");
                        }
                    }
                }
                if (onconfirmListener != null) {
                    onconfirmListener.onData(builder.toString());
                }
                if (onLocat!=null){
                    onLocat.onData(builderLocat.toString());
                }
                // Clearing before dismissing leaves the path empty for the next opening.
                departAreaCheck.clear();
                popupWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            popupWindow.dissmiss();
            departAreaCheck.clear();
        });
        // A no-op handler makes this view consume taps, so tapping it does nothing.
        contentView.findViewById(R.id.linear_out_area).setOnClickListener(v -> {
        });
        // Tapping this area closes the popup without calling either callback.
        contentView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            popupWindow.dissmiss();
            departAreaCheck.clear();
        });
    }

    /**
     * Marks the tapped row, cuts the path back to the selected tab and appends the tapped node as
     * a new tab. If that node has children, a placeholder tab (id -1) follows it and the content
     * list switches to those children; otherwise the list shows the tapped node's siblings.
     */
    private void clickChildItem(int position) {
        for (int i = 0; i < departAreaCheckNowShow.size(); i++) {
            departAreaCheckNowShow.get(i).setCheck(i == position);
        }
        // Removes tabs from the selected one onward; for example, with tab 1 selected and 3 tabs,
        // tabs 2 and 1 are removed and 1 tab is left.
        while (mAdapter.getCheckPoi() < departAreaCheck.size()) {
            LogUtils.d(mAdapter.getCheckPoi() + "---" + departAreaCheck.size());
            departAreaCheck.remove(departAreaCheck.size() - 1);
        }
        // The child is read here, before departAreaCheckNowShow is cleared further down.
        SpaceListBean.ChildrenBean child = departAreaCheckNowShow.get(position);
        SpaceListTitleBean bean = new SpaceListTitleBean();
        bean.setTitle(child);
        if (departAreaCheck.size() - 1 < 0) {
            bean.setTitleIn(departAreaCheckData);
            bean.setTitleChild(departAreaCheckData.get(0).getChildren());
        } else {
            bean.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
        }
        bean.setTitleChild(child.getChildren());
        departAreaCheck.add(bean);
        if (child.getChildren() != null && !child.getChildren().isEmpty()) {//追加最后的菜单
            SpaceListTitleBean bean2 = new SpaceListTitleBean();
            // The placeholder's titleIn becomes the child's children, because the previous tab is
            // the one just added for the child.
            SpaceListBean.ChildrenBean childrenBean = new SpaceListBean.ChildrenBean(-1, "", true, child.getChildren());
            bean2.setTitle(childrenBean);
            if (departAreaCheck.size() - 1 < 0) {
                bean2.setTitleIn(departAreaCheckData);
                bean2.setTitleChild(departAreaCheckData.get(0).getChildren());
            } else {
                bean2.setTitleIn(departAreaCheck.get(departAreaCheck.size() - 1).getTitleChild());
            }
            bean2.setTitleChild(childrenBean.getChildren());
            departAreaCheck.add(bean2);
        }
        if (areaAdapter != null) {
            // A value of -1 leaves no row highlighted in the list that is shown next.
            areaAdapter.setCheckPoi(-1);
        }
        departAreaCheckNowShow.clear();
        // Shows the list the last tab was picked from: the next level when the last tab is a
        // placeholder, or the leaf's siblings.
        departAreaCheckNowShow.addAll(departAreaCheck.get(departAreaCheck.size() - 1).getTitleIn());
        // Only the last tab is checked, which matches the selection the caller then gives
        // mAdapter.
        for (int i = 0; i < departAreaCheck.size(); i++) {
            SpaceListTitleBean islistTitle = departAreaCheck.get(i);
            islistTitle.getTitle().setCheck(i == departAreaCheck.size() - 1);
        }
    }

    /**
     * Switches the content list to the list that tab posi was picked from and checks only that
     * tab; if that tab has no such list, the content list is left empty and the tab checks stay as
     * they were.
     */
    private void titleStoggle(int posi) {
        if (departAreaCheckNowShow == null) {
            departAreaCheckNowShow = new ArrayList<SpaceListBean.ChildrenBean>();
        } else {
            departAreaCheckNowShow.clear();
        }
        SpaceListTitleBean title = departAreaCheck.get(posi);
        if (title == null || title.getTitleIn() == null) {
            return;
        }
        for (int i = 0; i < departAreaCheck.size(); i++) {
            departAreaCheck.get(i).getTitle().setCheck(i == posi);
        }
        departAreaCheckNowShow.addAll(departAreaCheck.get(posi).getTitleIn());
        if (areaAdapter != null) {
            areaAdapter.setCheckPoi(-1);
        }
    }

}
