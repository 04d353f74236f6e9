/*
 * Renders each contact row as a department or an employee, with an optional check marker on the
 * avatar. useCheck marks the single row at getCheckPoi, and useMoreCheck marks each row whose data
 * reports isChecked. Both are off by default, in which case the marker is left as the layout
 * defines it. The row text, avatar source and post line depend on the item's type.
 */
package com.synefen.smarthome.newmodule.addressbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class NewAddressBookAdapter extends RcvBaseAdapter<ContactListBean.DataBean.ListBean> {
    /**
     * Single-select mode: the marker follows the adapter's checked position.
     */
    private boolean useCheck = false;
    /**
     * Multi-select mode: the marker follows each item's own checked flag.
     */
    private boolean useMoreCheck = false;

    public void enableUseCheck(boolean data) {
        this.useCheck = data;
    }

    public void setUseMoreCheck(boolean useMoreCheck) {
        this.useMoreCheck = useMoreCheck;
    }

    public NewAddressBookAdapter(Context context, int itemViewId) {
        super(context, itemViewId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ContactListBean.DataBean.ListBean data, int position) {
        ImageView ivUserHeader = (ImageView) holder.findViewById(R.id.iv_user_header);
        // If both modes are enabled, the multi-select block below runs last and its image wins.
        if (useCheck) {
            ImageView ivCheckHeader = (ImageView) holder.findViewById(R.id.iv_user_heade_check);
            ivCheckHeader.setVisibility(View.VISIBLE);
            if (position == getCheckPoi()) {
                ivCheckHeader.setImageResource(R.mipmap.icon_circle_blue_check);
            } else {
                ivCheckHeader.setImageResource(R.mipmap.icon_circle_blue_nocheck);
            }
        }
        if (useMoreCheck) {
            ImageView ivCheckHeader = (ImageView) holder.findViewById(R.id.iv_user_heade_check);
            ivCheckHeader.setVisibility(View.VISIBLE);
            if (data.isChecked()) {
                ivCheckHeader.setImageResource(R.mipmap.icon_circle_blue_check);
            } else {
                ivCheckHeader.setImageResource(R.mipmap.icon_circle_blue_nocheck);
            }
        }
        TextView txtUserName = (TextView) holder.findViewById(R.id.iv_user_name);
        TextView txtUserPost = (TextView) holder.findViewById(R.id.iv_user_post);
        int type = data.getType();
        // Type 0 is a department row; every other type is drawn as an employee.
        if (type == 0) {
            //如果数据是获取组织 type = 0
            txtUserName.setText(TextUtils.isEmpty(data.getDepartmentName()) ? "-" : data.getDepartmentName());
            // Departments use a fixed drawable, circle-cropped, and hide the post line.
            GlideApp.with(getContext()).load(R.drawable.icon_ab_departmengt_def).placeholder(R.drawable.icon_ab_departmengt_def).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHeader);
            txtUserPost.setVisibility(View.GONE);
        } else {
            //如果是获取员工
            txtUserName.setText(TextUtils.isEmpty(data.getEmployeeZhName()) ? "-" : data.getEmployeeZhName());
            // Employees load their image path, showing the default employee drawable until it
            // arrives and as the placeholder.
            GlideApp.with(getContext()).load(data.getImagePath()).placeholder(R.drawable.icon_ab_employee_def).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHeader);
            txtUserPost.setVisibility(View.VISIBLE);


            // The post line shows the employee's department name string, or "-" when it is empty.
            txtUserPost.setText(TextUtils.isEmpty(data.getDepartmentNameStr()) ? "-" : data.getDepartmentNameStr());
        }
    }
}
