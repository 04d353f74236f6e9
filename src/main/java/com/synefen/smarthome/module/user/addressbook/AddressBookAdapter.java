/*
 * Binds each contact row: the avatar is loaded with Glide, cropped to a circle, with a
 * placeholder, and the name and post text fall back to "-" when empty. Two flags set by the
 * activity choose how the check icon is drawn. useCheck compares the row position with the
 * adapter's single checked position, while useMoreCheck reads the item's own checked flag.
 */
package com.synefen.smarthome.module.user.addressbook;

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

/**
 * @describe: 通讯录
 */
public class AddressBookAdapter extends RcvBaseAdapter<ContactListBean.DataBean.ListBean> {

    /**
     * Both flags start false, so rows show no check state until the activity enables one.
     */
    private boolean useCheck = false;
    private boolean useMoreCheck=false;

    public AddressBookAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void enableUseCheck(boolean check) {
        useCheck = check;
    }
    public void setUseMoreCheck(boolean check){
        useMoreCheck=check;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ContactListBean.DataBean.ListBean item, int poi) {
        ImageView userHeader = (ImageView) holder.findViewById(R.id.iv_user_header);
        // In this mode only the row whose position equals getCheckPoi is drawn as checked, so a
        // negative position leaves all rows unchecked.
        if (useCheck) {
            ImageView iv_user_heade_check = (ImageView) holder.findViewById(R.id.iv_user_heade_check);
            iv_user_heade_check.setVisibility(View.VISIBLE);
            if (poi == getCheckPoi()) {
                iv_user_heade_check.setImageResource(R.mipmap.icon_circle_blue_check);
            } else {
                iv_user_heade_check.setImageResource(R.mipmap.icon_circle_blue_nocheck);
            }
        }
        // This block runs after the useCheck one and writes to the same view, so with both flags
        // on, the item's own flag decides the icon.
        if (useMoreCheck){
            ImageView iv_user_heade_check = (ImageView) holder.findViewById(R.id.iv_user_heade_check);
            iv_user_heade_check.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                iv_user_heade_check.setImageResource(R.mipmap.icon_circle_blue_check);
            } else {
                iv_user_heade_check.setImageResource(R.mipmap.icon_circle_blue_nocheck);
            }
        }
        TextView userName = (TextView) holder.findViewById(R.id.iv_user_name);
        TextView userPost = (TextView) holder.findViewById(R.id.iv_user_post);
        GlideApp.with(getContext())
                .load(item.getFaceAuthorImage())
                .placeholder(R.mipmap.icon_noimge)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userHeader);
        // TextUtils.isEmpty treats null and "" alike, so both show "-".
        userName.setText(TextUtils.isEmpty(item.getEmployeeZhName()) ? "-" : item.getEmployeeZhName());
        userPost.setText(TextUtils.isEmpty(item.getPostName()) ? "-" : item.getPostName());
    }
}
