/*
 * A tappable date/time field. Tapping the text opens a pickerview wheel picker, and the chosen
 * date is stored in calendarThis and shown formatted by timeType. Only setTargetTime changes
 * timeType, and it drives both which wheels the picker shows and the SimpleDateFormat pattern. The
 * selectable range runs from today's date, taken when the view is inflated, to the end of 2300.
 * Only the AttributeSet constructor inflates the layout and finds the children.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.synefen.smarthome.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *  时间选择控件，默认格式 yyyy-MM-dd HH:mm
 *
 * **/
public class CheckTimeView extends RelativeLayout {
    private TextView txtInfoTitle;
   private TextView txtCheckTime;
    private Calendar calendarToday;
    private Calendar calendarThis;
    /**
     * These are final instance fields with constant values, so they can serve as switch case
     * labels. Any other code falls to each switch's default branch.
     */
    public final int typeYMDHMS = 1;//  "yyyy-MM-dd HH:mm:ss" ;
    public final int typeYMDHM = 2;// "yyyy-MM-dd HH:mm" ;
    public final int typeYMDH = 3;//"yyyy-MM-dd HH";
    public final int typeYMD = 4;//"yyyy-MM-dd";
    private int timeType = typeYMDHM;

    public CheckTimeView(Context context) {
        super(context);
    }

    public CheckTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.util_check_time, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckTimeView);
        initTyped(array);
    }

    public CheckTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The flags switch the wheels for year, month, day, hour, minute and second, in that order.
     * For example, typeYMDH enables four, so the hour is the finest wheel. Unknown codes get the
     * minute layout.
     */
    private boolean[] getTargetShwoHMDtype(int type) {
        switch (type) {
            case typeYMDHM:
            default:
                return new boolean[]{true, true, true, true, true, false};
            case typeYMDHMS:
                return new boolean[]{true, true, true, true, true, true};
            case typeYMDH:
                return new boolean[]{true, true, true, true, false, false};
            case typeYMD:
                return new boolean[]{true, true, true, false, false, false};
        }

    }

    /**
     * Unknown codes fall to the full pattern with seconds here.
     */
    private String getTargetHMDtype(int type) {
        switch (type) {
            case typeYMDHM:
                return "yyyy-MM-dd HH:mm";
            case typeYMDHMS:
            default:
                return "yyyy-MM-dd HH:mm:ss";
            case typeYMDH:
                return "yyyy-MM-dd HH";
            case typeYMD:
                return "yyyy-MM-dd";
        }

    }

    private void initTyped(TypedArray array) {
        txtInfoTitle = findViewById(R.id.txt_info_title);
        txtCheckTime = findViewById(R.id.txt_check_time);
        if (array != null) {
            // Attribute 1 is the title and attribute 0 is the hint for the time text. For each
            // one, a resource id below 1 means a literal string was given.
            int resId = array.getResourceId(1, 0);
            if (resId < 1) {
                String title = array.getString(1);
                txtInfoTitle.setText(title);
            } else {
                txtInfoTitle.setText(resId);
            }
            int resId2 = array.getResourceId(0, 0);
            if (resId2 < 1) {
                String title = array.getString(0);
                txtCheckTime.setHint(title);
            } else {
                txtCheckTime.setHint(resId2);
            }

            array.recycle();
        }
        // The picker is rebuilt on every tap, so it uses the current timeType and the last chosen
        // date.
        txtCheckTime.setOnClickListener(v -> {
            initTimePicker1();
        });
        // This is captured once at inflation. A view that stays alive past midnight still offers
        // the earlier day as its lower bound.
        calendarToday = Calendar.getInstance();
    }

    private void initTimePicker1() {
        final boolean[] targetShwoHMDtype = getTargetShwoHMDtype(timeType);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are overwritten, so the lower bound is today at the clock time
        // of the tap.
        startDate.set(calendarToday.get(Calendar.YEAR), calendarToday.get(Calendar.MONTH), calendarToday.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 11 is December and the upper bound is 30 December
        // 2300.
        endDate.set(2300, 11, 30);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // calendarThis is created on first use and then reused, so getCalendar returns
                // null until a date has been picked or set.
                if (calendarThis==null){
                    calendarThis=Calendar.getInstance();
                }
                calendarThis.setTime(date);
                txtCheckTime.setText(getTime(date));
            }
        }).setType(targetShwoHMDtype)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(getResources().getColor(R.color.color_gray3))
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setSubmitText(getResources().getString(R.string.str_sure))
                .setCancelText(getResources().getString(R.string.str_cancle))
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // When a date was picked or set before, the picker opens on it instead of on the current
        // time given to setDate above.
        if (calendarThis!=null){
            pvTime.setDate(calendarThis);
        }
        pvTime.show();
    }

    /**
     * 设置选中的时间及显示格式
     * typeYMDHMS    yyyy-MM-dd HH:mm:ss
     * typeYMDHM     yyyy-MM-dd HH:mm
     * typeYMDH      yyyy-MM-dd HH
     * typeYMD       yyyy-MM-dd
     */
    public void setTargetTime(Calendar calendar, int type) {
        // The type is stored before formatting so that the shown text and later pickers agree. For
        // example, typeYMD shows only the date even if the calendar holds 14:30. setTime copies
        // the instant, so later changes to the caller's Calendar do not reach calendarThis.
        this.timeType = type;
        if (calendarThis==null){
            calendarThis=Calendar.getInstance();
        }
        calendarThis.setTime(calendar.getTime());
        txtCheckTime.setText(getTime(calendar.getTime()));
    }

    private String getTime(Date date) {
        String targetHMDtype = getTargetHMDtype(timeType);
        // A new formatter is built on every call, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat(targetHMDtype);
        return format.format(date);
    }

    /**
     * Returns the shown text, not the hint.
     */
    public String getTime() {
        return txtCheckTime.getText().toString();
    }

    public Calendar getCalendar(){
        return  calendarThis;
    }

}
