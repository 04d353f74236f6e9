/*
 * Renders one row of a profile-style list: a title, a content text, an optional image, a
 * right-side indicator and a bottom divider. Built from XML, it reads visibility flags, title
 * color and both texts from the PersonInfoItemView attributes. Built in code, it only inflates the
 * layout and finds the views, so the layout's own defaults stay. Image loaders go through Glide
 * and do nothing while the image view is GONE. The image must therefore already be visible before
 * URLs, resource ids or files are passed in.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;
import com.scrat.app.selectorlibrary.glideutil.GlideRequest;

import java.io.File;

public class PersonInfoItemView extends FrameLayout {
    private TextView txtInfoTitle;
    private TextView txtEdtContent;
    private ImageView ivImageContent;
    private ImageView ivRighrOpera;
    private View viewBooLine;
    private HeaderClickListener headerClickListener;

    public PersonInfoItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.util_user_info_item, this);
        initTyped(null);
    }

    public PersonInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.util_user_info_item, this);
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.PersonInfoItemView));
    }

    private void initTyped(TypedArray typedArray) {
        txtInfoTitle = (TextView) findViewById(R.id.txt_info_title);
        txtEdtContent = (TextView) findViewById(R.id.txt_edt_content);
        ivImageContent = (ImageView) findViewById(R.id.iv_image_content);
        ivRighrOpera = (ImageView) findViewById(R.id.iv_righr_opera);
        viewBooLine = (View) findViewById(R.id.view_boo_line);
        // Rows built in code pass null here, so only the view lookups run and no attributes are
        // applied.
        if (null == typedArray) return;
        //显示
        boolean ivImageContentVisivle = typedArray.getBoolean(1, false);
        ivImageContent.setVisibility(ivImageContentVisivle ? VISIBLE : GONE);
        //显示
        boolean txtEditContentVisivle = typedArray.getBoolean(2, true);
        txtEdtContent.setVisibility(txtEditContentVisivle ? VISIBLE : GONE);
        //显示
        boolean ivRighrOperaVisivle = typedArray.getBoolean(4, true);
        ivRighrOpera.setVisibility(ivRighrOperaVisivle ? VISIBLE : GONE);
        //显示
        boolean viewBooLineVisivle = typedArray.getBoolean(3, true);
        viewBooLine.setVisibility(viewBooLineVisivle ? VISIBLE : GONE);
        // Falls back to the black color resource when no title color attribute is given.
        int textColor = typedArray.getColor(5, getResources().getColor(R.color.color_black1));
        txtInfoTitle.setTextColor(textColor);

        //编辑区
        int txtEdtContentResourceId = typedArray.getResourceId(0, 0);
        // A value below 1 means no string resource was given, so the literal string is used. If
        // that is missing too, the text is left empty.
        if (txtEdtContentResourceId < 1) {
            String string = typedArray.getString(0);
            txtEdtContent.setText(string);
        } else {
            txtEdtContent.setText(txtEdtContentResourceId);
        }
        //标题
        int txtInfoTitleResourceId = typedArray.getResourceId(6, 0);
        if (txtInfoTitleResourceId < 1) {
            String string = typedArray.getString(6);
            txtInfoTitle.setText(string);
        } else {
            txtInfoTitle.setText(txtInfoTitleResourceId);
        }
        // Recycled only after every read. The null path above never obtained an array, so it has
        // nothing to recycle.
        typedArray.recycle();
    }

    public PersonInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitleColor(int colorResource) {
        // The argument is applied directly as a color value, not resolved as a resource id as
        // setTxtContentColor does.
        txtInfoTitle.setTextColor(colorResource);
    }

    public void setIsVisibleLine(boolean isVsibleRight) {
        viewBooLine.setVisibility(isVsibleRight ? VISIBLE : GONE);
    }

    /**
     * 设置标题
     *
     * @param msg
     */
    public void setTitleContent(String msg) {
        if (TextUtils.isEmpty(msg)) msg = "";
        txtInfoTitle.setText(msg);
    }

    /**
     * 设置帅选显示
     *
     * @param isVisivle
     */
    public void setIvRightVisibility(boolean isVisivle) {
        ivRighrOpera.setVisibility(isVisivle ? VISIBLE : GONE);
    }

    /**
     * 设置内容
     *
     * @param msg
     */
    public void setTxtEdtContent(String msg) {
        if (TextUtils.isEmpty(msg)) msg = "";
        txtEdtContent.setText(msg);
    }

    public String getTxtEdtContent() {
        // Trims surrounding whitespace before returning.
        return txtEdtContent.getText().toString().trim();
    }

    public void setTxtContentColor(int textColorResource) {
        txtEdtContent.setTextColor(getResources().getColor(textColorResource));

    }

    public void setIvImageContent(String headerUrl) {

        // Skipped while the image view is GONE, though an INVISIBLE image still loads. Loads the
        // URL with a circle crop and shows the default avatar drawable until the image arrives.
        if (ivImageContent.getVisibility() == GONE) return;
        GlideApp.with(getContext()).load(headerUrl).placeholder(R.drawable.icon_ab_employee_def).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivImageContent);
    }

    public void setIvImageContentRectange(String headerUrl) {
        if (ivImageContent.getVisibility() == GONE) return;
        GlideApp.with(getContext()).load(headerUrl).placeholder(R.mipmap.icon_noimge).into(ivImageContent);
    }

    public void setIvImageContentRectange(int reId) {
        if (ivImageContent.getVisibility() == GONE) return;
        GlideApp.with(getContext()).load(reId).placeholder(R.mipmap.icon_noimge).into(ivImageContent);
    }

    public void setIvImageContent(File file) {
        if (ivImageContent.getVisibility() == GONE) return;
        GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(getContext()).load(file);

        // A file that does not exist is replaced by the no-image resource, which is still
        // circle-cropped as the file would have been.
        if (!file.exists()) {
            drawableGlideRequest = GlideApp.with(getContext()).load(R.mipmap.icon_noimge);
        }
        drawableGlideRequest.placeholder(R.mipmap.icon_noimge).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivImageContent);
    }


    public void setHeaderClickListener(HeaderClickListener l) {

        // The listener is attached only if the image is visible at call time. Calling this before
        // the image is shown does nothing, even after the image becomes visible later.
        if (ivImageContent.getVisibility() == VISIBLE) {
            this.headerClickListener = l;
            ivImageContent.setOnClickListener(v -> {
                if (null != headerClickListener) headerClickListener.onClick(ivImageContent);

            });
        }
    }

    public interface HeaderClickListener {
        void onClick(View v);
    }
}
