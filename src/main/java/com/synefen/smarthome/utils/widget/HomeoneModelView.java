/*
 * Builds a home module panel of four LinearLayout entries (pass record, visit manager, room
 * managemen and location management) and forwards each tap to its own OnContentItemClickListener
 * method. Only the attribute-set constructor inflates the layout and wires the entries, and no
 * attribute values are read from the styled array. The view holds no display state beyond the
 * listener it routes clicks to.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synefen.smarthome.R;

public class HomeoneModelView extends FrameLayout {
    private LinearLayout linearPassRecord;
    private LinearLayout linearVisitManager;
    private LinearLayout linearRoomManagemen;
    private LinearLayout linearLocationManagement;
    private OnContentItemClickListener onContentItemClickListener;

    public HomeoneModelView(Context context) {
        super(context);
    }

    public HomeoneModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.util_home_model, this);
        // The array is passed on only so initTyped can recycle it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HomeDrawerItem);
        initTyped(typedArray);
    }

    public HomeoneModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initTyped(TypedArray array) {
        linearPassRecord=findViewById(R.id.linear_pass_record);
        linearVisitManager = findViewById(R.id.linear_visit_manager);
        linearRoomManagemen = findViewById(R.id.linear_room_managemen);
        linearLocationManagement = findViewById(R.id.linear_location_management);
        // The listener is checked at tap time, so it can be set after inflation, and a null
        // listener makes taps do nothing.
        linearPassRecord.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onPassClick();
            }
        });
        linearVisitManager.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onVisitClick();
            }
        });
        linearRoomManagemen.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onRoomClick();
            }
        });
        linearLocationManagement.setOnClickListener(v -> {
            if (onContentItemClickListener!=null){
                onContentItemClickListener.onWorkerLocationClick();
            }
        });
        // Recycles the constructor's array, so it must not be read after this.
        array.recycle();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

    /**
     * Shares its simple name with the interface nested in HomeoneContentView but is a distinct
     * type, so a class implementing both must qualify each with its outer class.
     */
    public interface OnContentItemClickListener{
        void onPassClick();
        void onVisitClick();
        void onRoomClick();
        void onWorkerLocationClick();
    }
}
