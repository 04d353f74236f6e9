/*
 * Shows four counters (the worder, error, equit and area numbers) on a home panel, each inside a
 * tappable frame. The attribute-set constructor inflates the layout, and initTyped binds the text
 * views and wires each frame's click to its own OnContentItemClickListener method. setAllNumber
 * writes all four figures at once, showing the error and equit ones as a count over a total. Only
 * the attribute-set constructor binds the views, so setAllNumber relies on the view having been
 * created from XML.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class HomeoneContentView extends FrameLayout {
    private FrameLayout frameWorderNumber;
    private TextView txtWorderNumber;
    private FrameLayout fraErrorNumber;
    private TextView txtErrorNumber;
    private FrameLayout frameEquitNumber;
    private TextView txtEquitNumber;
    private FrameLayout frameAreaNumber;
    private TextView txtAreaNumber;
    private OnContentItemClickListener onContentItemClickListener;

    public HomeoneContentView(Context context) {
        super(context);
    }

    public HomeoneContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.homeone_content, this);
        // No attribute values are read; initTyped only recycles the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HomeDrawerItem);
        initTyped(typedArray);
    }

    public HomeoneContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initTyped(TypedArray array) {
        frameWorderNumber=findViewById(R.id.frame_worder_number);
        // Each frame's handler checks the listener when the tap happens, so the listener may be
        // attached after construction; taps do nothing until then.
        frameWorderNumber.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onWorkerclick();
            }
        });
        txtWorderNumber = findViewById(R.id.txt_worder_number);
        fraErrorNumber =findViewById( R.id.fram_error_number);
        fraErrorNumber.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onErrorlick();
            }
        });
        txtErrorNumber = findViewById(R.id.txt_error_number);
        frameEquitNumber=findViewById(R.id.frame_equit_number);
        frameEquitNumber.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onEuitClick();
            }
        });
        txtEquitNumber = findViewById(R.id.txt_equit_number);
        frameAreaNumber = findViewById(R.id.frame_area_number);
        frameAreaNumber.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onAreaClick();
            }
        });
        txtAreaNumber = findViewById(R.id.txt_area_number);
        // Recycles the array obtained in the constructor, so it must not be reused afterwards.
        array.recycle();
    }

    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

    /**
     * Each value is printed as given with no range check. For example, setAllNumber(5, 2, 10, 7,
     * 9, 3) shows "5", "2/10", "7/9" and "3".
     */
    public void setAllNumber(int workder, int error, int errorAll, int equit, int equitAll,int area){
        // Adding "" turns the int into its decimal text; passing the bare int to setText would
        // make TextView treat it as a string resource id.
        txtWorderNumber.setText(workder+"");
        txtErrorNumber.setText(error+"/"+errorAll);
        txtEquitNumber.setText(equit+"/"+equitAll);
        txtAreaNumber.setText(area+"");
    }

    /**
     * Each method matches exactly one frame: worder, error, equit and area, in that order.
     */
    public interface OnContentItemClickListener{
        void onWorkerclick();
        void onErrorlick();
        void onEuitClick();
        void onAreaClick();
    }
}
