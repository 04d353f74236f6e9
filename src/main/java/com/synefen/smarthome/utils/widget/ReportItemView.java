/*
 * Shows one expandable report row from util_txt_img_item: a title, an optional top spacer, a right
 * arrow and an optional bottom line, all configured from XML attributes. Tapping the row flips the
 * arrow between 0 and 180 degrees. When a ClickArrows listener is set, the tap also reports the
 * new state with this view's id and updates isUnwind and the bottom line. The arrow's rotation is
 * the only state a tap reads, so setting the rotation elsewhere changes which callback the next
 * tap sends.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class ReportItemView extends RelativeLayout {
    private TextView txtItemName;
    private View ViewSpace;
    private ImageView imageRightArrows;
    private ClickArrows clickListener;
    private String reportTitleName = "";

    private boolean defShowSpace = true;
    private boolean defShowRightArrows = true;
    private boolean defShowBottomLine = true;
    /**
     * Public expanded flag, changed only by row taps while a listener is set: true after unwind,
     * false after retract.
     */
    public boolean isUnwind = false;

    public ReportItemView(Context context) {
        super(context);
        init(context,null);
    }

    /**
     * Both callbacks receive this view's getId(), so several rows can share one listener; a row
     * without an id reports View.NO_ID.
     */
    public interface ClickArrows{
        void unwind(int id);
        void retract(int id);
    }

    public static final String TAG = "ReportItemView";

    public ReportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public void setClickListener(ClickArrows clickListener) {
        this.clickListener = clickListener;
    }

    public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater inflater =(LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.util_txt_img_item,this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ReportItem);
        initTypedArray(typedArray);

    }

    private void initTypedArray(TypedArray typedArray) {
        txtItemName = (TextView) findViewById(R.id.txt_item_name);
        ViewSpace = findViewById(R.id.View_space);
        imageRightArrows = (ImageView) findViewById(R.id.image_right);
        View layoutRelative = findViewById(R.id.layout_relative);
        View view_Line_horizontal = findViewById(R.id.view_Line_horizontal);
        if (typedArray != null){
            // Styleable indices as used here: 2 is the title, 1 the top spacer, 0 the right arrow
            // and 3 the bottom line. The three flags default to true when unset.
            reportTitleName = typedArray.getString(2);
            boolean showSpace = typedArray.getBoolean(1,defShowSpace);
            boolean showImage = typedArray.getBoolean(0,defShowRightArrows);
            boolean showLineBottom = typedArray.getBoolean(3,defShowBottomLine);
            setTxtItemName(reportTitleName);
            setTopSpace(showSpace);
            setShowRightArrows(showImage);
            view_Line_horizontal.setVisibility(showLineBottom?View.VISIBLE:View.GONE);
            layoutRelative.setOnClickListener(v -> {
                // The arrow turns before the listener check, so it flips even with no listener;
                // afterwards 180 means expanded and 0 collapsed. Example: a first tap turns 0 into
                // 180, so unwind is called and the line is hidden. A second tap returns the arrow
                // to 0, calls retract and shows the line again.
                setAnimationArrows(imageRightArrows);
                if (clickListener == null) return;
                if (imageRightArrows.getRotation() == 0){
                    isUnwind = false;
                    clickListener.retract(getId());
                    view_Line_horizontal.setVisibility(VISIBLE);
                }else {
                    isUnwind = true;
                    clickListener.unwind(getId());
                    view_Line_horizontal.setVisibility(GONE);
                }
            });

            typedArray.recycle();
        }
    }

    public void setTxtItemName(String txtItemName) {
        this.txtItemName.setText(txtItemName);
    }

    public void setTopSpace(boolean topSpace) {
        this.ViewSpace.setVisibility(topSpace?View.VISIBLE:View.GONE);
    }

    public void setShowRightArrows(boolean showRightArrows) {
        this.imageRightArrows.setVisibility(showRightArrows?View.VISIBLE:View.GONE);
    }

    private void setAnimationArrows(View view){
        float mRotation = view.getRotation();
        // The toggle compares exactly with 0, so any other rotation, such as 90, becomes 0.
        view.setRotation(mRotation==0?180:0);
    }

}
