/*
 * Shows a project summary of six equipment and order figures from util_project_overview and
 * forwards taps on four of its rows to an OnProjectClickListener. Every constructor calls
 * initTyped, which binds the text fields and attaches the row click handlers. Callers then push
 * values through the single setters or through setAllData. Each click handler reads clickListener
 * at tap time, so the listener can be set or replaced after construction, and taps do nothing
 * while it is null.
 */
package com.synefen.smarthome.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;

public class ProjectOverView extends FrameLayout {

    private TextView txtEquipStartRate,txtEquipOnlineRate,txtEquipAlarmNum,txtEquipOffieline,txtEquipOnline,txtOrderWait;
    private OnProjectClickListener clickListener;


    public void setClickListener(OnProjectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * One callback per clickable row: onBaojin for linear_equip_error, onOffLine for
     * linear_equip_offline, onOnLine for linear_equip_online and onWait for linear_order_wait.
     */
    public interface OnProjectClickListener{
        void onBaojin();
        void onOffLine();
        void onOnLine();
        void onWait();
    }

    public ProjectOverView(Context context) {
        super(context);
        initTyped(context,null);
    }

    public ProjectOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTyped(context,attrs);
    }

    public ProjectOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTyped(context,attrs);
    }

    private void initTyped(Context context,AttributeSet attrs) {
        LayoutInflater inflater =(LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root adds the layout's children to this FrameLayout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.util_project_overview,this);
        txtEquipStartRate = (TextView) findViewById(R.id.txt_equip_start_rate);
        txtEquipOnlineRate = (TextView) findViewById(R.id.txt_equip_online_rate);
        txtEquipAlarmNum = (TextView) findViewById(R.id.txt_equip_alarm_num);
        txtEquipOffieline = (TextView) findViewById(R.id.txt_equip_offieline);
        txtEquipOnline = (TextView) findViewById(R.id.txt_equip_online);
        txtOrderWait = (TextView) findViewById(R.id.txt_order_wait);
        LinearLayout linear_equip_error = (LinearLayout) findViewById(R.id.linear_equip_error);
        LinearLayout linear_equip_offline = (LinearLayout) findViewById(R.id.linear_equip_offline);
        LinearLayout linear_equip_online = (LinearLayout) findViewById(R.id.linear_equip_online);
        LinearLayout linear_order_wait = (LinearLayout) findViewById(R.id.linear_order_wait);
        // The null check makes a tap a no-op until setClickListener has been called.
        linear_equip_error.setOnClickListener(view -> {if (clickListener != null){ clickListener.onBaojin();}});
        linear_equip_offline.setOnClickListener(view -> {
            if (clickListener != null){
                clickListener.onOffLine();
            }
        });
        linear_equip_online.setOnClickListener(view -> {
            if (clickListener != null){
                clickListener.onOnLine();
            }
        });
        linear_order_wait.setOnClickListener(view -> {if (clickListener != null){clickListener.onWait();}});
    }

    public void setTxtEquipStartRate(String txtEquipStartRate) {
        this.txtEquipStartRate.setText(txtEquipStartRate);
    }

    public void setTxtEquipOnlineRate(String txtEquipOnlineRate) {
        this.txtEquipOnlineRate.setText(txtEquipOnlineRate);
    }

    public void setTxtEquipAlarmNum(int txtEquipAlarmNum) {
        // Concatenating with "" turns the int into its decimal text, for example 7 into "7". An
        // int passed straight to setText would be taken as a string resource id.
        this.txtEquipAlarmNum.setText(""+txtEquipAlarmNum);
    }

    public void setTxtEquipOffieline(int txtEquipOffieline) {
        this.txtEquipOffieline.setText(""+txtEquipOffieline);
    }

    public void setTxtEquipOnline(int txtEquipOnline) {
        this.txtEquipOnline.setText(""+txtEquipOnline);
    }

    public void setTxtOrderWait(int txtOrderWait) {
        this.txtOrderWait.setText(""+txtOrderWait);
    }

    /**
     * Sets all six fields at once with the same conversions as the single setters: the two rates
     * are shown exactly as passed, and the four counts are written in decimal.
     */
    public void setAllData(String txtEquipStartRate,String txtEquipOnlineRate,int txtEquipAlarmNum, int txtEquipOffieline,int txtEquipOnline, int txtOrderWait){
        this.txtEquipStartRate.setText(txtEquipStartRate);
        this.txtEquipOnlineRate.setText(txtEquipOnlineRate);
        this.txtEquipAlarmNum.setText(""+txtEquipAlarmNum);
        this.txtEquipOffieline.setText(""+txtEquipOffieline);
        this.txtEquipOnline.setText(""+txtEquipOnline);
        this.txtOrderWait.setText(""+txtOrderWait);
    }
}
