/*
 * Builds a bottom-anchored picker dialog with three LoopView wheels: a list of day labels ending
 * with today, hours 00 to 23 and minutes 00 to 59. Builder.create() inflates the layout and fills
 * each wheel. It also installs selection listeners that reset the finer wheels and grow the day
 * list backward, and binds the finish button. On finish the dialog dismisses and hands the three
 * current wheel texts to the OnDateSelectedListener held in Params. ymd() also seeds the default
 * hour and minute, so it has to run before the hour and minute wheels are set up.
 */
package fule.com.mydatapicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePickerIn40Dialog extends Dialog {

    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;

    /**
     * Set once by the Builder in create(); holds the callback and the three wheels that the finish
     * button reads.
     */
    private Params params;

    public DatePickerIn40Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Collects settings and produces a configured dialog in create(). selectHour and selectMinutes
     * are filled from the current time by the first ymd() call if they are still null.
     */
    public static class Builder {
        private final Context context;
        private final Params params;
        private Integer minYear, maxYear;
        private Integer minMonth, maxMonth;
        private Integer minDay, maxDay;
        private Integer selectYMD;
        private List<String> ymdList;
        private List<String> miuntieList;
        private List<String> hourList;
        private Integer selectHour;
        private Integer selectMinutes;
        /**
         * Counts day-wheel selections between backward extensions of ymdList; see the day listener
         * in create().
         */
        private int   addNum=0;
        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }


        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            params.callback = callback;
            return this;
        }


        public DatePickerIn40Dialog create() {

            // instantiate the dialog with the custom Theme
            final DatePickerIn40Dialog dialog = new DatePickerIn40Dialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_picker_date40, null);


            LoopView loopView;
            Calendar calendar = Calendar.getInstance();

            //年月日
            loopView = (LoopView) layout.findViewById(R.id.loop_year_day);
            loopView.setColorBlack(0xff2E88F6);
            // 200 day labels in ascending order ending with today, so the last index is today.
            ymdList = ymd(System.currentTimeMillis());
            loopView.setArrayList(ymdList);
            if(selectYMD!=null){
                loopView.setCurrentItem(selectYMD);
            }else{
                // Without a preset index the wheel opens on today, the final entry.
                loopView.setCurrentItem(ymdList.size() - 1);
            }
            loopView.setNotLoop();

            //时
            loopView = (LoopView) layout.findViewById(R.id.loop_hour);
            loopView.setColorBlack(0xff2E88F6);
            hourList=   numberRange(0,24);
            loopView.setArrayList(numberRange(0,24));
            // By this point ymd() has set selectHour to the current hour, unless one was preset.
            if(selectHour!=null){
                loopView.setCurrentItem(selectHour);
            }else{
                loopView.setCurrentItem(selectHour );
            }
             loopView.setNotLoop();
            //分
            loopView = (LoopView) layout.findViewById(R.id.loop_minutes);
            loopView.setColorBlack(0xff2E88F6);
            miuntieList=   numberRange(0,60);
            loopView.setArrayList(miuntieList);
            if(selectMinutes!=null){
                loopView.setCurrentItem(selectMinutes);
            }else{
                loopView.setCurrentItem(calendar.get(Calendar.MINUTE));
            }
            loopView.setNotLoop();

            // The same three wheels are fetched again into final locals so the anonymous listeners
            // below can reach one another.
            final LoopView  loopMinutes=(LoopView) layout.findViewById(R.id.loop_minutes);
            final LoopView  loopHour= (LoopView) layout.findViewById(R.id.loop_hour);
            final LoopView  loopYMD =(LoopView) layout.findViewById(R.id.loop_year_day);
            LoopListener loopListenerYMD=new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    String ymdString;
                    // Growth stops once the list holds 4000 labels, which is the first 200 plus 19
                    // extensions of 200.
                    if(ymdList.size()<4000){
                        // addNum goes 0, 1, 2 over the first two selections. From then on, every
                        // second selection extends the list and drops addNum back to 1, whatever
                        // item was chosen.
                        if((addNum)>1){
                            ymdString=ymdList.get(0);
                            // Drops the two-character weekday label appended by getDayWeek,
                            // leaving year, month and day for the parser below.
                            ymdString= ymdString.substring(0,ymdString.length()-2);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
                            try {
                                Date ymDdate = simpleDateFormat.parse(ymdString);
                                // One day (86,400,000 ms) before the earliest label, so the 200
                                // new labels end the day before it with no overlap.
                                List<String> nums = ymd(ymDdate.getTime() - 3600*1000*24);
                                ymdList.addAll(0, nums);
                                // Shifting the index by the inserted count keeps the same day
                                // under the selector after prepending; with 200 added, item 150
                                // becomes 350.
                                loopYMD.setCurrentItem(nums.size() + item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            addNum--;
                        }else{
                            addNum++;
                        }
                    }
                    // Changing the day resets both the hour and the minute wheels to 00.
                    loopHour.setCurrentItem(0);
                    loopMinutes.setCurrentItem(0);
                }
            };
            LoopListener loopListenerHour=new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Picking an hour resets the minute wheel to 00.
                    loopMinutes.setCurrentItem(0);
                }
            };
            LoopListener loopListenerMinutes=new LoopListener() {
                @Override
                public void onItemSelect(int item) {


                }
            };
            loopYMD.setListener(loopListenerYMD);
            loopHour.setListener(loopListenerHour);
            loopMinutes.setListener(loopListenerMinutes);
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    // Receives the day label, hour and minute texts, because loopYear, loopMonth
                    // and loopDay hold the day, hour and minute wheels. The listener must be set
                    // through setOnDateSelectedListener before the finish button is pressed.
                    params.callback.onDateSelected(
                            params.loopYear.getCurrentItemValue(),
                            params.loopMonth.getCurrentItemValue(),
                            params.loopDay.getCurrentItemValue());
                }
            };

            layout.findViewById(R.id.tx_finish).setOnClickListener(listener);
            // set layout
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            // 30 px padding on the left, right and bottom around the bottom-anchored window.
            decorView.setPadding(30, 0, 30, 30);  //可以设置padding值
            //显示在底部
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(layout);

            // set can cancel
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);

            // Assigned before the dialog is returned, so the finish listener, which reads these
            // only when clicked, finds them set.
            params.loopYear = loopYMD;
            params.loopMonth = loopHour;
            params.loopDay =  loopMinutes;

            dialog.setParams(params);


            return dialog;
        }


        /**
         * Returns sizeNUm strings counting up from str, zero-padded below 10; numberRange(0, 60)
         * gives "00" to "59". The list comes from Arrays.asList, so it is fixed-size.
         */
        private  static  List<String>  numberRange(int  str,int   sizeNUm){
            String[]  joint= new  String[sizeNUm];
            for(int i=str;i<str+sizeNUm;i++){
                joint[i-str]=(i<10?"0":"")+i;
            }
            return  Arrays.asList(joint);
        }
        /**
         * Builds 200 consecutive day labels ending on the day of time, oldest first. Each label is
         * the year, the unpadded month and the unpadded day with 年/月/日, then the weekday from
         * getDayWeek. As a side effect it fills selectHour and selectMinutes from the current
         * clock when they are null.
         */
        private List<String> ymd(long time) {
            List<String> nums = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            if (selectHour == null) {
                selectHour = calendar.get(Calendar.HOUR_OF_DAY);
            }
            if (selectMinutes == null) {
                selectMinutes = calendar.get(Calendar.MINUTE);
            }
            for (int i = 0; i < 200; i++) {
                Calendar ymNum = Calendar.getInstance();
                ymNum.setTimeInMillis(time);
                String ymd = ymNum.get(Calendar.YEAR) + "年" + (ymNum.get(Calendar.MONTH) + 1) + "月" + ymNum.get(Calendar.DAY_OF_MONTH) + "日";
                ymd += getDayWeek(ymNum);
                // Inserting at the front while stepping back one day keeps the result in ascending
                // order.
                nums.add(0, ymd);
                time -= 3600*1000*24;
            }
            
            return nums;
        }
        /**
         * Maps Calendar.DAY_OF_WEEK to a two-character Chinese weekday label; the day listener
         * relies on that length when stripping it.
         */
        public  String  getDayWeek(Calendar c){
            String  dayName="";
            switch (c.get(Calendar.DAY_OF_WEEK)){
                case Calendar.SUNDAY:
                    dayName="周日";
                    break;
                case Calendar.MONDAY:
                    dayName="周一";
                    break;
                case Calendar.TUESDAY:
                    dayName="周二";
                    break;
                case Calendar.WEDNESDAY:
                    dayName="周三";
                    break;
                case Calendar.THURSDAY:
                    dayName="周四";
                    break;
                case Calendar.FRIDAY:
                    dayName="周五";
                    break;
                case Calendar.SATURDAY:
                    dayName="周六";
                    break;

            }
            return  dayName;
        }
    }


    public interface OnDateSelectedListener {
        void onDateSelected(String strYear, String strMonth, String strDay);
        void onCancel();
    }


    /**
     * Shared between the Builder and the dialog. canCancel and shadow have no Builder setter, so
     * create() always uses their defaults of true.
     */
    private static final class Params {
        private OnDateSelectedListener callback;
        private boolean canCancel = true;//是否点击外部取消
        private boolean shadow = true;//是否使用带阴影的主题


        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
    }
}
