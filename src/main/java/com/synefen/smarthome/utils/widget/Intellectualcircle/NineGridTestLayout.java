package com.synefen.smarthome.utils.widget.Intellectualcircle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.utils.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片
 * <p>
 * Shows up to nine pictures of a circle post: one picture at two thirds of the width, four in a
 * 2 x 2 grid, any other count in rows of three. Each cell shows the thumbnail, or the full picture
 * when there is no thumbnail.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final float SINGLE_SCALE = 2f / 3f;

    private final int spacing;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<CircleDataBean.DataBean.ListBean.MediaVosBean> urlList = new ArrayList<>();
    private OnItemPictureClickListener listener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = DensityUtils.dip2px(4);
    }

    /**
     * A null list empties the grid. Pictures past the ninth are not shown.
     */
    public void setUrlList(List<CircleDataBean.DataBean.ListBean.MediaVosBean> list) {
        urlList = new ArrayList<>();
        if (list != null) {
            urlList.addAll(list.subList(0, Math.min(list.size(), MAX_COUNT)));
        }
        // Cells are reused between binds; only the missing ones are created.
        while (imageViews.size() < urlList.size()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
        }
        removeAllViews();
        for (int i = 0; i < urlList.size(); i++) {
            final int childIndex = i;
            ImageView imageView = imageViews.get(i);
            CircleDataBean.DataBean.ListBean.MediaVosBean bean = urlList.get(i);
            String url = TextUtils.isEmpty(bean.getSmallMediaPath()) ? bean.getMediaPath() : bean.getSmallMediaPath();
            Glide.with(getContext()).load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_noimge).error(R.mipmap.icon_noimge))
                    .into(imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemPictureClick(childIndex, childIndex, urlList.get(childIndex), urlList, imageView);
                }
            });
            addView(imageView);
        }
        requestLayout();
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Columns for the current count: 1 for one picture, 2 for four, otherwise 3.
     */
    private int getColumns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        if (count == 4) {
            return 2;
        }
        return 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int cell = getCellSize(contentWidth);
        int columns = getColumns();
        int rows = (count + columns - 1) / columns;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int height = rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = getCellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = getColumns();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * A single picture takes two thirds of the width; otherwise the cells of a row of three share
     * it, so a 2 x 2 grid uses the same cell size as a row of three.
     */
    private int getCellSize(int contentWidth) {
        if (getChildCount() == 1) {
            return (int) (contentWidth * SINGLE_SCALE);
        }
        return Math.max(0, (contentWidth - 2 * spacing) / 3);
    }

    public interface OnItemPictureClickListener {
        /**
         * @param index        the picture's place in the grid
         * @param childIndex   its index in the list given to setUrlList
         * @param mediaVosBean the picture clicked
         * @param mediaVosBeanList the pictures shown
         * @param view         the picture's cell
         */
        void onItemPictureClick(int index, int childIndex, CircleDataBean.DataBean.ListBean.MediaVosBean mediaVosBean, List<CircleDataBean.DataBean.ListBean.MediaVosBean> mediaVosBeanList, ImageView view);
    }
}
