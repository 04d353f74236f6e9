/*
 * Binds contact entries to list rows: type 0 rows show a department name with a fixed department
 * icon, and other rows show an employee name with a circle-cropped avatar loaded from the item's
 * image path and a right-side image. Two check modes can be switched on separately: single check
 * marks only the row whose position equals getCheckPoi() from the base adapter, and multi check
 * follows each item's isChecked flag. A spacer view is made visible once per adapter instance, on
 * the first employee row that gets bound.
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

public class NewAddressBookShowAdapter extends RcvBaseAdapter<ContactListBean.DataBean.ListBean> {

    /**
     * Single-check mode; when true every row shows the check icon, filled only at the base
     * adapter's checked position.
     */
    private boolean useCheck = false;

    /**
     * Multi-check mode; the icon state comes from each item's own checked flag instead of the
     * position.
     */
    private boolean useMoreCheck = false;

    /**
     * Set once the spacer has been shown and never reset, so setShowOnce acts at most once for the
     * life of this adapter.
     */
    private boolean isFirst = false;

    public void enableUseCheck(boolean b) {
        useCheck = b;
    }

    public void setUseMoreCheck(boolean b) {
        useMoreCheck = b;
    }

    public NewAddressBookShowAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, final ContactListBean.DataBean.ListBean item, int position) {
        ImageView userHeader = holder.findViewById(R.id.iv_user_header);

        if (useCheck) {
            ImageView imageView = holder.findViewById(R.id.iv_user_heade_check);
            imageView.setVisibility(View.VISIBLE);
            if (position == getCheckPoi()) {
                imageView.setImageResource(R.mipmap.icon_circle_blue_check);
            } else {
                imageView.setImageResource(R.mipmap.icon_circle_blue_nocheck);
            }
        }

        // Runs after the single-check block, so if both modes are on, the item's checked flag
        // decides the icon.
        if (useMoreCheck) {
            ImageView imageView = holder.findViewById(R.id.iv_user_heade_check);
            imageView.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                imageView.setImageResource(R.mipmap.icon_circle_blue_check);
            } else {
                imageView.setImageResource(R.mipmap.icon_circle_blue_nocheck);
            }
        }

        TextView userName = holder.findViewById(R.id.iv_user_name);

        View v_space = holder.findViewById(R.id.view_space);
        View image_right = holder.findViewById(R.id.image_right);

        // Only type 0 is a department row; any other type is drawn as an employee. Empty or null
        // names fall back to "-".
        if (item.getType() == 0) {
            userName.setText(!TextUtils.isEmpty(item.getDepartmentName()) ? item.getDepartmentName() : "-");
            GlideApp.with(getContext())
                    .load(R.drawable.icon_ab_departmengt_def)
                    .placeholder(R.drawable.icon_ab_departmengt_def)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userHeader);
            image_right.setVisibility(View.GONE);
        } else {
            // Only the first employee row bound gets the spacer made visible; rows bound later
            // leave v_space as it is.
            setShowOnce(v_space);
            image_right.setVisibility(View.VISIBLE);
            userName.setText(!TextUtils.isEmpty(item.getEmployeeZhName()) ? item.getEmployeeZhName() : "-");
            String url = item.getImagePath();
            // The avatar is loaded from the item's path, with the default employee drawable as
            // placeholder.
            GlideApp.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.icon_ab_employee_def)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userHeader);
        }
    }

    private void setShowOnce(View v_space) {
        if (!isFirst) {
            v_space.setVisibility(View.VISIBLE);
            isFirst = true;
        }
    }
}
