// Stand-in for Android-PickerView 3.x's TimePickerView: a dialog of the platform's NumberPickers,
// one column each for year, month, day, hour, minute and second as the type asks, kept within the
// range; the submit button hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    // Years run 1900 to 2100 unless a range is set.
    private static final int[] FIRST = {1900, 1, 1, 0, 0, 0};
    private static final int[] LAST = {2100, 12, 31, 23, 59, 59};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[6];
    private final int[] values = new int[6];

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, builder.cancelText, Gravity.START);
        TextView submit = button(context, builder.submitText, Gravity.END);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onTimeSelect(toCalendar().getTime(), v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker column = new NumberPicker(context);
            column.setWrapSelectorWheel(false);
            column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text colour and size reach the wheels only on Android 10 and later in this stub,
            // while the library draws its own wheels and applies both on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                column.setTextColor(builder.textColorCenter);
                column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
            column.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged());
            columns[i] = column;
            if (!builder.type[i]) {
                continue;
            }
            String label = builder.labels[i];
            if (!builder.centerLabel && label != null && !label.isEmpty()) {
                column.setFormatter(value -> value + label);
            }
            wheels.addView(column);
            if (builder.centerLabel && label != null && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(builder.textColorCenter);
                wheels.addView(labelView);
            }
        }
        root.addView(wheels);
        dialog.setContentView(root);

        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /**
     * Turns the columns to this date, moved into the range where it lies outside.
     */
    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        applyRange();
    }

    public void show() {
        dialog.show();
    }

    private void onColumnChanged() {
        for (int i = 0; i < 6; i++) {
            values[i] = columns[i].getValue();
        }
        applyRange();
    }

    /**
     * Sets each column's bounds from the ones before it: a column is held by the range's start
     * (or end) only while every earlier column sits on the start's (or end's) value.
     */
    private void applyRange() {
        int[] start = builder.startDate == null ? null : fieldsOf(builder.startDate);
        int[] end = builder.endDate == null ? null : fieldsOf(builder.endDate);
        boolean onStart = start != null;
        boolean onEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int min = FIRST[i];
            int max = i == 2 ? daysInMonth(values[0], values[1]) : LAST[i];
            if (onStart) {
                min = i == 0 ? start[i] : Math.max(min, start[i]);
            }
            if (onEnd) {
                max = i == 0 ? end[i] : Math.min(max, end[i]);
            }
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            onStart = onStart && values[i] == start[i];
            onEnd = onEnd && values[i] == end[i];
            columns[i].setMinValue(min);
            columns[i].setMaxValue(max);
            columns[i].setValue(values[i]);
        }
    }

    private Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar;
    }

    private static int[] fieldsOf(Calendar date) {
        int[] fields = new int[6];
        for (int i = 0; i < 6; i++) {
            fields[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return fields;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Collects the picker's settings. The platform picker draws its own divider, line spacing and
     * column offsets and one text colour for all rows, so the divider colour, line spacing, text
     * offsets and outer text colour are taken but not used; the dialog stands on its own, so the
     * decor view is not needed either.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        /**
         * These are fixed English defaults in this stub, while the library falls back to its own
         * string resources when no submit or cancel text is set.
         */
        private String submitText = "OK";
        private String cancelText = "Cancel";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
