/*
 * Shows an alarm rate and a repair completion rate in a layout that the two-argument constructor
 * inflates. Taps on the frame around each figure become calls on one registered listener. The
 * lookups and click wiring in initTyped need the inflated children, so they run only after
 * inflation. setAllNumber then fills both text views.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

/**
 * 报警和维修完成率
 */
public class HomeoneRateView extends FrameLayout {
    FrameLayout frameWorderNumber;
    TextView txtAlarmRate;
    FrameLayout framErrorNumber;
    TextView txtCompletionRate;
    private OnContentItemClickListener onContentItemClickListener;

    public HomeoneRateView(Context context) {
        super(context);
    }

    public HomeoneRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.homeone_rate, this);
        // Must follow inflation, because the findViewById lookups below search the children that
        // the inflate call just attached.
        initTyped();
    }

    private void initTyped() {
        frameWorderNumber = (FrameLayout) findViewById(R.id.frame_worder_number);
        frameWorderNumber.setOnClickListener(v -> {
            // Taps that arrive before a listener is registered are ignored instead of failing.
            if (null != onContentItemClickListener) {
                onContentItemClickListener.onAlarmClick();
            }
        });
        txtAlarmRate = (TextView) findViewById(R.id.txt_alarm_rate);

        framErrorNumber = (FrameLayout) findViewById(R.id.fram_error_number);
        framErrorNumber.setOnClickListener(v -> {
            if (null != onContentItemClickListener) {
                onContentItemClickListener.onMaintainClick();
            }
        });
        txtCompletionRate = (TextView) findViewById(R.id.txt_completion_rate);
    }

    public HomeoneRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One listener serves both frames, and a later call replaces it. Passing null switches off
     * both callbacks.
     */
    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }


    /**
     * 处理报警率，维修完成率
     *
     * @param alarmRate
     * @param completionRate
     */
    public void setAllNumber(String alarmRate, String completionRate) {
        //处理报警率
        if (TextUtils.isEmpty(alarmRate)) alarmRate = "0.00%";
        //维修完成率
        if (TextUtils.isEmpty(completionRate)) completionRate = "0.00%";
        // Null and empty strings were both replaced by "0.00%" above, so each label always gets
        // text. Any other value is shown exactly as passed, with no formatting added.
        txtAlarmRate.setText(alarmRate);
        txtCompletionRate.setText(completionRate);
    }


    public interface OnContentItemClickListener {
        void onAlarmClick();

        void onMaintainClick();

    }
}
