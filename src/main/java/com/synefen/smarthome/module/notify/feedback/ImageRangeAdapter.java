/*
 * Shows image paths as tiles in a recycler list, drawing an empty path as an add-image tile and
 * loading any other path through Glide. A delete mode puts a delete button on each real image and
 * reports taps to an OnDeleteListener.
 */
package com.synefen.smarthome.module.notify.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class ImageRangeAdapter extends RcvBaseAdapter<String> {
    private boolean isDeleteStatus = false;//是否显示删除按钮

    private OnDeleteListener deleteListener = null;

    public ImageRangeAdapter(Context context, int layout_item) {
        super(context, layout_item);
    }

    public void stoggleDeleteStatus() {
        isDeleteStatus = !isDeleteStatus;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only when delete mode was actually on.
     */
    public void setNoDetele() {
        if (isDeleteStatus) {
            isDeleteStatus = false;
            notifyDataSetChanged();
        }
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, String url, int i) {
        ImageView imgView = (ImageView) holder.findViewById(R.id.iv_source_img);
        ImageView delete = (ImageView) holder.findViewById(R.id.iv_delete);

        if (TextUtils.isEmpty(url)) {
            // Clearing the Glide request first stops a recycled view from showing an image still
            // loading for its previous row.
            GlideApp.with(imgView).clear(imgView);
            imgView.setImageResource(0);
            holder.getItemView().setBackgroundResource(R.mipmap.icon_add_image);
        } else {
            GlideApp.with(imgView)
                    .load(url)
                    .placeholder(R.mipmap.icon_noimge)
                    .into(imgView);
            holder.getItemView().setBackgroundResource(R.drawable.shape_reange_gray);
        }

        // Delete shows only in delete mode and never on the empty add tile; the listener receives
        // the path and the position captured at bind time.
        if (isDeleteStatus && !TextUtils.isEmpty(url)) {
            delete.setVisibility(View.VISIBLE);
            if (deleteListener != null) {
                delete.setOnClickListener(v -> {
                    deleteListener.onDelete(url, i);
                });
            }
        } else {
            delete.setVisibility(View.GONE);
            // Clearing the click listener keeps a recycled view from reporting a stale path and
            // position.
            delete.setOnClickListener(null);
        }
    }

    public interface OnDeleteListener {
        void onDelete(String file, int position);
    }
}
